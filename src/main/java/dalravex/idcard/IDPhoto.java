package dalravex.idcard;

import android.graphics.Bitmap;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXIDCardResult;

/**
 * Recognition of an ID card from a still image (IDCardManager.recPhoto), as dalravex.drcard.DRPhoto and
 * dalravex.vecard.VEPhoto read theirs: the engine's still-image call, then its result decoded.
 */
class IDPhoto {

    /** The card read from the image, or null when the engine read none. */
    public EXIDCardResult photoRec(Bitmap image) {
        byte[] outbuf = new byte[4096];
        int[] result = new int[16];
        int[] rects = new int[64];
        Bitmap cardIm = DALRAVEXEngine.nativeRecoIDCardStillImage(image, 1, 1, outbuf, outbuf.length, rects, result);
        if (result[0] <= 0) {
            return null;
        }
        EXIDCardResult card = EXIDCardResult.decode(outbuf, result[0]);
        card.stdCardIm = IDCardManager.getInstance().isPhotoRecUseOriginalImg() ? image : cardIm;
        return card;
    }
}
