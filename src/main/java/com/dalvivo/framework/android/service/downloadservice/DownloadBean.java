/*
 * Carries one download request (URL, full target path, skip-if-present flag) and its outcome to
 * and from the download service. Instances are made with the nested Builder and travel in Intent
 * extras and broadcasts as a Parcelable. The service stores the outcome with setResult after it
 * tries the download.
 */
package com.dalvivo.framework.android.service.downloadservice;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadBean implements Parcelable {

    private String savePath;//完整保存路径  /mnt/sdcard/test/a.txt
    private String url;//下载地址
    private boolean isSkip;//if file is exist ,is skip to download,and return successed
    private DownloadConstans.RESULT result;//下载结果

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSkip() {
        return isSkip;
    }

    public DownloadConstans.RESULT getResult() {
        return result;
    }

    public void setResult(DownloadConstans.RESULT result) {
        this.result = result;
    }

    /**
     * Copies the Builder's fields as they stand, so fields that were never set stay null or false.
     */
    private DownloadBean(Builder builder) {
        savePath = builder.savePath;
        url = builder.url;
        isSkip = builder.isSkip;
        result = builder.result;
    }

    /**
     * Each with method sets one field and returns the same Builder so calls chain; nothing is
     * validated here, because the service checks for an empty URL or path later.
     */
    public static final class Builder {
        private String savePath;
        private String url;
        private boolean isSkip;
        private DownloadConstans.RESULT result;

        public Builder() {
        }

        public Builder withSavePath(String val) {
            savePath = val;
            return this;
        }

        public Builder withUrl(String val) {
            url = val;
            return this;
        }

        public Builder withIsSkip(boolean val) {
            isSkip = val;
            return this;
        }

        public Builder withResult(DownloadConstans.RESULT val) {
            result = val;
            return this;
        }

        public DownloadBean build() {
            return new DownloadBean(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in DownloadBean(Parcel): savePath, url, isSkip as
        // one byte, then the result's ordinal.
        dest.writeString(this.savePath);
        dest.writeString(this.url);
        dest.writeByte(this.isSkip ? (byte) 1 : (byte) 0);
        // A null result is written as -1 so it can be told apart from ordinal 0 (SUCCESS).
        dest.writeInt(this.result == null ? -1 : this.result.ordinal());
    }

    protected DownloadBean(Parcel in) {
        this.savePath = in.readString();
        this.url = in.readString();
        this.isSkip = in.readByte() != 0;
        int tmpResult = in.readInt();
        // Reverses the ordinal encoding: -1 gives null and 2 gives values()[2], which is PARAMS,
        // so both sides of the parcel need the same RESULT constant order.
        this.result = tmpResult == -1 ? null : DownloadConstans.RESULT.values()[tmpResult];
    }

    public static final Creator<DownloadBean> CREATOR = new Creator<DownloadBean>() {
        @Override
        public DownloadBean createFromParcel(Parcel source) {
            return new DownloadBean(source);
        }

        @Override
        public DownloadBean[] newArray(int size) {
            return new DownloadBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadBean)) return false;

        DownloadBean that = (DownloadBean) o;

        // Beans are equal only when the skip flag, path, URL and result all match; result uses ==,
        // which is enough for enum constants.
        if (isSkip() != that.isSkip()) return false;
        if (!getSavePath().equals(that.getSavePath())) return false;
        if (!getUrl().equals(that.getUrl())) return false;
        return getResult() == that.getResult();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals with the usual 31 multiplier and treats a null
        // result as 0, so equal beans hash alike.
        int result1 = getSavePath().hashCode();
        result1 = 31 * result1 + getUrl().hashCode();
        result1 = 31 * result1 + (isSkip() ? 1 : 0);
        result1 = 31 * result1 + (getResult() != null ? getResult().hashCode() : 0);
        return result1;
    }

    @Override
    public String toString() {
        return "DownloadBean{" +
                "savePath='" + savePath + '\'' +
                ", url='" + url + '\'' +
                ", isSkip=" + isSkip +
                ", result=" + result +
                '}';
    }
}
