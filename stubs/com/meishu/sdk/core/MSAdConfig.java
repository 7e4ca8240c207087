// Stand-in for Meishu ads' MSAdConfig (ads host: not available here). Plain settings holder.
package com.meishu.sdk.core;

public class MSAdConfig {
    public abstract static class CustomController {
        public String getOaid() {
            return null;
        }
    }

    private final String appId;
    private final boolean test;
    private final boolean debug;
    private final int downloadConfirm;
    private final boolean enableOaid;
    private final CustomController customController;

    MSAdConfig(Builder b) {
        this.appId = b.appId;
        this.test = b.test;
        this.debug = b.debug;
        this.downloadConfirm = b.downloadConfirm;
        this.enableOaid = b.enableOaid;
        this.customController = b.customController;
    }

    public String getAppId() {
        return appId;
    }

    public CustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private String appId;
        private boolean test;
        private boolean debug;
        private int downloadConfirm;
        private boolean enableOaid;
        private CustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder isTest(boolean test) {
            this.test = test;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder enableOaid(boolean enableOaid) {
            this.enableOaid = enableOaid;
            return this;
        }

        public Builder customController(CustomController customController) {
            this.customController = customController;
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig(this);
        }
    }
}
