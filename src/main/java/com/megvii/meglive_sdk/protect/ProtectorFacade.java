/*
 * Static helpers that forward string transform and check calls to StringCipher.
 */
package com.megvii.meglive_sdk.protect;

public final class ProtectorFacade {
    public static String transformWithKey(String rawData, String encryptKey, String keyName) {
        // getInstance is called and its result discarded before each static call.
        com.megvii.action.fmp.liveness.lib.crypto.StringCipher.getInstance();
        return com.megvii.action.fmp.liveness.lib.crypto.StringCipher.transform(rawData, encryptKey, keyName);
    }

    public static boolean checkWithKey(String decryptedData, String expectedStr) {
        com.megvii.action.fmp.liveness.lib.crypto.StringCipher.getInstance();
        return com.megvii.action.fmp.liveness.lib.crypto.StringCipher.check(decryptedData, expectedStr);
    }
}
