// Short name under which the project's QRCaptureActivity names lib_zxing's CodeUtils
// (a_2.f = CodeUtils.setFragmentArgs, a_2.a_3 = CodeUtils.AnalyzeCallback). Part of the lib_zxing stand-in.
package com.uuzuche.lib_zxing.activity;

public final class a_2 {
    public interface a_3 extends CodeUtils.AnalyzeCallback {
    }

    private a_2() {
    }

    public static void f(CaptureFragment fragment, int layoutId) {
        CodeUtils.setFragmentArgs(fragment, layoutId);
    }
}
