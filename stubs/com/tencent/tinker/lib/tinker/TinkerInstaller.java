// Stand-in for Tinker's TinkerInstaller (com.tencent.tinker:tinker-android-lib), written from the
// project's callers. Hot patches are not applied here: receiving a patch and cleaning one do nothing.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class TinkerInstaller {

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
    }

    public static void cleanPatch(Context context) {
    }
}
