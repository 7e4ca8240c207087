/*
 * Declares a callback that is handed a Bitmap through getResult.
 */
package com.dalvivo.base_library.image;

import android.graphics.Bitmap;

public interface ITransformation {

    void getResult(Bitmap  bitmap);

}
