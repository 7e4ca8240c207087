// Stand-in for the Megvii liveness library's StringCipher (native cipher: not available here).
// No cipher is made: transform always fails with UnsupportedOperationException and check never
// passes.
package com.megvii.action.fmp.liveness.lib.crypto;

public final class StringCipher {
    private static StringCipher instance;

    private StringCipher() {
    }

    public static synchronized StringCipher getInstance() {
        if (instance == null) {
            instance = new StringCipher();
        }
        return instance;
    }

    public static String transform(String rawData, String encryptKey, String keyName) {
        throw new UnsupportedOperationException("Megvii StringCipher is not available");
    }

    /** Nothing can be verified without the cipher: always false. */
    public static boolean check(String decryptedData, String expectedStr) {
        return false;
    }
}
