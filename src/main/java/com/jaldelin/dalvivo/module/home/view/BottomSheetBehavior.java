package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The bottom sheet behaviour of the car-list sheets: material's BottomSheetBehavior that also tells
 * a SheetListener where the sheet is, its top edge while it moves and -1 once it is fully expanded,
 * so a screen can keep its bottom buttons above the sheet.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    /** Told the sheet's top (in its parent) while it moves, and -1 when it is fully expanded. */
    public interface SheetListener {
        void onSheetChanged(int top);
    }

    private SheetListener sheetListener;

    private final BottomSheetCallback sheetBridge = new BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (sheetListener != null && newState == STATE_EXPANDED) {
                sheetListener.onSheetChanged(-1);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (sheetListener != null) {
                sheetListener.onSheetChanged(bottomSheet.getTop());
            }
        }
    };

    public BottomSheetBehavior() {
        super();
        addBottomSheetCallback(sheetBridge);
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        addBottomSheetCallback(sheetBridge);
    }

    public void setSheetListener(SheetListener sheetListener) {
        this.sheetListener = sheetListener;
    }

    /** Replaces the caller's callback as material does, and keeps telling the SheetListener. */
    @Override
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        super.setBottomSheetCallback(callback);
        addBottomSheetCallback(sheetBridge);
    }

    /**
     * The behaviour of a child of a CoordinatorLayout; a child that has none of this kind (the
     * layout names another behaviour or none) is given one.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = lp.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior<V>) behavior;
        }
        BottomSheetBehavior<V> own = new BottomSheetBehavior<>();
        lp.setBehavior(own);
        return own;
    }
}
