/*
 * Extends TypefaceTextView so that a view without the typeface attribute falls back to
 * TypefaceHolder.defaultTypeface, and turns off the extra font padding.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jaldelin.dalvivo.R;

import app.common.TypefaceHolder;

/**
 * 字体设置 当xml配置 app:typeface 不存在时 设置为默认 {@link TypefaceHolder#defaultTypeface}
 */
public class TypefaceTextViewDefault extends TypefaceTextView {

    public TypefaceTextViewDefault(Context context) {
        this(context, null);
    }

    public TypefaceTextViewDefault(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The superclass constructor's applyTypeface call already dispatches to this override, so
        // the typeface logic runs once inside super() and once more here.
        applyTypeface(context, attrs);
        setIncludeFontPadding(false);
    }

    @Override
    public void applyTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TypefaceTextView);
        String typefaceAssetPath = a.getString(R.styleable.TypefaceTextView_typeface);
        if (typefaceAssetPath == null) {
            setTypeface(TypefaceHolder.defaultTypeface);
            a.recycle();
        } else {
            // The array is recycled before delegating because the parent method obtains and
            // recycles its own array.
            a.recycle();
            super.applyTypeface(context, attrs);
        }
    }
}
