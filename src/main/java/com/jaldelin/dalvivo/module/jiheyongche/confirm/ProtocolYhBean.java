package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The text of the pooled-car protocol dialog.
 */
public class ProtocolYhBean extends BaseRespBean {
    private String content;

    public String getContent() {
        return content;
    }

}
