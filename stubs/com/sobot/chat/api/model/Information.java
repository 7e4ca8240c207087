// Stand-in for Sobot's Information (customer service chat host: not available here). Keeps what the app sets.
package com.sobot.chat.api.model;

public class Information {
    private String app_key;
    private String tel;
    private String face;
    private String partnerid;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFace() {
        return face;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPartnerid() {
        return partnerid;
    }
}
