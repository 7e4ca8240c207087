/*
 * Holds a public list of EleFenceBean and a version string, both set directly.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;

import java.util.List;

public class EleFenceList extends BaseRespBean {

    public List<EleFenceBean> eleFenceList;
    public String version;
}
