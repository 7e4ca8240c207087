// Stand-in for TakePhoto's TResult (the images a pick returned).
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images != null ? images : new ArrayList<TImage>();
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    /** The first image, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    @Override
    public String toString() {
        return "TResult{images=" + images + "}";
    }
}
