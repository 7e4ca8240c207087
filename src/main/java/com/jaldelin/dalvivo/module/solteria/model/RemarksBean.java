/*
 * Holds one public title string, read and written directly.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RemarksBean extends BaseRespBean {
    public String title;
}
