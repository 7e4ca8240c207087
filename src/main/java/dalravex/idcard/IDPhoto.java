package dalravex.idcard;

import android.graphics.Bitmap;

import dalravex.exocrengine.EXIDCardResult;

/**
 * Recognition of an ID card from a still image (IDCardManager.recPhoto). The OCR engine here
 * offers no ID card recognition, so no result is read and the caller's failure path runs.
 */
class IDPhoto {

    /** The card read from the image, or null when none was read. */
    public EXIDCardResult photoRec(Bitmap image) {
        return null;
    }
}
