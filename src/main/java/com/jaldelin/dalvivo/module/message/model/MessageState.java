/*
 * Extends BaseRespBean with a private id and an isRead flag.
 */
package com.jaldelin.dalvivo.module.message.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MessageState extends BaseRespBean {
    private String id;
    private boolean isRead;
}
