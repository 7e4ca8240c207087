/*
 * Holds a user's profile, verification flags, company and bank card data as public fields added to
 * BaseRespBean; toString renders part of them as name='value' text.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserInfo  extends BaseRespBean {

    //查询驾驶证、信用分是否上传验证   1 未上传   2 上传未验证   3 图签不一致   4 验证通过
    public String sim;//手机号
    public String headImg;//用户头像
    public String nickName;//用户姓名
    public String certificationTitle;//用户认证等级标题
    /**
     * Stored as the strings "0" and "1", not as numbers, so compare it as text.
     */
    public String certificationClickState;//身份认证页点击状态（0:点击 1:不可以点击）
    /**
     * These three statuses are Strings, so the codes listed above arrive as text such as "4".
     */
    public String verifyCard;//身份证认证状态
    public String verifyLicense;//驾照认证状态
    public String verifyCredit;//芝麻信用
    public String state;//用户状态 1 体验版 2 车主版
    public String cityCode;//城市编码
    public String userId;//用户id
    public String companyName;//公司名称
    public int companyNameState;// 1 为开启，0表示关闭
    /**
     * Kept as a String, so it must be parsed before the greater-than-zero check its comment names.
     */
    public String storableCardNo;//可储值银行卡数量>0 才可以充值
    public String cardOrg;//银行编码
    public String issuer;//发卡行
    /**
     * Unlike the String verifyCard, this and vlicenseState are ints.
     */
    public int vcardState;//身份证是否检验
    public String cardImg_F;//验证完的正面图片
    public String cardImg_B;//验证完的反面图片
    public int vlicenseState;//驾驶证 是否检验的
    public String license_O;//原始照片图片
    public String license_C;//驾驶证 裁剪图片
    public String imageUrl;//须知 链接（扣费须知顺延）

    @Override
    public String toString() {
        // Leaves out certificationTitle, certificationClickState, userId, companyName and
        // companyNameState; null Strings print as 'null'.
        return "UserInfo{" +
                "sim='" + sim + '\'' +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", verifyCard='" + verifyCard + '\'' +
                ", verifyLicense='" + verifyLicense + '\'' +
                ", verifyCredit='" + verifyCredit + '\'' +
                ", state='" + state + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", storableCardNo='" + storableCardNo + '\'' +
                ", cardOrg='" + cardOrg + '\'' +
                ", issuer='" + issuer + '\'' +
                ", vcardState=" + vcardState +
                ", cardImg_F='" + cardImg_F + '\'' +
                ", cardImg_B='" + cardImg_B + '\'' +
                ", vlicenseState=" + vlicenseState +
                ", license_O='" + license_O + '\'' +
                ", license_C='" + license_C + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
