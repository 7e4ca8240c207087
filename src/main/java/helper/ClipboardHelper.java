/*
 * Wraps the system clipboard: getClipboardManager fetches the manager from a Context, and the text
 * getter and setter take that manager, returning "" or doing nothing when it is null.
 */
package helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the system clipboard as plain text.
 */
public class ClipboardHelper {

    public static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's first text; "" when there is none. */
    public static String getText(ClipboardManager manager) {
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        // Each check guards the next: the clip may be missing or empty, or its first item may
        // carry no text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void setText(ClipboardManager manager, String text) {
        if (manager != null) {
            // newPlainText wraps the text in a clip labelled "text", which replaces whatever the
            // clipboard held.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
