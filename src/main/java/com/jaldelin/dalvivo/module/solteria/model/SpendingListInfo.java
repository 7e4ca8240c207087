/*
 * Declares no members and carries only what BaseRespBean provides.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SpendingListInfo extends BaseRespBean {
}
