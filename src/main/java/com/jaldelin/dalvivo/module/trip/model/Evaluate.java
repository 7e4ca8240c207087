package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Reply of finishing an order evaluation; callers only check that it succeeded.
 */
public class Evaluate extends BaseRespBean {
}
