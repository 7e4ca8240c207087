// Stand-in for the MSA OAID SDK's IIdentifierListener (device id host: not available here).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
