// Stand-in for TakePhoto's TakePhotoOptions (kept, nothing is taken here).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    private final boolean correctImage;

    TakePhotoOptions(boolean correctImage) {
        this.correctImage = correctImage;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private boolean correctImage;

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(correctImage);
        }
    }
}
