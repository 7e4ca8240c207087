// Stand-in for the dalravex OCR engine's ID-card result (card OCR engine: not available here).
// Plain holder of the fields the project reads; decode recognises nothing, so its fields stay empty.
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class EXIDCardResult implements Parcelable {
    /** 1 = front side, 2 = back side. */
    public int type;
    public String cardnum;
    public String name;
    public String sex;
    public String address;
    public String nation;
    public String birth;
    public String validdate;
    public Bitmap stdCardIm;

    public EXIDCardResult() {
    }

    /** No engine output can be read here: an empty result. */
    public static EXIDCardResult decode(byte[] buffer, int length) {
        return new EXIDCardResult();
    }

    /** Only the type and the texts travel in a Parcel; the image does not. */
    private EXIDCardResult(Parcel in) {
        type = in.readInt();
        cardnum = in.readString();
        name = in.readString();
        sex = in.readString();
        address = in.readString();
        nation = in.readString();
        birth = in.readString();
        validdate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(cardnum);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(address);
        dest.writeString(nation);
        dest.writeString(birth);
        dest.writeString(validdate);
    }

    public static final Parcelable.Creator<EXIDCardResult> CREATOR = new Parcelable.Creator<EXIDCardResult>() {
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };
}
