/*
 * An empty response type that adds nothing to what BaseRespBean holds.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class PersonalSharingBean extends  BaseRespBean{
}
