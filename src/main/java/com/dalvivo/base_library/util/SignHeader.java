/*
 * Plain mutable bean holding the two header fields. Both fields stay null until their setters are
 * called, and the class has no other logic.
 */
package com.dalvivo.base_library.util;

/**
 * JWT 的头部：alg 为签名算法，typ 为类型；序列化成 JSON 后参与签名
 */
public class SignHeader {
    private String alg;
    private String typ;

    public String getAlg() {
        return alg;
    }

    public void setAlg(String alg) {
        this.alg = alg;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }
}
