// Stand-in for the Megvii liveness library's BytesCipher (native cipher: not available here).
// No cipher is made: transform always fails with UnsupportedOperationException.
package com.megvii.action.fmp.liveness.lib.crypto;

public final class BytesCipher {
    private BytesCipher() {
    }

    public static byte[] transform(String dataName, byte[] inputBytes) {
        throw new UnsupportedOperationException("Megvii BytesCipher is not available");
    }
}
