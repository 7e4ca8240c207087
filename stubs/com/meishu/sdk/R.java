// Stand-in for the Meishu ads SDK's resource class com.meishu.sdk.R (ads host: not available here).
// The project's code reads these fields; each is the app's own resource of the same name.
package com.meishu.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = com.jaldelin.dalvivo.R.color.black;
        public static final int white = com.jaldelin.dalvivo.R.color.white;
    }

    public static final class id {
        public static final int hand = com.jaldelin.dalvivo.R.id.hand;
        public static final int iv_close = com.jaldelin.dalvivo.R.id.iv_close;
        public static final int rl_container = com.jaldelin.dalvivo.R.id.rl_container;
        public static final int tv_title = com.jaldelin.dalvivo.R.id.tv_title;
    }

    public static final class string {
        public static final int close = com.jaldelin.dalvivo.R.string.close;
    }

    public static final class style {
        public static final int Animation_Dialog = com.jaldelin.dalvivo.R.style.Animation_Dialog;
    }
}
