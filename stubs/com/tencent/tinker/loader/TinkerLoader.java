// Stand-in for Tinker's TinkerLoader (com.tencent.tinker:tinker-android-loader): the loader class
// that the TinkerApplication shell names and asks to load a patch before the application starts.
// No patch is ever loaded here; the result intent it returns says so.
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerLoader {

    public static final String INTENT_PATCH_LOADED = "intent_patch_loaded";

    public Intent tryLoad(TinkerApplication app) {
        Intent result = new Intent();
        result.putExtra(INTENT_PATCH_LOADED, false);
        return result;
    }
}
