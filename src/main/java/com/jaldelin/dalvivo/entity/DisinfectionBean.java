/*
 * Declares no fields or methods of its own and adds nothing to BaseRespBean.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DisinfectionBean extends BaseRespBean {

}
