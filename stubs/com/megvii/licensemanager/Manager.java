// Stand-in for Megvii's licence Manager (face/ID licence server: not available here).
// Plain: the licence server always refuses, so no licence is ever taken and every registered
// licence manager stays unlicensed. No key is made.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context) {
        this(context, false);
    }

    public Manager(Context context, boolean isDebug) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        if (licenseManager != null) {
            licenseManagers.add(licenseManager);
        }
    }

    /** Asks for a licence: always refused here, so nothing changes. */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
