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
     * Chosen once in the static initializer and shared by every caller, so all three static
     * methods route through the same implementation.
     */
    static ViewCompat.c a;

    private ViewCompat() {
    }

    public static boolean a(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
        return a.a(v, data, shadowBuilder, myLocalState, flags);
    }

    public static void a(View v) {
        a.a(v);
    }

    public static void a(View v, View.DragShadowBuilder shadowBuilder) {
        a.a(v, shadowBuilder);
    }

    static {
        // From Android N the delegating implementation is used; otherwise the fallback that only
        // calls View.startDrag.
        if(BuildCompat.isAtLeastN()) {
            a = new ViewCompat.a_2();
        } else {
            a = new ViewCompat.b_2();
        }

    }

    /**
     * Fallback implementation: the drag starts through the framework call, while the two
     * single-view operations do nothing.
     */
    private static class b_2 implements ViewCompat.c {
        b_2() {
        }

        public boolean a(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
            return v.startDrag(data, shadowBuilder, myLocalState, flags);
        }

        /**
         * Deliberately empty, so callers on this path see no effect and no exception.
         */
        public void a(View v) {
        }

        public void a(View v, View.DragShadowBuilder shadowBuilder) {
        }
    }

    /**
     * Forwards all three operations to the view's drag-and-drop calls unchanged, including flags
     * and local state.
     */
    private static class a_2 implements ViewCompat.c {
        a_2() {
        }

        public boolean a(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
            return v.startDragAndDrop(data, shadowBuilder, myLocalState, flags);
        }

        public void a(View v) {
            v.cancelDragAndDrop();
        }

        public void a(View v, View.DragShadowBuilder shadowBuilder) {
            v.updateDragShadow(shadowBuilder);
        }
    }

    interface c {
        boolean a(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags);

        void a(View view);

        void a(View view, View.DragShadowBuilder shadowBuilder);
    }
}
