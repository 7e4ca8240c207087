/*
 * A mutable holder for one payment's data: title, price, count, order and result details, pay
 * types, amount, mode and coupon code. Several getters swap null for an empty value, while title,
 * note and result can still come back null.
 */
package app.pay.model;

import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentState {

    public String title; // 标题
    /**
     * Starts at "0", but setPrice accepts null, which getPrice then reports as "".
     */
    public String price = "0"; // 价格
    public int count; // 数量
    /**
     * Defaults to 1 rather than 0.
     */
    public int level = 1;
    public int type;
    public boolean paid; // 是否已经支付过
    public int status;

    public String orderNo;
    public String note;
    public PayResultEntity result;
    public List<PayTypeEntity> payTypes;

    public int amount;
    /**
     * Zero by default, which isSpecialMode treats as not special.
     */
    public int mode = 0;
    public int pageSize;

    public String couponCode;



    public void setType(int type) {
        this.type = type;
    }

    public void setPayTypes(List<PayTypeEntity> payTypes) {
        this.payTypes = payTypes;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getNote() {
        return note;
    }

    public PayResultEntity getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public List<PayTypeEntity> getPayTypes() {
        // When no list was set, each call returns a fresh empty list, so items added to it are not
        // kept.
        return payTypes == null ? new ArrayList<>() : payTypes;
    }

    /**
     * The plain decimal form of type, e.g. 3 gives "3".
     */
    public String getTypeText() {
        return String.valueOf(type);
    }

    public int getAmount() {
        return amount;
    }

    public int getMode() {
        return mode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getCouponCode() {
        // Null maps to "", the same as in getOrderNo and getPrice.
        return couponCode == null ? "" : couponCode;
    }

    public boolean isPaid() {
        return paid;
    }

    /**
     * True only for mode 25 or 26; every other value, including the default 0, gives false.
     */
    public boolean isSpecialMode() {
        return mode == 26 || mode == 25;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setResult(PayResultEntity result) {
        this.result = result;
    }
}
