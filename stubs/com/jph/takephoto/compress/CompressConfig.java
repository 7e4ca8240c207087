// Stand-in for TakePhoto's CompressConfig (image compression settings).
package com.jph.takephoto.compress;

/**
 * Unlike the library's, this stub keeps no pixel limit, only the maximum file size and
 * enableReserveRaw.
 */
public class CompressConfig {
    private final int maxSize;
    private final boolean enableReserveRaw;

    CompressConfig(int maxSize, boolean enableReserveRaw) {
        this.maxSize = maxSize;
        this.enableReserveRaw = enableReserveRaw;
    }

    /** Largest size of the compressed file, in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;
        private boolean enableReserveRaw = true;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            this.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(maxSize, enableReserveRaw);
        }
    }
}
