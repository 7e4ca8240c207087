// Stand-in for Meishu ads' ResultBean (ad data; ads host: not available here, so none is made).
package com.meishu.sdk.core.utils;

public class ResultBean {
    private String sdkName;

    public String getSdkName() {
        return sdkName;
    }
}
