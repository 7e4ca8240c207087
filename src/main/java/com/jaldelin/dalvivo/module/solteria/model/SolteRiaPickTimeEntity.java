/*
 * Holds a list of pickable dates, each a numeric timestamp paired with its display text, and
 * shields readers from null fields.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolteRiaPickTimeEntity extends BaseRespBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // When the list is unset, a fresh empty list is returned on each call, so items added to
        // it are not stored; use setList to keep a list.
        return (list == null) ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseRespBean implements Serializable{
        /**
         * timeStamp : 1564992000000
         * timeString : 2019年08月06日（周二）
         */

        private long timeStamp;
        /**
         * The text is held apart from timeStamp, and neither setter updates the other.
         */
        private String timeString;

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getTimeString() {
            // Null text reads as an empty string, so callers need no null check.
            return (timeString == null) ? "" : timeString;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }
    }
}
