/*
 * Response bean with a single public greeting-text field, read and written directly with no
 * accessors.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SalutatoryRespBean  extends BaseRespBean {
    /**
     * salutatoryDesc : 欢迎
     */

    public String salutatoryDesc;
}
