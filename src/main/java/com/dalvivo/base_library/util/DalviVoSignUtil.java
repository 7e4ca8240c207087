/*
 * Builds an HS256 JWT-style token for API requests. getJwtSign() first picks a host model from the
 * stored API host. It then serializes a header and a payload (client id, six-digit nonce, expiry,
 * not-before time and issuer) to JSON, base64url-encodes both and appends an HMAC-SHA256
 * signature. The issuer and secret come from string resources or EnvUtil meta-data, depending on
 * MyApplication.DALVIVO_DEBUG and the model. Nothing is cached, so each call reads the settings
 * and the clock again. getJwtSignForWeb signs a caller-supplied payload and secret and adds an
 * "AppBearer " prefix.
 */
package com.dalvivo.base_library.util;

import android.util.Base64;

import com.dalvivo.base_library.MyApplication;
import com.dalvivo.base_library.R;
import com.dalvivo.framework.android.util.Installtion;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.fastjson.JSON;

public class DalviVoSignUtil {
    private static final String JWT = "JWT";
    private static final String HS = "HS256";
    private static final String DEFAULT_ENCODING = "UTF-8";
    private static final String HMAC_SHA256 = "HmacSHA256";
    private static final int TIME_INTERVAL_TIME = 60;

    /**
     * Produces unpadded URL-safe Base64. NO_WRAP keeps line breaks out, splitting on '=' drops the
     * trailing padding, and '+' and '/' become '-' and '_'. For example, bytes 0xFB 0xFF encode to
     * "+/8=", which becomes "+/8" and then "-_8". Empty input gives "".
     */
    public static String base64UrlEncode(final byte[] input) {
        String base64 = new String(Base64.encode(input, Base64.NO_WRAP));
        String[] split = base64.split("=");
        return split[0].replace('+', '-').replace('/', '_');
    }

    //获取sign
    private static String getJwtSign(final String header, final String payload, final String secret) {
        // Joins the encoded header and payload with a dot to form the signing input. getBytes()
        // uses the platform default charset, which is UTF-8 on Android.
        String encodedBase64 = String.format("%s.%s",
                base64UrlEncode(header.getBytes()),
                base64UrlEncode(payload.getBytes())
        );
        // hmacSHA256 returns the full "header.payload.signature" token.
        return hmacSHA256(encodedBase64, secret);
    }

    public static String getJwtSignForWeb(String secret, String payload) {
        String sign = getJwtSign(getSignHeader(), payload, secret);
        // The caller supplies both the secret and the JSON payload, so the host-model logic in
        // getPayload and getSignSecret is bypassed here.
        return "AppBearer " + sign;
    }


    /**
     * exp and nbf are Unix seconds. If the clock reads 1000 s, exp is 1060 and nbf is 995, so the
     * token is valid for roughly a minute and a server clock a few seconds behind still accepts
     * it. The issuer branches must match getSignSecret so that issuer and secret belong to the
     * same environment.
     */
    public static String getPayload(int model) {
        SignPayload signPayload = new SignPayload();
        signPayload.setClientId("Android_" + Installtion.id(ContextHandler.getApplication()));
        signPayload.setNonce(getRandomStr());
        signPayload.setExp(System.currentTimeMillis() / 1000L + TIME_INTERVAL_TIME);
        signPayload.setNbf(System.currentTimeMillis() / 1000L - 5);
        // Release builds always read the issuer from meta-data and ignore model.
        if (MyApplication.DALVIVO_DEBUG) {
            switch (model) {
                case 3:
                    signPayload.setIss(MyApplication.getMyApplication().getString(R.string.dalvivo_iss_prepare_api));
                    break;
                case 4:
                    signPayload.setIss(EnvUtil.getMetaDataValue("DALVIVO_ISS").trim());
                    break;
                default:
                    signPayload.setIss(MyApplication.getMyApplication().getString(R.string.dalvivo_iss_debug));
                    break;
            }
        } else {
            signPayload.setIss(EnvUtil.getMetaDataValue("DALVIVO_ISS").trim());
        }
        return JSON.toJSONString(signPayload);
    }

    /**
     * Returns six decimal digits with leading zeros kept (for example "037512"), so there are 10^6
     * possible values.
     */
    public static String getRandomStr() {

        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        int random6 = 6;
        for (int i = 0; i < random6; i++) {
            int digit = random.nextInt(10);
            sb.append(digit);
        }
        return sb.toString();
    }

    /**
     * JSON header declaring algorithm HS256 and type JWT.
     */
    public static String getSignHeader() {
        SignHeader signHeader = new SignHeader();
        signHeader.setAlg(HS);
        signHeader.setTyp(JWT);
        return JSON.toJSONString(signHeader);
    }

    /**
     * Mirrors the branches of getPayload. Debug model 3 uses the prepare resource, model 4 uses
     * meta-data, any other model uses the debug resource, and release uses meta-data.
     */
    public static String getSignSecret(int model) {
        String secretKey;
        if (MyApplication.DALVIVO_DEBUG) {
            switch (model) {
                case 3:
                    secretKey = MyApplication.getMyApplication().getString(R.string.dalvivo_secret_prepare_api);
                    break;
                case 4:
                    secretKey = EnvUtil.getMetaDataValue("DALVIVO_SECRET").trim();
                    break;
                default:
                    secretKey = MyApplication.getMyApplication().getString(R.string.dalvivo_secret_debug);
                    break;
            }
        } else {
            secretKey = EnvUtil.getMetaDataValue("DALVIVO_SECRET").trim();
        }
        return secretKey;
    }

    /**
     * Starts at 2 and becomes 3 if the stored host contains the pre-api address, or 4 if it
     * contains the port-8443 api address. Any exception while reading keeps 2.
     */
    public static int getTestHostModel() {
        int testHostModel = 2;
        try {
            String api_host_sp = BaseSPUtil.getString("api_host_sp", "api_host", "http://test-api.service.example:80/");
            if (api_host_sp.contains("https://pre-api.service.example")) {
                testHostModel = 3;
            } else if (api_host_sp.contains("https://api.service.example:8443")) {
                testHostModel = 4;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return testHostModel;
    }

    //HMAC-SHA256签名
    private static String hmacSHA256(final String data, final String secret) {
        try {
            // The raw bytes of the secret string are the HMAC key.
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), HMAC_SHA256);
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(signingKey);
            // Signs the whole "header.payload" string and returns "header.payload.signature", with
            // the signature base64url-encoded.
            return String.format("%s.%s", data, base64UrlEncode(mac.doFinal(data.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, so the caller then gets an empty token.
        return "";
    }

    public static String getJwtSign() {
        // Derives the model from the stored host, so switching hosts also switches the issuer and
        // secret in debug builds.
        return getJwtSign(getTestHostModel());
    }

    public static String getJwtSign(int host) {
        // Payload and secret are both derived from the same host value, keeping them paired.
        String payload = getPayload(host);
        return getJwtSign(getSignHeader(), payload, getSignSecret(host));
    }

}
