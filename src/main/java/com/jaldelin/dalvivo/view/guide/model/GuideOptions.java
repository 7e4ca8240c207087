package com.jaldelin.dalvivo.view.guide.model;

import android.view.View;

/**
 * Extra options of one highlight: the listener called when the highlighted area is tapped.
 */
public class GuideOptions {
    public View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public static class OptionsBuilder {
        private final GuideOptions options = new GuideOptions();

        public OptionsBuilder setClickListener(View.OnClickListener listener) {
            options.clickListener = listener;
            return this;
        }

        public GuideOptions build() {
            return options;
        }
    }
}
