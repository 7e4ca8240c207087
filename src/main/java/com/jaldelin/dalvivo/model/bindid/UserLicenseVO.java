/*
 * UserLicenseVO is a flat Android Parcelable data holder that carries 45 values, 37 strings and 8
 * ints, with a getter and setter for each. Values are filled through the setters or the
 * all-arguments constructor. writeToParcel writes every field in one fixed sequence. The CREATOR
 * rebuilds an instance by handing the Parcel to the Parcel constructor, which reads the same
 * sequence back. The whole design rests on those two methods keeping identical order and types. No
 * method checks, converts or derives one value from another, so callers own the consistency
 * between related fields.
 */
package com.jaldelin.dalvivo.model.bindid;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Extending BaseRespBean gives this class whatever that parent holds. The parcel methods below
 * write and read only the fields declared here, so anything inherited is not carried across a
 * parcel round trip and comes back as the parent's default.
 */
public class UserLicenseVO extends BaseRespBean implements Parcelable {

    /**
     * Android finds this public static field named CREATOR by reflection when unparcelling, so it
     * must keep this exact name and stay public and static. createFromParcel delegates to the
     * Parcel constructor, which must be given a Parcel positioned at the start of the data that
     * writeToParcel produced.
     */
    public static final Parcelable.Creator<UserLicenseVO> CREATOR = new Parcelable.Creator<UserLicenseVO>() {
        @Override public UserLicenseVO createFromParcel(Parcel source) {
            return new UserLicenseVO(source);
        }

        // Used by the framework when unparcelling an array of this type. It only allocates the
        // array with every slot null; each element is then filled through createFromParcel.
        @Override public UserLicenseVO[] newArray(int size) {
            return new UserLicenseVO[size];
        }
    };

    /**
     * Declaration order matches the order used in writeToParcel, the Parcel constructor and the
     * all-arguments constructor. Keeping all four aligned makes a missed field easy to spot when
     * one is added or removed.
     */
    private String ocr_cardID;
    private String ocr_cardImg_b;
    private String ocr_cardImg_f;
    private String ocr_IDAddress;
    private String ocr_IDNation;
    private String ocr_IDName;
    private String user_cardID;
    private String user_IDName;
    /**
     * One of eight int fields. Unlike the strings, it cannot be null and defaults to 0, so 0
     * cannot be told apart from a value never set.
     */
    private int    sysCheck;
    private String verifyCard;
    private String verifyLicense;
    private String userID;
    private String sim;
    private String archiveID;
    private String validityYears;
    private String ocr_fristDate;
    /**
     * This int and the ocr_fristDate string next to it are set independently. Nothing in the class
     * parses or converts one into the other, so they can disagree; the same holds for
     * db_validityDate, db_birthday and db_IDBirthday against their string neighbours.
     */
    private int    db_fristDate;
    private String driverType;
    private String ocr_validityDate;
    private int    db_validityDate;
    private String ocr_license_O;
    private String ocr_license_C;
    private String ocr_licenseID;
    private String ocr_nationality;
    private String ocr_birthday;
    private int    db_birthday;
    private String ocr_sex;
    private String ocr_address;
    private String ocr_driverType;
    private String ocr_IDSex;
    private String ocr_IDValidityDate;
    /**
     * ocr_IDValidityStart and ocr_IDValidityEnd are both ints and sit next to each other in every
     * list. If their order is swapped in one list only, nothing fails at compile time or at run
     * time; the two values are just exchanged.
     */
    private int    ocr_IDValidityStart;
    private int    ocr_IDValidityEnd;
    private String ocr_IDBirthday;
    private int    db_IDBirthday;
    private String ocr_name;
    private String verifyCardDate;
    private String verifyLicenseDate;
    private String verifyTwoCardsDate;
    private String appVersion;
    private int    imgType;
    private String cardType;
    private String cur_lat;
    private String cur_lon;
   /**
    * This is the last field written and read. A new field should be appended here and at the end
    * of both parcel methods, unless the order is changed consistently in all of them.
    */
   private String takingParkingId;

    /**
     * All strings start null and all ints start 0. The getters return these defaults until a
     * setter runs.
     */
    public UserLicenseVO() {}

    /**
     * Each accessor below returns the field as stored: no null check, trimming or copy. A null
     * string passes through unchanged.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getArchiveID() {
        return archiveID;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCur_lat() {
        return cur_lat;
    }

    public String getCur_lon() {
        return cur_lon;
    }

    public int getDb_IDBirthday() {
        return db_IDBirthday;
    }

    public int getDb_birthday() {
        return db_birthday;
    }

    public int getDb_fristDate() {
        return db_fristDate;
    }

    public int getDb_validityDate() {
        return db_validityDate;
    }

    public String getDriverType() {
        return driverType;
    }

    public int getImgType() {
        return imgType;
    }

    public String getOcr_IDAddress() {
        return ocr_IDAddress;
    }

    public String getOcr_IDBirthday() {
        return ocr_IDBirthday;
    }

    public String getOcr_IDName() {
        return ocr_IDName;
    }

    public String getOcr_IDNation() {
        return ocr_IDNation;
    }

    public String getOcr_IDSex() {
        return ocr_IDSex;
    }

    public String getOcr_IDValidityDate() {
        return ocr_IDValidityDate;
    }

    public int getOcr_IDValidityEnd() {
        return ocr_IDValidityEnd;
    }

    public int getOcr_IDValidityStart() {
        return ocr_IDValidityStart;
    }

    public String getOcr_address() {
        return ocr_address;
    }

    public String getOcr_birthday() {
        return ocr_birthday;
    }

    public String getOcr_cardID() {
        return ocr_cardID;
    }

    public String getOcr_cardImg_b() {
        return ocr_cardImg_b;
    }

    public String getOcr_cardImg_f() {
        return ocr_cardImg_f;
    }

    public String getOcr_driverType() {
        return ocr_driverType;
    }

    public String getOcr_fristDate() {
        return ocr_fristDate;
    }

    public String getOcr_licenseID() {
        return ocr_licenseID;
    }

    public String getOcr_license_C() {
        return ocr_license_C;
    }

    public String getOcr_license_O() {
        return ocr_license_O;
    }

    public String getOcr_name() {
        return ocr_name;
    }

    public String getOcr_nationality() {
        return ocr_nationality;
    }

    public String getOcr_sex() {
        return ocr_sex;
    }

    public String getOcr_validityDate() {
        return ocr_validityDate;
    }

    public String getSim() {
        return sim;
    }

    public int getSysCheck() {
        return sysCheck;
    }

    public String getTakingParkingId() {
        return takingParkingId;
    }

    public String getUserID() {
        return userID;
    }

    public String getUser_IDName() {
        return user_IDName;
    }

    public String getUser_cardID() {
        return user_cardID;
    }

    public String getValidityYears() {
        return validityYears;
    }

    public String getVerifyCard() {
        return verifyCard;
    }

    public String getVerifyCardDate() {
        return verifyCardDate;
    }

    public String getVerifyLicense() {
        return verifyLicense;
    }

    public String getVerifyLicenseDate() {
        return verifyLicenseDate;
    }

    public String getVerifyTwoCardsDate() {
        return verifyTwoCardsDate;
    }

    /**
     * The setters store the argument directly with no validation, so a null or empty string is
     * kept as is and will be written to the parcel like that.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setArchiveID(String archiveID) {
        this.archiveID = archiveID;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCur_lat(String cur_lat) {
        this.cur_lat = cur_lat;
    }

    public void setCur_lon(String cur_lon) {
        this.cur_lon = cur_lon;
    }

    public void setDb_IDBirthday(int db_IDBirthday) {
        this.db_IDBirthday = db_IDBirthday;
    }

    public void setDb_birthday(int db_birthday) {
        this.db_birthday = db_birthday;
    }

    public void setDb_fristDate(int db_fristDate) {
        this.db_fristDate = db_fristDate;
    }

    public void setDb_validityDate(int db_validityDate) {
        this.db_validityDate = db_validityDate;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setOcr_IDAddress(String ocr_IDAddress) {
        this.ocr_IDAddress = ocr_IDAddress;
    }

    public void setOcr_IDBirthday(String ocr_IDBirthday) {
        this.ocr_IDBirthday = ocr_IDBirthday;
    }

    public void setOcr_IDName(String ocr_IDName) {
        this.ocr_IDName = ocr_IDName;
    }

    public void setOcr_IDNation(String ocr_IDNation) {
        this.ocr_IDNation = ocr_IDNation;
    }

    public void setOcr_IDSex(String ocr_IDSex) {
        this.ocr_IDSex = ocr_IDSex;
    }

    public void setOcr_IDValidityDate(String ocr_IDValidityDate) {
        this.ocr_IDValidityDate = ocr_IDValidityDate;
    }

    public void setOcr_IDValidityEnd(int ocr_IDValidityEnd) {
        this.ocr_IDValidityEnd = ocr_IDValidityEnd;
    }

    public void setOcr_IDValidityStart(int ocr_IDValidityStart) {
        this.ocr_IDValidityStart = ocr_IDValidityStart;
    }

    public void setOcr_address(String ocr_address) {
        this.ocr_address = ocr_address;
    }

    public void setOcr_birthday(String ocr_birthday) {
        this.ocr_birthday = ocr_birthday;
    }

    public void setOcr_cardID(String ocr_cardID) {
        this.ocr_cardID = ocr_cardID;
    }

    public void setOcr_cardImg_b(String ocr_cardImg_b) {
        this.ocr_cardImg_b = ocr_cardImg_b;
    }

    public void setOcr_cardImg_f(String ocr_cardImg_f) {
        this.ocr_cardImg_f = ocr_cardImg_f;
    }

    public void setOcr_driverType(String ocr_driverType) {
        this.ocr_driverType = ocr_driverType;
    }

    public void setOcr_fristDate(String ocr_fristDate) {
        this.ocr_fristDate = ocr_fristDate;
    }

    public void setOcr_licenseID(String ocr_licenseID) {
        this.ocr_licenseID = ocr_licenseID;
    }

    public void setOcr_license_C(String ocr_license_C) {
        this.ocr_license_C = ocr_license_C;
    }

    public void setOcr_license_O(String ocr_license_O) {
        this.ocr_license_O = ocr_license_O;
    }

    public void setOcr_name(String ocr_name) {
        this.ocr_name = ocr_name;
    }

    public void setOcr_nationality(String ocr_nationality) {
        this.ocr_nationality = ocr_nationality;
    }

    public void setOcr_sex(String ocr_sex) {
        this.ocr_sex = ocr_sex;
    }

    public void setOcr_validityDate(String ocr_validityDate) {
        this.ocr_validityDate = ocr_validityDate;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setSysCheck(int sysCheck) {
        this.sysCheck = sysCheck;
    }

    public void setTakingParkingId(String takingParkingId) {
        this.takingParkingId = takingParkingId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUser_IDName(String user_IDName) {
        this.user_IDName = user_IDName;
    }

    public void setUser_cardID(String user_cardID) {
        this.user_cardID = user_cardID;
    }

    public void setValidityYears(String validityYears) {
        this.validityYears = validityYears;
    }

    public void setVerifyCard(String verifyCard) {
        this.verifyCard = verifyCard;
    }

    public void setVerifyCardDate(String verifyCardDate) {
        this.verifyCardDate = verifyCardDate;
    }

    public void setVerifyLicense(String verifyLicense) {
        this.verifyLicense = verifyLicense;
    }

    public void setVerifyLicenseDate(String verifyLicenseDate) {
        this.verifyLicenseDate = verifyLicenseDate;
    }

    public void setVerifyTwoCardsDate(String verifyTwoCardsDate) {
        this.verifyTwoCardsDate = verifyTwoCardsDate;
    }

    /**
     * Returning 0 states that the parcel holds no special objects such as file descriptors, which
     * is true because only strings and ints are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    /* 写入外部 Parcel 中 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Parcel keeps no field names, so the Parcel
        // constructor must read the same 45 values in the same order with the same types. For
        // example, if a string were added here after ocr_cardID but not in the reader, the reader
        // would store that string in ocr_cardImg_b and shift every later string by one slot.
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // round trip. The flags argument is not used.
        dest.writeString(this.ocr_cardID);
        dest.writeString(this.ocr_cardImg_b);
        dest.writeString(this.ocr_cardImg_f);
        dest.writeString(this.ocr_IDAddress);
        dest.writeString(this.ocr_IDNation);
        dest.writeString(this.ocr_IDName);
        dest.writeString(this.user_cardID);
        dest.writeString(this.user_IDName);
        // An int written in the middle of the string run. If the reader used readString at this
        // position, or the reverse, it would decode the bytes as the wrong type and everything
        // after would be misaligned rather than failing cleanly.
        dest.writeInt(this.sysCheck);
        dest.writeString(this.verifyCard);
        dest.writeString(this.verifyLicense);
        dest.writeString(this.userID);
        dest.writeString(this.sim);
        dest.writeString(this.archiveID);
        dest.writeString(this.validityYears);
        dest.writeString(this.ocr_fristDate);
        dest.writeInt(this.db_fristDate);
        dest.writeString(this.driverType);
        dest.writeString(this.ocr_validityDate);
        dest.writeInt(this.db_validityDate);
        dest.writeString(this.ocr_license_O);
        dest.writeString(this.ocr_license_C);
        dest.writeString(this.ocr_licenseID);
        dest.writeString(this.ocr_nationality);
        dest.writeString(this.ocr_birthday);
        dest.writeInt(this.db_birthday);
        dest.writeString(this.ocr_sex);
        dest.writeString(this.ocr_address);
        dest.writeString(this.ocr_driverType);
        dest.writeString(this.ocr_IDSex);
        dest.writeString(this.ocr_IDValidityDate);
        // Start is written before End, and the reader at 516 to 517 uses the same order. Because
        // both are ints, a mismatch only swaps the values silently.
        dest.writeInt(this.ocr_IDValidityStart);
        dest.writeInt(this.ocr_IDValidityEnd);
        dest.writeString(this.ocr_IDBirthday);
        dest.writeInt(this.db_IDBirthday);
        dest.writeString(this.ocr_name);
        dest.writeString(this.verifyCardDate);
        dest.writeString(this.verifyLicenseDate);
        dest.writeString(this.verifyTwoCardsDate);
        dest.writeString(this.appVersion);
        // imgType is the last int in the sequence; the remaining four values are all strings.
        dest.writeInt(this.imgType);
        dest.writeString(this.cardType);
        dest.writeString(this.cur_lat);
        dest.writeString(this.cur_lon);
        // This is the final value written. The reader ends at 529 with the matching readString, so
        // the two methods consume exactly the same number of values.
        dest.writeString(this.takingParkingId);
    }

    /** 由于是继承的BaseRespBean 不用返序列化那些父类的属性 */
    public UserLicenseVO(Parcel in) {
        // The framework calls this constructor through CREATOR with the Parcel positioned at this
        // object's data. Each read consumes the next value, so this list must mirror writeToParcel
        // line for line. The implicit super() call runs BaseRespBean's no-arg constructor, and
        // nothing inherited is restored from the parcel.
        this.ocr_cardID = in.readString();
        this.ocr_cardImg_b = in.readString();
        this.ocr_cardImg_f = in.readString();
        this.ocr_IDAddress = in.readString();
        this.ocr_IDNation = in.readString();
        this.ocr_IDName = in.readString();
        this.user_cardID = in.readString();
        this.user_IDName = in.readString();
        // readInt here matches writeInt at 444. Changing either side alone would mismatch types
        // from this point on.
        this.sysCheck = in.readInt();
        this.verifyCard = in.readString();
        this.verifyLicense = in.readString();
        this.userID = in.readString();
        this.sim = in.readString();
        this.archiveID = in.readString();
        this.validityYears = in.readString();
        this.ocr_fristDate = in.readString();
        this.db_fristDate = in.readInt();
        this.driverType = in.readString();
        this.ocr_validityDate = in.readString();
        this.db_validityDate = in.readInt();
        this.ocr_license_O = in.readString();
        this.ocr_license_C = in.readString();
        this.ocr_licenseID = in.readString();
        this.ocr_nationality = in.readString();
        this.ocr_birthday = in.readString();
        this.db_birthday = in.readInt();
        this.ocr_sex = in.readString();
        this.ocr_address = in.readString();
        this.ocr_driverType = in.readString();
        this.ocr_IDSex = in.readString();
        this.ocr_IDValidityDate = in.readString();
        // Reads Start then End, mirroring 467 to 468.
        this.ocr_IDValidityStart = in.readInt();
        this.ocr_IDValidityEnd = in.readInt();
        this.ocr_IDBirthday = in.readString();
        this.db_IDBirthday = in.readInt();
        this.ocr_name = in.readString();
        this.verifyCardDate = in.readString();
        this.verifyLicenseDate = in.readString();
        this.verifyTwoCardsDate = in.readString();
        this.appVersion = in.readString();
        // Matches writeInt at 476. The strings that follow must still line up with 477 to 480.
        this.imgType = in.readInt();
        this.cardType = in.readString();
        this.cur_lat = in.readString();
        this.cur_lon = in.readString();
        // The last read. If the writer gains a trailing field that this constructor does not read,
        // that extra data is just left unread here; a field that is read but never written would
        // make the reads run past the written data.
        this.takingParkingId = in.readString();
    }

    /**
     * Parameters follow field declaration order, so a call site can be checked against the field
     * list. Many neighbouring parameters share a type, so a swapped pair compiles without error.
     * For example, passing longitude before latitude to cur_lat and cur_lon just stores them the
     * wrong way round.
     */
    public UserLicenseVO(String ocr_cardID, String ocr_cardImg_b, String ocr_cardImg_f,
            String ocr_IDAddress, String ocr_IDNation, String ocr_IDName, String user_cardID,
            String user_IDName, int sysCheck, String verifyCard, String verifyLicense,
            String userID, String sim, String archiveID, String validityYears,
            String ocr_fristDate, int db_fristDate, String driverType, String ocr_validityDate,
            int db_validityDate, String ocr_license_O, String ocr_license_C, String ocr_licenseID,
            String ocr_nationality, String ocr_birthday, int db_birthday, String ocr_sex,
            String ocr_address, String ocr_driverType, String ocr_IDSex,
            String ocr_IDValidityDate, int ocr_IDValidityStart, int ocr_IDValidityEnd,
            String ocr_IDBirthday, int db_IDBirthday, String ocr_name, String verifyCardDate,
            String verifyLicenseDate, String verifyTwoCardsDate, String appVersion, int imgType,
            String cardType, String cur_lat, String cur_lon, String takingParkingId) {
        // Each argument is assigned as given, with no null check, copy or cross-check between the
        // ocr_ strings and their int companions. The instance reflects exactly what the caller
        // passed.
        this.ocr_cardID = ocr_cardID;
        this.ocr_cardImg_b = ocr_cardImg_b;
        this.ocr_cardImg_f = ocr_cardImg_f;
        this.ocr_IDAddress = ocr_IDAddress;
        this.ocr_IDNation = ocr_IDNation;
        this.ocr_IDName = ocr_IDName;
        this.user_cardID = user_cardID;
        this.user_IDName = user_IDName;
        this.sysCheck = sysCheck;
        this.verifyCard = verifyCard;
        this.verifyLicense = verifyLicense;
        this.userID = userID;
        this.sim = sim;
        this.archiveID = archiveID;
        this.validityYears = validityYears;
        this.ocr_fristDate = ocr_fristDate;
        this.db_fristDate = db_fristDate;
        this.driverType = driverType;
        this.ocr_validityDate = ocr_validityDate;
        this.db_validityDate = db_validityDate;
        this.ocr_license_O = ocr_license_O;
        this.ocr_license_C = ocr_license_C;
        this.ocr_licenseID = ocr_licenseID;
        this.ocr_nationality = ocr_nationality;
        this.ocr_birthday = ocr_birthday;
        this.db_birthday = db_birthday;
        this.ocr_sex = ocr_sex;
        this.ocr_address = ocr_address;
        this.ocr_driverType = ocr_driverType;
        this.ocr_IDSex = ocr_IDSex;
        this.ocr_IDValidityDate = ocr_IDValidityDate;
        this.ocr_IDValidityStart = ocr_IDValidityStart;
        this.ocr_IDValidityEnd = ocr_IDValidityEnd;
        this.ocr_IDBirthday = ocr_IDBirthday;
        this.db_IDBirthday = db_IDBirthday;
        this.ocr_name = ocr_name;
        this.verifyCardDate = verifyCardDate;
        this.verifyLicenseDate = verifyLicenseDate;
        this.verifyTwoCardsDate = verifyTwoCardsDate;
        this.appVersion = appVersion;
        this.imgType = imgType;
        this.cardType = cardType;
        // cur_lat and cur_lon are kept as strings, not numbers. No parsing or range check happens
        // here, so a malformed value is stored and parcelled unchanged.
        this.cur_lat = cur_lat;
        this.cur_lon = cur_lon;
        // The last assignment. An instance built here and sent through writeToParcel and the
        // Parcel constructor comes back with all 45 values equal to these arguments.
        this.takingParkingId = takingParkingId;
    }
}
