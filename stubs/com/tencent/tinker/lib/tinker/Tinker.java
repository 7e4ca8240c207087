// Stand-in for Tinker's Tinker (com.tencent.tinker:tinker-android-lib), written from the project's
// callers. Nothing installs Tinker here (TinkerInstaller.install is never called and no patch can be
// loaded), so it never reports itself installed.
package com.tencent.tinker.lib.tinker;

public class Tinker {

    public static boolean isTinkerInstalled() {
        return false;
    }
}
