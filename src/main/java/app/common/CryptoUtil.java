package app.common;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts text handed over by web pages through the JS bridge: AES with the
 * caller's key, the cipher text carried as Base64 (NO_WRAP).
 * An empty key stands for the app's own content key, which is not part of these sources, so such
 * a call fails with GeneralSecurityException; the bridge then answers the page with "".
 */
public class CryptoUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encryptBase64(String key, String content) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptBase64(String key, String content) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), UTF_8);
    }

    private static SecretKeySpec keySpec(String key) throws GeneralSecurityException {
        if (TextUtils.isEmpty(key)) {
            throw new GeneralSecurityException("no content key");
        }
        return new SecretKeySpec(key.getBytes(UTF_8), "AES");
    }
}
