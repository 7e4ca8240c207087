/*
 * Holds app-wide typefaces as static fields that loadTypefaces creates from asset font files.
 * Every field stays null until that method runs, so it must be called before any of them is read.
 */
package app.common;

import android.graphics.Typeface;

import com.jaldelin.dalvivo.DalviVoApp;

public class TypefaceHolder {


    public static Typeface dinAlternateBold;
    public static Typeface fzLtChjw;
    public static Typeface fzLtHjw;
    public static Typeface fzLtThjw;
    public static Typeface fzLtZhjw;
    public static Typeface markBlackItalic;
    public static Typeface markPro;
    /** Used by TypefaceTextViewDefault when no app:typeface is given: the regular body font. */
    public static Typeface defaultTypeface;


    /**
     * Each call parses every font from the assets again and replaces the earlier instances.
     * defaultTypeface is the same object as fzLtHjw, not a separate load.
     */
    public static void loadTypefaces() {
        DalviVoApp application = DalviVoApp.getInstance();
        dinAlternateBold = Typeface.createFromAsset(application.getAssets(), "DIN Alternate Bold.ttf");
        fzLtChjw = Typeface.createFromAsset(application.getAssets(), "FZLTCHJW_GB1_0.TTF");
        fzLtHjw = Typeface.createFromAsset(application.getAssets(), "FZLTHJW_GB1_0.TTF");
        fzLtThjw = Typeface.createFromAsset(application.getAssets(), "FZLTTHJW_GB1_0.TTF");
        fzLtZhjw = Typeface.createFromAsset(application.getAssets(), "FZLTZHJW_GB1_0.TTF");
        markBlackItalic = Typeface.createFromAsset(application.getAssets(), "MarkBlack_Italic.otf");
        markPro = Typeface.createFromAsset(application.getAssets(), "MarkPro.otf");
        defaultTypeface = fzLtHjw;

    }
}
