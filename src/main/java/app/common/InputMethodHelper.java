/*
 * Two context helpers. One uses reflection to null out the view references held in three private
 * fields of the input method manager, and prints any failure so the call never throws. The other
 * tells whether a context can still be used.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.jaldelin.dalvivo.DalviVoApp;

import java.lang.reflect.Field;

public class InputMethodHelper {

    public static void clearInputMethodRefs() {
        try {
            InputMethodManager imManager = (InputMethodManager) DalviVoApp.getMyApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imManager == null) return;
            // All three lookups happen before any write, so if one field is absent on the running
            // platform, none of them is cleared.
            Field curRootViewField = imManager.getClass().getDeclaredField("mCurRootView");
            Field servedViewField = imManager.getClass().getDeclaredField("mServedView");
            Field nextServedViewField = imManager.getClass().getDeclaredField("mNextServedView");

            if (!curRootViewField.isAccessible())
                curRootViewField.setAccessible(true);
            if (curRootViewField.get(imManager) != null)
                curRootViewField.set(imManager, null);

            if (!servedViewField.isAccessible())
                servedViewField.setAccessible(true);
            if (servedViewField.get(imManager) != null)
                servedViewField.set(imManager, null);

            if (!nextServedViewField.isAccessible())
                nextServedViewField.setAccessible(true);
            if (nextServedViewField.get(imManager) != null)
                nextServedViewField.set(imManager, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static boolean isContextAlive(Context context) {
        if (context == null)
            return false;
        // Only activities are checked, and only on API 17 and later, where isDestroyed exists; any
        // other non-null context counts as alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity)
            return !((Activity) context).isDestroyed();
        return true;
    }
}
