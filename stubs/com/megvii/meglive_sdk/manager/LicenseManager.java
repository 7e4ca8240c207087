// Stand-in for the Megvii SDK's LicenseManager (the liveness licence server: not available here).
// Plain: a licence is never granted. Each fetch fails at once with UnsupportedOperationException,
// which the caller reports as a failed initialisation; no video key is ever issued.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import java.util.Map;

public final class LicenseManager {
    private static LicenseManager instance;

    /** The key for the liveness video: none is issued, so it stays "". */
    public String videoKey = "";

    private LicenseManager() {
    }

    public static synchronized LicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    public void fetchLicense(String token, String host, Map<String, String> soPaths, Map<String, String> urlHeader,
                             String advancedOption, String imageResolution) {
        throw new UnsupportedOperationException("Megvii licence server is not available: no licence is granted");
    }

    public void fetchLicenseWithConfig(String token, String host1, String host2, Map<String, String> soPaths,
                                       String advancedOption, String encryptKey) {
        throw new UnsupportedOperationException("Megvii licence server is not available: no licence is granted");
    }
}
