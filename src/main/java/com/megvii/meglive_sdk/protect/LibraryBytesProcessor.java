/*
 * Adapts the BytesProcessor interface by passing each named byte array straight to
 * BytesCipher.transform and returning its result.
 */
package com.megvii.meglive_sdk.protect;

import com.megvii.action.fmp.liveness.lib.crypto.BytesCipher;
import com.megvii.meglive_sdk.codec.BytesProcessor;

public final class LibraryBytesProcessor implements BytesProcessor {
    @Override
    public final byte[] transform(String dataName, byte[] inputBytes) {
        return BytesCipher.transform(dataName, inputBytes);
    }
}
