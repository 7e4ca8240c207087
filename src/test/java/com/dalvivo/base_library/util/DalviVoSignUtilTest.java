/*
 * Rebuilds the token's signature with the JDK's own HmacSHA256 and compares it with what
 * getJwtSignForWeb produced. This pins the token's layout: the "AppBearer " prefix, then three
 * URL-safe Base64 segments joined by dots.
 */
package com.dalvivo.base_library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed Authorization token that every gateway request carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalviVoSignUtilTest {

    @Test
    public void webTokenIsHeaderPayloadAndAnHmacSha256SignatureOverBoth() throws Exception {
        String token = DalviVoSignUtil.getJwtSignForWeb("secret", "{\"iss\":\"app\"}");

        assertTrue(token.startsWith("AppBearer "));
        String[] parts = token.substring("AppBearer ".length()).split("\\.");
        assertEquals(3, parts.length);
        // The payload segment must decode back to exactly the JSON that was passed in.
        assertEquals("{\"iss\":\"app\"}", new String(Base64.decode(parts[1], Base64.URL_SAFE)));
        assertTrue(new String(Base64.decode(parts[0], Base64.URL_SAFE)).contains("HS256"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA256"));
        // The HMAC covers the two encoded segments joined by a dot, not the raw JSON.
        byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes());
        // The expected signature goes through base64UrlEncode, so padding is handled the same way
        // on both sides.
        assertEquals(DalviVoSignUtil.base64UrlEncode(expected), parts[2]);
    }
}
