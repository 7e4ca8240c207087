/*
 * Implements the bitmap callback, but getResult has an empty body, so a bitmap passed in has no
 * effect.
 */
package com.dalvivo.base_library.image.picasso;

import android.graphics.Bitmap;

import com.dalvivo.base_library.image.ITransformation;

public class DalviVoTransformation implements ITransformation {

    @Override
    public void getResult(Bitmap bitmap) {

    }
}
