/*
 * Declares setters that configure one image load request before it runs: its source as a Uri or a
 * resource id, target width and height, rotation with its pivot, scaling and cropping choices,
 * bitmap config, memory and network policies, tag, priority and the Picasso transformations to
 * apply.
 */
package com.dalvivo.base_library.image.picasso.inter;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso3.Transformation;

import com.squareup.picasso3.Picasso;

import java.util.List;

public interface IImageRequest {


    void setTag(Object tag);

    void setPriority(Picasso.Priority priority);

    void setMemoryPolicy(int memoryPolicy);

    void setNetworkPolicy(int networkPolicy);

    void setTargetWidth(int targetWidth);

    void setTargetHeight(int targetHeight);

    void setUri(Uri uri);

    void setResourceId(int resourceId);

    void setRotationDegrees(float rotationDegrees);

    void setRotationPivotX(float rotationPivotX);

    void setRotationPivotY(float rotationPivotY);

    void setOnlyScaleDown(boolean onlyScaleDown);

    void setBitmapConfig(Bitmap.Config bitmapConfig);

    /**
     * Takes the whole list of transformations in one call rather than adding them one at a time.
     */
    void setTransformation(List<Transformation> transformations);

    /** Centers and crops the image to the target size. */
    void setCenterCrop(boolean centerCrop);

    /** Gravity used when center-cropping the image. */
    void setCenterCropGravity(int centerCropGravity);

    /** Centers the image inside the target size. */
    void setCenterInside(boolean centerInside);

    void setsSableKey(String sableKey);

    void setPurgeable(boolean purgeable);

}
