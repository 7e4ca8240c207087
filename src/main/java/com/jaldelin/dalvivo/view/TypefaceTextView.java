/*
 * A TextView that reads an asset path from the XML typeface attribute and applies it through
 * ViewUtil.setTypeFace, leaving the font untouched when the attribute is absent.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyTypeface(context, attrs);
    }

    /**
     * Unlike the EditText version, this method can be overridden, and the call in the constructor
     * dispatches to a subclass override such as the one in TypefaceTextViewDefault.
     */
    public void applyTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);
        String typefaceAssetPath = a.getString(R.styleable.TypefaceTextView_typeface);
        if (typefaceAssetPath == null) {
            a.recycle();
            return;
        }
        ViewUtil.setTypeFace(this, typefaceAssetPath);
        a.recycle();
    }
}
