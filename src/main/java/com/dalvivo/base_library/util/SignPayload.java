/*
 * Plain data holder for the claims of the signed token. DalviVoSignUtil.getPayload fills it and
 * fastjson serializes it to JSON through its getters.
 */
package com.dalvivo.base_library.util;

public class  SignPayload {

    private String clientId;
    /**
     * Expiry in Unix seconds; getPayload sets it to the current time plus 60.
     */
    private long exp;
    private String iss;
    /**
     * Not-before time in Unix seconds; getPayload sets it 5 seconds before the current time.
     */
    private long nbf;
    /**
     * Six-digit random string from getRandomStr.
     */
    private String nonce;
    private int step;

    public String getClientId() {
        return clientId;
    }

    public long getExp() {
        return exp;
    }

    public String getIss() {
        return iss;
    }

    public long getNbf() {
        return nbf;
    }

    public String getNonce() {
        return nonce;
    }

    public int getStep() {
        return step;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(long nbf) {
        this.nbf = nbf;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
