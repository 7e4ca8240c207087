package com.dalvivo.framework.android.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 参数取值的注解：标明参数是哪一类业务取值
 */
public class MyConstants {

    /** 订单业务类型 businessType */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
    }

    /** 支付校验的支付类型 */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckPayType {
    }

    /** OCR 识别的图片类型 */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface OcrImgType {
    }

    /** 行程卡的业务类型 */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface CarCardBusinessType {
    }

    /** 保证金明细的种类 */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarginDetailKind {
    }

    /** 图片上传状态 */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImgUploadType {
    }
}
