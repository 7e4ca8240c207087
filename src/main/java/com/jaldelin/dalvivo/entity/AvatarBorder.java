/*
 * Describes an avatar border parsed from a response: name, trigger, user type, image format, image
 * address and a validity window given as int start and end times. toString lists every field and
 * quotes the strings, for logging.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AvatarBorder extends BaseRespBean {
    public String name;//boder 名字
    public String trigger;//用户行为触发器
    public int userType;//登录状态用户类型（1.登录用户 2未登录用户
    public int imgFormat;//图片格式（1.单张图片 2.动态图片）
    public String img;//图片地址
    public int startTime;//有效期：开始时间
    public int endTime;//有效期：截止时间


    @Override
    public String toString() {
        return "AvatarBorder{" +
                "name='" + name + '\'' +
                ", trigger='" + trigger + '\'' +
                ", userType=" + userType +
                ", imgFormat=" + imgFormat +
                ", img='" + img + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
