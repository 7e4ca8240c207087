// Short name under which the project's UsingCarUiHelper names Megvii's licence Manager
// (a = registerLicenseManager, c = takeLicenseFromNetwork). Part of the Megvii stand-in: always refused.
package com.megvii.a;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;
import com.megvii.licensemanager.Manager;

public class b_2 extends Manager {
    public b_2(Context context) {
        super(context);
    }

    public void a(ILicenseManager licenseManager) {
        registerLicenseManager(licenseManager);
    }

    public void c(String uuid) {
        takeLicenseFromNetwork(uuid);
    }
}
