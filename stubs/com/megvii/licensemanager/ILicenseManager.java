// Stand-in for Megvii's licence manager interface (face/ID licence host: not available here).
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Seconds the cached licence is still valid for; 0 = no licence. */
    long checkCachedLicense();
}
