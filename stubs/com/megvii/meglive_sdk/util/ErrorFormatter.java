// Stand-in for the Megvii SDK's ErrorFormatter (MegLive SDK internals: not available here).
package com.megvii.meglive_sdk.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    /** The throwable with its stack trace, as text. */
    public static String format(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
