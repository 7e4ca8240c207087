/*
 * Holds a list of MessageBean entries inside a NetBaseWrapper response type, with a plain getter
 * and setter that neither copy nor check the list.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.jaldelin.dalvivo.realm.MessageBean;

import java.util.List;

public class MessageListBean extends NetBaseWrapper {
List<MessageBean> activityList ;

    public List<MessageBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MessageBean> activityList) {
        this.activityList = activityList;
    }
}
