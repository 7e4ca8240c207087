// Stand-in for the MSA OAID SDK's IdSupplier (device id host: not available here).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
