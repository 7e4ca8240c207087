// Stand-in for the Megvii SDK's BytesProcessor (MegLive SDK internals: not available here).
package com.megvii.meglive_sdk.codec;

/** Turns named data bytes into other bytes. */
public interface BytesProcessor {
    byte[] transform(String dataName, byte[] inputBytes);
}
