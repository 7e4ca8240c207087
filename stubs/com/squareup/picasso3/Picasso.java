// Stand-in for Picasso 3's Picasso (image loader; its chain can't be used here). Plain: it loads nothing.
// Builder.c() is the name the project's code calls for building the instance.
package com.squareup.picasso3;

import android.content.Context;

public class Picasso {
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    private final Context context;

    Picasso(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Picasso c() {
            return new Picasso(context);
        }
    }
}
