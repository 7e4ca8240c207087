// Stand-in for the dalravex OCR engine's vehicle-licence result (card OCR engine: not available here).
// Plain holder of the fields the project reads; decode recognises nothing, so its fields stay empty.
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public final class EXVECardResult implements Parcelable {
    public String szPlateNo;
    public String szVehicleType;
    public String szOwner;
    public String szAddress;
    public String szUseCharacter;
    public String szModel;
    public String szVIN;
    public String szEngineNo;
    public String szRegisterDate;
    public String szIssueDate;

    public Bitmap stdCardIm;
    public int nColorType;
    public String imgtype;
    public Rect[] rects;

    /** No engine output can be read here: an empty result. */
    public static EXVECardResult decode(byte[] buffer, int length) {
        return new EXVECardResult();
    }

    public void SetBitmap(Bitmap stdCardImage, Bitmap srcImage) {
        this.stdCardIm = stdCardImage;
    }

    public void SetColorType(int type) {
        this.nColorType = type;
    }

    public void SetViewType(String viewType) {
        this.imgtype = viewType;
    }

    /** Keeps the rectangles, four ints (left, top, right, bottom) each. */
    public void setRects(int[] positions) {
        if (positions == null) {
            rects = null;
            return;
        }
        rects = new Rect[positions.length / 4];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = new Rect(positions[4 * i], positions[4 * i + 1], positions[4 * i + 2], positions[4 * i + 3]);
        }
    }

    public EXVECardResult() {
    }

    /** Only the texts travel in a Parcel; images and rectangles do not. */
    private EXVECardResult(Parcel in) {
        szPlateNo = in.readString();
        szVehicleType = in.readString();
        szOwner = in.readString();
        szAddress = in.readString();
        szUseCharacter = in.readString();
        szModel = in.readString();
        szVIN = in.readString();
        szEngineNo = in.readString();
        szRegisterDate = in.readString();
        szIssueDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(szPlateNo);
        dest.writeString(szVehicleType);
        dest.writeString(szOwner);
        dest.writeString(szAddress);
        dest.writeString(szUseCharacter);
        dest.writeString(szModel);
        dest.writeString(szVIN);
        dest.writeString(szEngineNo);
        dest.writeString(szRegisterDate);
        dest.writeString(szIssueDate);
    }

    public static final Parcelable.Creator<EXVECardResult> CREATOR = new Parcelable.Creator<EXVECardResult>() {
        public EXVECardResult createFromParcel(Parcel in) {
            return new EXVECardResult(in);
        }

        public EXVECardResult[] newArray(int size) {
            return new EXVECardResult[size];
        }
    };
}
