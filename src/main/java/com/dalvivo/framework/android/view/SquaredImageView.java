/*
 * An image view whose height is forced to equal its measured width, ignoring the height measure
 * spec. This makes it square at whatever width the parent gives it.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

final class SquaredImageView extends AppCompatImageView {
  public SquaredImageView(Context context) {
    super(context);
  }

  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquaredImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // This runs after super.onMeasure so getMeasuredWidth holds the width just decided.
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
