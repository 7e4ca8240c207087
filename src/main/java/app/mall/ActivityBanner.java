package app.mall;

import java.io.Serializable;

//活动booth配置
public class ActivityBanner implements Serializable {

    /** 图片 */
    public String imgUrl;
    /** 链接 */
    public String activityUrl;

}
