/*
 * Holds a price title, a unit price and a list of PriceDetailBean rows. Each row gives a mileage
 * overcharge, mileage traveled, a tag and a tenancy value. Every value is kept as a String as
 * received, and nothing here formats or computes prices from them.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MileInfo extends BaseRespBean {

    private String priceTitle;
    private String unitPrice;
    private List<PriceDetailBean> priceDetail;


    public List<PriceDetailBean> getPriceDetail() {
        return priceDetail;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setPriceDetail(List<PriceDetailBean> priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Static nested class, so rows are created without an outer MileInfo instance. Like its parent
     * it extends BaseRespBean, but neither is Parcelable.
     */
    public static class PriceDetailBean extends BaseRespBean {

        private String mileageOvercharge;
        private String mileageTraveled;
        private String tag;
        private String tenancy;

        public String getMileageOvercharge() {
            return mileageOvercharge;
        }

        public String getMileageTraveled() {
            return mileageTraveled;
        }

        public String getTag() {
            return tag;
        }

        public String getTenancy() {
            return tenancy;
        }

        public void setMileageOvercharge(String mileageOvercharge) {
            this.mileageOvercharge = mileageOvercharge;
        }

        public void setMileageTraveled(String mileageTraveled) {
            this.mileageTraveled = mileageTraveled;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTenancy(String tenancy) {
            this.tenancy = tenancy;
        }
    }
}
