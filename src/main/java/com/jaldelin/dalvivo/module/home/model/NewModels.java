package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The reply of the new-car-type request (getNewCarTypeShow); no field of it is read yet.
 */
public class NewModels extends BaseRespBean {
}
