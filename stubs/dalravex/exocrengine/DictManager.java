// Stand-in for the dalravex OCR engine's DictManager (engine dictionary and licence: not available
// here). Plain: initialising always fails, so hasInit() stays false and the project shows its own
// "recognition core failed to initialise" path. No key is made.
package dalravex.exocrengine;

import android.content.Context;

public class DictManager {
    public static boolean InitDict(Context context) {
        return false;
    }

    public static boolean hasInit() {
        return false;
    }

    public static void FinishDict() {
    }
}
