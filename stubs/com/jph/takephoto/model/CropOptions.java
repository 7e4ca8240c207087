// Stand-in for TakePhoto's CropOptions (crop settings; kept, nothing crops here).
package com.jph.takephoto.model;

/**
 * Unlike the library's, this stub has no output width or height (setOutputX, setOutputY), only the
 * aspect ratio and withOwnCrop.
 */
public class CropOptions {
    private final int aspectX;
    private final int aspectY;
    private final boolean withOwnCrop;

    CropOptions(int aspectX, int aspectY, boolean withOwnCrop) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.withOwnCrop = withOwnCrop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private int aspectX;
        private int aspectY;
        private boolean withOwnCrop;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(aspectX, aspectY, withOwnCrop);
        }
    }
}
