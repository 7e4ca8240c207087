/*
 * Measures the RecyclerView against an AT_MOST height of Integer.MAX_VALUE >> 2 instead of the
 * parent's height spec, so it sizes to its full content height.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerview extends RecyclerView{

	public NoScrollRecyclerview(Context context) {
		super(context);
	}

    public NoScrollRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// The shift keeps the size within the bits a MeasureSpec reserves for size, leaving the
		// top two bits for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST );
		super.onMeasure( widthSpec, expandSpec );
	}
}
