/*
 * Adds static drag-and-drop helpers on top of the androidx ViewCompat. Each helper forwards its
 * arguments to one implementation, which is chosen once when the class initialises. On Android N
 * and later the calls reach the view's own drag-and-drop methods; on older versions only starting
 * a drag has any effect.
 */
package android.support.v13.view;

import android.annotation.TargetApi;
import android.content.ClipData;
import androidx.annotation.RequiresApi;
import androidx.core.os.BuildCompat;
import android.view.View;

@TargetApi(13)
@RequiresApi(13)
public class ViewCompat extends androidx.core.view.ViewCompat {
    /**
     * Set only by the static initialiser below. It is package-visible and not final, so code in
     * the same package can replace it.
     */
    static ViewCompatImpl IMPL;

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ViewCompat() {
    }

    public static boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
        return IMPL.startDragAndDrop(v, data, shadowBuilder, myLocalState, flags);
    }

    public static void cancelDragAndDrop(View v) {
        IMPL.cancelDragAndDrop(v);
    }

    public static void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
        IMPL.updateDragShadow(v, shadowBuilder);
    }

    static {
        // From Android N the delegating implementation is used; otherwise the fallback that only
        // calls View.startDrag.
        if(BuildCompat.isAtLeastN()) {
            IMPL = new Api24ViewCompatImpl();
        } else {
            IMPL = new BaseViewCompatImpl();
        }

    }

    /**
     * Fallback for versions before N. Starting a drag maps to View.startDrag with the same four
     * arguments. Cancel and update do nothing, so callers get neither an error nor an effect.
     */
    private static class BaseViewCompatImpl implements ViewCompatImpl {
        BaseViewCompatImpl() {
        }

        public boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
            return v.startDrag(data, shadowBuilder, myLocalState, flags);
        }

        public void cancelDragAndDrop(View v) {
        }

        public void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
        }
    }

    /**
     * Forwards all three operations to the view's drag-and-drop calls unchanged, including flags
     * and local state.
     */
    private static class Api24ViewCompatImpl implements ViewCompatImpl {
        Api24ViewCompatImpl() {
        }

        public boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
            return v.startDragAndDrop(data, shadowBuilder, myLocalState, flags);
        }

        public void cancelDragAndDrop(View v) {
            v.cancelDragAndDrop();
        }

        public void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
            v.updateDragShadow(shadowBuilder);
        }
    }

    /**
     * Contract that both implementations follow. Its three methods match the public static helpers
     * one to one, with the view passed first.
     */
    interface ViewCompatImpl {
        boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags);

        void cancelDragAndDrop(View view);

        void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder);
    }
}
