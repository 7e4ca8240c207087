/*
 * Order progress data that serves both as a response bean and as a Parcelable. An OrderProgress
 * holds a list of ProListBean steps, and each step holds a list of NextListBean entries. Parceling
 * recurses down that tree: writeTypedList calls each element's writeToParcel, and
 * createTypedArrayList calls the nested CREATOR. Every level must write and read its fields in one
 * matching order, or every value read after a mismatch lands in the wrong field.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OrderProgress extends BaseRespBean implements Parcelable {

    /**
     * The public fields are also exposed by getters and setters; both access styles reach the same
     * values.
     */
    public String          copyInfo;
    public String          orderId;
    public List<ProListBean> proList;

    public String getCopyInfo() {
        return copyInfo;
    }

    public void setCopyInfo(String copyInfo) {
        this.copyInfo = copyInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * A static nested class, so it can be parceled and created without an outer OrderProgress
     * instance.
     */
    public static class ProListBean extends BaseRespBean implements Parcelable {

        private String           text;
        private String           tagkey;
        private int    state;
        private List<String>     groupRule;
        private List<NextListBean> nextList;
        /**
         * A separate int from state; the class does not tie the two together.
         */
        private int    completeState;
        private String           copyInfo;
        private String           remitProcessTitle;

        public int getCompleteState() {
            return completeState;
        }

        public void setCompleteState(int completeState) {
            this.completeState = completeState;
        }

        public String getCopyInfo() {
            return copyInfo;
        }

        public void setCopyInfo(String copyInfo) {
            this.copyInfo = copyInfo;
        }

        public List<String> getGroupRule() {
            return groupRule;
        }

        public void setGroupRule(List<String> groupRule) {
            this.groupRule = groupRule;
        }

        public List<NextListBean> getNextList() {
            return nextList;
        }

        public void setNextList(List<NextListBean> nextList) {
            this.nextList = nextList;
        }

        public String getRemitProcessTitle() {
            return remitProcessTitle;
        }

        public void setRemitProcessTitle(String remitProcessTitle) {
            this.remitProcessTitle = remitProcessTitle;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTagkey() {
            return tagkey;
        }

        public void setTagkey(String tagkey) {
            this.tagkey = tagkey;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes text, tagkey, state, groupRule, nextList, completeState, copyInfo,
         * remitProcessTitle in that order. A null groupRule or nextList is written as a length of
         * -1, which the reading side turns back into null rather than an empty list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.tagkey);
            dest.writeInt(this.state);
            dest.writeStringList(this.groupRule);
            dest.writeTypedList(this.nextList);
            dest.writeInt(this.completeState);
            dest.writeString(this.copyInfo);
            dest.writeString(this.remitProcessTitle);
        }

        /**
         * No-arg constructor for ordinary creation; the Parcel constructor is the one CREATOR
         * calls.
         */
        public ProListBean() {
        }

        /**
         * Mirrors writeToParcel step by step. createStringArrayList and createTypedArrayList build
         * fresh ArrayLists, and nextList uses NextListBean.CREATOR to rebuild each entry.
         */
        public ProListBean(Parcel in) {
            this.text = in.readString();
            this.tagkey = in.readString();
            this.state = in.readInt();
            this.groupRule = in.createStringArrayList();
            this.nextList = in.createTypedArrayList(NextListBean.CREATOR);
            this.completeState = in.readInt();
            this.copyInfo = in.readString();
            this.remitProcessTitle = in.readString();
        }

        public static final Parcelable.Creator<ProListBean> CREATOR = new Parcelable.Creator<ProListBean>() {
            @Override
            public ProListBean createFromParcel(Parcel source) {
                return new ProListBean(source);
            }

            @Override
            public ProListBean[] newArray(int size) {
                return new ProListBean[size];
            }
        };

        /**
         * The field here is tagKey, while ProListBean uses tagkey; code that handles both must use
         * each spelling.
         */
        public static class NextListBean extends BaseRespBean implements Parcelable {

            private String text;
            private String         tagKey;
            private boolean         isSkip;

            public boolean isSkip() {
                return isSkip;
            }

            public void setSkip(boolean skip) {
                isSkip = skip;
            }

            public String getTagKey() {
                return tagKey;
            }

            public void setTagKey(String tagKey) {
                this.tagKey = tagKey;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * isSkip goes out as one byte, 1 for true and 0 for false; the Parcel constructor maps
             * any nonzero byte back to true.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.text);
                dest.writeString(this.tagKey);
                dest.writeByte(this.isSkip ? (byte) 1 : (byte) 0);
            }

            public NextListBean() {
            }

            public NextListBean(Parcel in) {
                this.text = in.readString();
                this.tagKey = in.readString();
                this.isSkip = in.readByte() != 0;
            }

            public static final Parcelable.Creator<NextListBean> CREATOR = new Parcelable.Creator<NextListBean>() {
                @Override
                public NextListBean createFromParcel(Parcel source) {
                    return new NextListBean(source);
                }

                @Override
                public NextListBean[] newArray(int size) {
                    return new NextListBean[size];
                }
            };
        }
    }


    /**
     * No-arg constructor for building instances directly, next to the Parcel constructor that
     * CREATOR calls.
     */
    public OrderProgress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes copyInfo, then orderId, then proList; each ProListBean writes its own fields in turn,
     * including its nested NextListBean list. A null proList is written as -1 and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.copyInfo);
        dest.writeString(this.orderId);
        dest.writeTypedList(this.proList);
    }

    /**
     * Reads back in the same three-step order. createTypedArrayList uses ProListBean.CREATOR,
     * which in turn reads each NextListBean through its own CREATOR.
     */
    public OrderProgress(Parcel in) {
        this.copyInfo = in.readString();
        this.orderId = in.readString();
        this.proList = in.createTypedArrayList(ProListBean.CREATOR);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<OrderProgress> CREATOR = new Parcelable.Creator<OrderProgress>() {
        @Override
        public OrderProgress createFromParcel(Parcel source) {
            return new OrderProgress(source);
        }

        @Override
        public OrderProgress[] newArray(int size) {
            return new OrderProgress[size];
        }
    };
}
