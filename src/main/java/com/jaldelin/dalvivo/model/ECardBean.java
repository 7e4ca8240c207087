/*
 * Describes an electronic card: its balances, id, image link, name, status, link, a use flag and a
 * generic value. Each string getter swaps null for "", so display code shows an unset field as
 * blank text. The balances are kept as strings, so any arithmetic on them needs the caller to
 * parse them first.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ECardBean extends BaseRespBean {
    /**
     *  可用余额
     */
    private String availableBalance;
    /**
     * 电卡余额
     */
    private String cardBalance;
    /**
     * 电卡ID
     */
    private String cardId;
    /**
     *  电卡图片链接
     */
    private String cardImgUrl;
    /**
     *  电卡名称
     */
    private String cardName;

    /**
     * 电卡状态
     */
    private String cardStatus;
    /**
     * 电卡地址
     */
    private String cardUrl;
    /**
     * 是否使用电卡
     */
    private int useECard;
    private String value;

    /**
     * availableBalance and cardBalance are separate fields, and this class never derives one from
     * the other.
     */
    public String getAvailableBalance() {
        return availableBalance == null ? "" : availableBalance;
    }

    public String getCardBalance() {
        return cardBalance == null ? "" : cardBalance;
    }

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }

    public String getCardImgUrl() {
        return cardImgUrl == null ? "" : cardImgUrl;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public String getCardStatus() {
        return cardStatus == null ? "" : cardStatus;
    }

    public String getCardUrl() {
        return cardUrl == null ? "" : cardUrl;
    }

    /**
     * useECard is the only non-string field and has no null case, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    public int getUseECard() {
        return useECard;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setUseECard(int useECard) {
        this.useECard = useECard;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
