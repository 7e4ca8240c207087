/*
 * Holds a content string and a list of PriceBean entries; PriceBean has no import, so it resolves
 * within this package.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class Pirce extends BaseRespBean {

    /**
     * price : [{"cashEndUnit":"09","cashEndValue":"0","cashRate":60,"cashStartUnit":"09","cashStartValue":"0","endUnit":"09","endValue":"12","rate":"10","startUnit":"09","startValue":"0"},{"cashEndUnit":"09","cashEndValue":"12","cashRate":70,"cashStartUnit":"09","cashStartValue":"12","endUnit":"09","endValue":"24","rate":"5","startUnit":"09","startValue":"12"}]
     */

    private String content;
    /**
     * In the sample above, each entry has start and end values with units and a rate, in a plain
     * and a cash form; every field except cashRate is a string.
     */
    private List<PriceBean> price;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }


}
