/*
 * Moves a set of description strings, one int switch value and two lists of nested records between
 * Android components by implementing Parcelable. The outer writeToParcel writes its scalar fields
 * and both lists in one fixed order. The protected Parcel constructor reads them back in the same
 * order, using each nested class's CREATOR to rebuild the lists. Each nested class does the same
 * for its own string fields, so nested records are written inline inside the outer parcel. The
 * getters and setters only store and return references; nothing here validates or copies the
 * values.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderConfirmationPage implements Parcelable {

    /**
     * Written with writeInt and read back with readInt. An instance built with the no-argument
     * constructor and never set keeps the int default 0, and that 0 is what a receiver reads.
     */
    private int abatementSwitch;
    private String abatementDesc;
    private String carFeeDesc;

    public String getCarFeeDesc() {
        return carFeeDesc;
    }

    public void setCarFeeDesc(String carFeeDesc) {
        this.carFeeDesc = carFeeDesc;
    }

    /**
     * Either list may be null. writeTypedList records a null list as a marker and
     * createTypedArrayList gives null back, so receivers must check for null rather than expect an
     * empty list.
     */
    private List<BiaozhunBean> biaozhun;
    private List<TaocanBean> taocan;
    private String compensateGive;
    private String compensatePrice;
    private String compensateGiveDesc;

    public String getCompensateGive() {
        return compensateGive;
    }

    public void setCompensateGive(String compensateGive) {
        this.compensateGive = compensateGive;
    }

    public String getCompensatePrice() {
        return compensatePrice;
    }

    public void setCompensatePrice(String compensatePrice) {
        this.compensatePrice = compensatePrice;
    }

    public String getCompensateGiveDesc() {
        return compensateGiveDesc;
    }

    public void setCompensateGiveDesc(String compensateGiveDesc) {
        this.compensateGiveDesc = compensateGiveDesc;
    }

    public int getAbatementSwitch() {
        return abatementSwitch;
    }

    public void setAbatementSwitch(int abatementSwitch) {
        this.abatementSwitch = abatementSwitch;
    }

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }


    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object
     * and by any later writeToParcel call.
     */
    public List<BiaozhunBean> getBiaozhun() {
        return biaozhun;
    }

    public void setBiaozhun(List<BiaozhunBean> biaozhun) {
        this.biaozhun = biaozhun;
    }

    public List<TaocanBean> getTaocan() {
        return taocan;
    }

    public void setTaocan(List<TaocanBean> taocan) {
        this.taocan = taocan;
    }

    /**
     * Parcelled as nine strings in a fixed order. Unlike TaocanBean it has no appSummarys field,
     * so the two layouts differ and a parcel written by one cannot be read with the other's
     * CREATOR.
     */
    public static class BiaozhunBean implements Parcelable {
        private String activityId;
        private String activityName;
        private String appSummaryRule;
        private String appSummary;
        private String icoUrl;
        private String activityKind;
        private String type;
        private String highlight;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Declared after its accessors but written and read last. Parcel order is set by
         * writeToParcel and the constructor, not by where a field is declared.
         */
        private String sort;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getAppSummaryRule() {
            return appSummaryRule;
        }

        public void setAppSummaryRule(String appSummaryRule) {
            this.appSummaryRule = appSummaryRule;
        }

        public String getAppSummary() {
            return appSummary;
        }

        public void setAppSummary(String appSummary) {
            this.appSummary = appSummary;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getActivityKind() {
            return activityKind;
        }

        public void setActivityKind(String activityKind) {
            this.activityKind = activityKind;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }


        /**
         * Returns 0 because the record holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change here, such as adding a field, must be mirrored at the same position in
            // the Parcel constructor, or every later string is read into the wrong field.
            dest.writeString(this.activityId);
            dest.writeString(this.activityName);
            dest.writeString(this.appSummaryRule);
            dest.writeString(this.appSummary);
            dest.writeString(this.icoUrl);
            dest.writeString(this.activityKind);
            dest.writeString(this.type);
            dest.writeString(this.highlight);
            dest.writeString(this.sort);
        }

        public BiaozhunBean() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. readString returns null
         * where null was written, so fields left unset stay null after the round trip.
         */
        protected BiaozhunBean(Parcel in) {
            this.activityId = in.readString();
            this.activityName = in.readString();
            this.appSummaryRule = in.readString();
            this.appSummary = in.readString();
            this.icoUrl = in.readString();
            this.activityKind = in.readString();
            this.type = in.readString();
            this.highlight = in.readString();
            this.sort = in.readString();
        }

        /**
         * Android looks up this public static final field by the name CREATOR. The outer class
         * also passes it to createTypedArrayList to rebuild the biaozhun list.
         */
        public static final Parcelable.Creator<BiaozhunBean> CREATOR = new Parcelable.Creator<BiaozhunBean>() {
            @Override
            public BiaozhunBean createFromParcel(Parcel source) {
                return new BiaozhunBean(source);
            }

            @Override
            public BiaozhunBean[] newArray(int size) {
                return new BiaozhunBean[size];
            }
        };
    }

    /**
     * Same pattern as BiaozhunBean but with ten strings, with appSummarys placed fifth, between
     * appSummary and icoUrl, in both the write and the read.
     */
    public static class TaocanBean implements Parcelable {

        private String activityId;
        private String activityName;
        private String appSummaryRule;
        private String appSummary;
        private String appSummarys;
        private String icoUrl;
        private String activityKind;
        private String type;
        private String highlight;
        private String sort;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getAppSummaryRule() {
            return appSummaryRule;
        }

        public void setAppSummaryRule(String appSummaryRule) {
            this.appSummaryRule = appSummaryRule;
        }

        public String getAppSummary() {
            return appSummary;
        }

        public void setAppSummary(String appSummary) {
            this.appSummary = appSummary;
        }

        public String getAppSummarys() {
            return appSummarys;
        }

        public void setAppSummarys(String appSummarys) {
            this.appSummarys = appSummarys;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getActivityKind() {
            return activityKind;
        }

        public void setActivityKind(String activityKind) {
            this.activityKind = activityKind;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityId);
            dest.writeString(this.activityName);
            dest.writeString(this.appSummaryRule);
            dest.writeString(this.appSummary);
            // This extra string shifts every later field by one place compared with BiaozhunBean;
            // for example, icoUrl is the sixth string here but the fifth there.
            dest.writeString(this.appSummarys);
            dest.writeString(this.icoUrl);
            dest.writeString(this.activityKind);
            dest.writeString(this.type);
            dest.writeString(this.highlight);
            dest.writeString(this.sort);
        }

        public TaocanBean() {
        }

        /**
         * Must read the ten strings in writeToParcel's order. Skipping appSummarys here would put
         * the icoUrl value into appSummarys and push every later value one field along.
         */
        protected TaocanBean(Parcel in) {
            this.activityId = in.readString();
            this.activityName = in.readString();
            this.appSummaryRule = in.readString();
            this.appSummary = in.readString();
            this.appSummarys = in.readString();
            this.icoUrl = in.readString();
            this.activityKind = in.readString();
            this.type = in.readString();
            this.highlight = in.readString();
            this.sort = in.readString();
        }

        /**
         * The outer class uses this to rebuild the taocan list, so it has to stay a public static
         * final field with this exact name.
         */
        public static final Parcelable.Creator<TaocanBean> CREATOR = new Parcelable.Creator<TaocanBean>() {
            @Override
            public TaocanBean createFromParcel(Parcel source) {
                return new TaocanBean(source);
            }

            @Override
            public TaocanBean[] newArray(int size) {
                return new TaocanBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is an int, two strings, the biaozhun list, the taocan list, then three compensate
     * strings; the Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.abatementSwitch);
        dest.writeString(this.abatementDesc);
        dest.writeString(this.carFeeDesc);
        // Each element is written through its own writeToParcel, so both nested layouts become
        // part of this parcel's layout.
        dest.writeTypedList(this.biaozhun);
        dest.writeTypedList(this.taocan);
        dest.writeString(this.compensateGive);
        dest.writeString(this.compensatePrice);
        dest.writeString(this.compensateGiveDesc);
    }

    public OrderConfirmationPage() {
    }

    /**
     * Protected so outside code rebuilds instances through CREATOR, while subclasses can still
     * call it.
     */
    protected OrderConfirmationPage(Parcel in) {
        this.abatementSwitch = in.readInt();
        this.abatementDesc = in.readString();
        this.carFeeDesc = in.readString();
        // Each list must be paired with its own class's CREATOR. Swapping the two would misread
        // the parcel, because one nested record holds nine strings and the other ten.
        this.biaozhun = in.createTypedArrayList(BiaozhunBean.CREATOR);
        this.taocan = in.createTypedArrayList(TaocanBean.CREATOR);
        this.compensateGive = in.readString();
        this.compensatePrice = in.readString();
        this.compensateGiveDesc = in.readString();
    }

    /**
     * Android uses this to rebuild an OrderConfirmationPage from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray allocates an empty typed array.
     */
    public static final Creator<OrderConfirmationPage> CREATOR = new Creator<OrderConfirmationPage>() {
        @Override
        public OrderConfirmationPage createFromParcel(Parcel source) {
            return new OrderConfirmationPage(source);
        }

        @Override
        public OrderConfirmationPage[] newArray(int size) {
            return new OrderConfirmationPage[size];
        }
    };
}
