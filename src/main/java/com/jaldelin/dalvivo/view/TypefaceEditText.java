/*
 * An EditText that reads the typeface attribute from the TypefaceTextView styleable during
 * construction and, when the attribute is set, hands that asset path to ViewUtil.setTypeFace.
 * Without the attribute it keeps its default font.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

public class TypefaceEditText extends AppCompatEditText {

    public TypefaceEditText(Context context) {
        this(context, null);
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypefaceEditText.this.applyTypeface(context, attrs);
    }

    public final void applyTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);
        String typefaceAssetPath = a.getString(R.styleable.TypefaceTextView_typeface);
        // The TypedArray is recycled on both paths, and only after the string has been read from
        // it.
        if (typefaceAssetPath == null) {
            a.recycle();
            return;
        }
        ViewUtil.setTypeFace(this, typefaceAssetPath);
        a.recycle();
    }
}
