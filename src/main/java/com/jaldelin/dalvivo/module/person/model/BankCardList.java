/*
 * Holds the user's bound bank cards together with the bind limit and the account verification
 * flag. getVerifyCardTip falls back to a string resource when the server sends no tip, so callers
 * always get display text. VERIFY_CARD_SUCCESS is the value that getVerifyCard is compared with.
 */
package com.jaldelin.dalvivo.module.person.model;

import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;

import java.util.List;

public class BankCardList extends BaseRespBean{

    private List<BankCardBean> bankCardList;
    /**
     * Starts at 10 and stays there unless setBindMax is called.
     */
    private int bindMax = 10;

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<BankCardBean> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public int getBindMax() {
        return bindMax;
    }

    public void setBindMax(int bindMax) {
        this.bindMax = bindMax;
    }

    public int getVerifyCard() {
        return verifyCard;
    }

    public void setVerifyCard(int verifyCard) {
        this.verifyCard = verifyCard;
    }

    public String getVerifyCardTip() {
        // Both null and "" count as empty, so either one yields the draw_cash_verify resource
        // text.
        return TextUtils.isEmpty(verifyCardTip) ? ResourceUtils.getString(R.string.draw_cash_verify) : verifyCardTip;
    }

    public void setVerifyCardTip(String verifyCardTip) {
        this.verifyCardTip = verifyCardTip;
    }

    /**
     * Compare getVerifyCard() against this value to test whether the account is verified.
     */
    public static final int VERIFY_CARD_SUCCESS = 1;
    /**
     * 账号是否认证（0-未认证；1-已认证）
     */
    private int verifyCard;

    /**
     * 认证提示
     */
    private String verifyCardTip;
}
