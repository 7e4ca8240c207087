/*
 * A plain data holder for a home entry card: each getter and setter only reads or writes its own
 * field, alongside whatever BaseRespBean supplies.
 */
package app.mall;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Home entry card for the inviting-gift or the coupon-mall page.
 */
public class MallCouponItem extends BaseRespBean {
    private String name;
    /**
     * url and icon are kept as plain strings, and nothing here checks their form.
     */
    private String url;
    private String icon;
    private boolean invitingGift;
    private boolean goCouponMall;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isInvitingGift() {
        return invitingGift;
    }

    public void setInvitingGift(boolean invitingGift) {
        this.invitingGift = invitingGift;
    }

    public boolean isGoCouponMall() {
        return goCouponMall;
    }

    public void setGoCouponMall(boolean goCouponMall) {
        this.goCouponMall = goCouponMall;
    }
}
