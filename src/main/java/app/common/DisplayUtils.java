/*
 * Converts between dp and pixels using the application's display density, rounding by adding 0.5
 * before truncating. The density and screen sizes are kept in static fields after their first
 * lookup. Every lookup goes through the DalviVoApp application instance, so it must already exist.
 */
package app.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplayUtils {

    public static int dpToPx(double dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return  (int) (dp * DalviVoApp.getMyApplication().getResources().getDisplayMetrics().density + 0.5);
    }
    public static float dpToPxFloat(float dp) {
        // The float variant adds 0.5 but does not truncate, so 10 dp at density 2 gives 20.5.
        return  (dp * DalviVoApp.getMyApplication().getResources().getDisplayMetrics().density + 0.5f);
    }
    public static int dpToPxInt(int dp) {
        return  (int) (dp * DalviVoApp.getMyApplication().getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * dpToPxCached reads the density only while this field is -1.
     */
    public static float density=-1;
    public static int dpToPxCached(int dp) {
        if(density==-1){
            density=DalviVoApp.getMyApplication().getResources().getDisplayMetrics().density;
        }
        LogUtil.e("asdsss",""+density);
        return  (int) (dp * density + 0.5);
    }

    public static Integer screenHeight;
    public static Integer screenWidth;

    /**
     * The height is read once from the default display and kept; null means it has not been read
     * yet.
     */
    public static int getScreenHeight() {
        if (null == screenHeight) {
            WindowManager wm = (WindowManager) DalviVoApp.getMyApplication().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (null == screenWidth) {
            WindowManager wm = (WindowManager) DalviVoApp.getMyApplication().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    public static boolean containsDigits(String input) {
        // matches() must cover the whole input, so this is true when some digit exists. Because .
        // does not cross line breaks, a digit on a second line does not count.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }



    public static int pxToDp(int px) {
        // Inverse of dpToPx with the same rounding: 28 px at density 2.75 is 10.18 + 0.5, which
        // truncates to 10 dp.
        return (int) (px / DalviVoApp.getMyApplication().getResources().getDisplayMetrics().density + 0.5);
    }
}
