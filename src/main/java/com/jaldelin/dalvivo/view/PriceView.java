/*
 * Compound price widget: inflates the price_view layout into this ConstraintLayout and keeps its
 * three text views, a description, a unit and the price, in public fields. Every constructor ends
 * in initView, so the fields are set before any setter can run. The setters change the text, color
 * or size of two or all three views, while setPrice and setPriceNew also switch visibility, both
 * hiding the description and differing in whether the unit stays shown and whether the price
 * typeface changes.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldelin.dalvivo.R;

import app.common.TypefaceHolder;

public class PriceView extends ConstraintLayout {
    public TypefaceTextViewDefault priceDes;
    public TextView priceUnit;
    public TypefaceTextViewDefault priceView;

    public Context context;

    public PriceView(@NonNull Context context) {
        this(context, null);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, so the
     * findViewById calls below search inside it and return null for any id the layout lacks.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.price_view, this, true);
        priceDes = findViewById(R.id.tv_price_des);
        priceUnit = findViewById(R.id.tv_price_unit);
        priceView = findViewById(R.id.tv_price_view);
    }

    /**
     * Sets only the two texts; visibility is untouched, so a description hidden by setPrice stays
     * hidden.
     */
    public void setDesAndPriceText(String priceDes, String price) {
        this.priceDes.setText(priceDes);
        this.priceView.setText(price);
    }

    public void setUnitAndPriceColor(@ColorInt int unitColor, @ColorInt int priceColor) {
        this.priceUnit.setTextColor(unitColor);
        this.priceView.setTextColor(priceColor);
    }

    public void setAllTextColors(@ColorInt int desColor, @ColorInt int unitColor, @ColorInt int priceColor) {
        this.priceDes.setTextColor(desColor);
        this.priceUnit.setTextColor(unitColor);
        this.priceView.setTextColor(priceColor);
    }

    /**
     * Sizes go to TextView.setTextSize(float), which reads them as scaled sp units, e.g. 12 gives
     * 12sp.
     */
    public void setUnitAndPriceSize(int unitSize, int priceSize) {
        this.priceUnit.setTextSize(unitSize);
        this.priceView.setTextSize(priceSize);
    }

    public void setAllTextSizes(int desSize, int unitSize, int priceSize) {
        this.priceDes.setTextSize(desSize);
        this.priceUnit.setTextSize(unitSize);
        this.priceView.setTextSize(priceSize);
    }

    /**
     * Price and unit shown, description gone; the typeface is left as is, so after setPriceNew the
     * price keeps fzLtHjw.
     */
    public void setPrice(String priceText) {
        priceView.setText(priceText);
        priceView.setVisibility(VISIBLE);
        priceDes.setVisibility(GONE);
        priceUnit.setVisibility(VISIBLE);
    }

    /**
     * Like setPrice but also hides the unit and switches the price to fzLtHjw, which a later
     * setPrice does not undo.
     */
    public void setPriceNew(String priceText) {
        priceView.setText(priceText);
        priceView.setTypeface(TypefaceHolder.fzLtHjw);
        priceView.setVisibility(VISIBLE);
        priceDes.setVisibility(GONE);
        priceUnit.setVisibility(GONE);
    }

}
