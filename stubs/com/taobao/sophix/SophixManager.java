// Stand-in for Aliyun Sophix's SophixManager (hot-fix host: not available here). Plain: no patch is queried or loaded.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
