/*
 * Singleton over the native recognition engine: initEngine loads the dictionary through
 * DictManager, finishEngine releases it, and the getters report a fixed SDK version and the native
 * kernel version.
 */
package dalravex.engine;

import android.app.Activity;

import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.UnsupportedEncodingException;

public class EngineManager {

    public static EngineManager getInstance() {
        return EngineManager.LazyHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class LazyHolder {
        private static EngineManager INSTANCE = new EngineManager();

        private LazyHolder() {

        }
    }

    private EngineManager() {

    }

    public void initEngine(Activity context) {
        DictManager.InitDict(context);
    }

    public void finishEngine() {
        DictManager.FinishDict();
    }

    public String getSDKVersion() {
        return "4.0";
    }

    public String getKernelVersion() {
        String version = "";
        String gb = "GB2312";
        byte[] temp = new byte[128];
        int ret = DALRAVEXEngine.nativeGetVersion(temp);
        if (ret == 0) {
            try {
                // Decodes the whole 128-byte native buffer as GB2312; a nonzero ret or a decode
                // failure leaves the empty string.
                version = new String(temp, gb);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

}
