/*
 * Holds one ad slot's settings as public fields that callers read and write directly, with no
 * Parcelable support, alongside the loaded ad object and two reporting flags.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

public class AdBean extends BaseRespBean {

    /**
     *     id: 'xxx',
     *     channel: 0,
     *     iosPid: 'xxx',
     *     androidPid: 'xxx',
     *     position: 0, // 广告插位，如：第5个插1条信息流，第10个插2条信息流等。 结合level出现。
     *     level: 0, // 每level个车，插position个信息流
     */
    public String id;
    public int channel;
    public String iosPid;
    public String androidPid;
    public int position;
    public int level;
    /**
     * Starts null; nothing in this class loads or sets the ad object.
     */
    public RecyclerAdData adBean;
    public int showAdTab;
    public String actionUrl;
    public String viewUrl;
    /**
     * Both flags start false for each new instance, and only outside code changes them.
     */
    public boolean isReportShow = false;
    public boolean isReportClick = false;
}
