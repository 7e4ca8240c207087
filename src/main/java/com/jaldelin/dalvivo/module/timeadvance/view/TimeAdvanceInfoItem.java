/*
 * A row view for one PreFee fee item that shows the name, an optional detail tip, an optional tag,
 * a struck-through old price and the current price. bind stores the display mode first and then
 * calls the two price helpers, which format their text according to that mode. The old price is
 * split into characters with per-character text sizes. The info icon forwards taps to an optional
 * listener and reports them to tracking.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.view.PriceView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TimeAdvanceInfoItem extends ConstraintLayout {
    public Context context;
    public TextView nameText;
    public TextView titleTipsText;
    public View tagLayout;
    public TextView tagText;
    public PriceView nowPriceView;
    public TextView oldPriceText;
    public ImageView infoIconView;
    public OnTagClickListener tagClickListener;
    /**
     * Mode 0 is the default. In the price helpers any nonzero value takes the same branch as 1,
     * but the name colour changes only for exactly 1.
     */
    public int displayMode = 0;

    public interface OnTagClickListener {
        void onAction();
    }

    public TimeAdvanceInfoItem(@NonNull Context context) {
        this(context, null);
    }

    public TimeAdvanceInfoItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeAdvanceInfoItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.time_advance_info_item_layout, this, true);
        nameText = findViewById(R.id.tv_name);
        titleTipsText = findViewById(R.id.tv_title_tips);
        tagLayout = findViewById(R.id.cons_tag_layout);
        tagText = findViewById(R.id.tv_tag);
        nowPriceView = findViewById(R.id.tv_price_now);
        oldPriceText = findViewById(R.id.tv_price_old);
        infoIconView = findViewById(R.id.iv_icon_info);
        // Only the info icon gets a click listener here; taps elsewhere on the row are not handled
        // by this class.
        infoIconView.setOnClickListener(view -> onInfoIconClick(view));
    }

    private void setNewPrice(PreFee item) {
        String price = item.getValue();
        // A null or empty value leaves nowPriceView as it was.
        if (!TextUtils.isEmpty(price)) {
            // Both yen sign forms are removed, so "¥99" becomes "99". Mode 0 ignores this and
            // passes the raw string to setPriceNew; other modes pass the stripped string to
            // setPrice.
            String showPrice = price.replace("￥", "").replace("¥", "");
            if (displayMode == 0) {
                nowPriceView.setPriceNew(price);
            } else {
                nowPriceView.setPrice(showPrice);
            }
            // Colour and sizes are reapplied after each price is set, with 12 for the unit and 14
            // for the price.
            nowPriceView.setUnitAndPriceColor(ResourceUtils.getColor(R.color.c333333), ResourceUtils.getColor(R.color.c333333));
            nowPriceView.setUnitAndPriceSize(12, 14);
        }
    }

    private void setOldPrice(PreFee item) {
        String deletePrice = item.getDelValue();
        // Visibility is set before the emptiness check. An empty old price hides the view and
        // leaves its previous text in place.
        oldPriceText.setVisibility(TextUtils.isEmpty(deletePrice) ? View.GONE : View.VISIBLE);
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing stay on.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPriceText.getPaint().setAntiAlias(true);//抗锯齿
        if (!TextUtils.isEmpty(deletePrice)) {
            // Example: in mode 0, "199" becomes "199元"; in another mode, "199" becomes "¥199".
            // Text that already contains the marker is left unchanged.
            if (displayMode == 0) {
                if (!deletePrice.contains("元")) deletePrice = deletePrice + "元";
            } else {
                if (!deletePrice.contains("¥")) deletePrice = "¥" + deletePrice;
            }
            applySpannedText(deletePrice, oldPriceText);
        }
    }

    public void bind(PreFee preFee, int displayMode) {
        // A null item returns at once, leaving displayMode and every view unchanged.
        if (preFee == null) return;
        this.displayMode = displayMode;
        // The colour is only set here and never reset, so other modes keep whatever colour the
        // view already has.
        if (displayMode == 1) {
            nameText.setTextColor(ResourceUtils.getColor(R.color.n666666));
        }
        nameText.setText(TextUtils.isEmpty(preFee.getName()) ? "" : preFee.getName());
        titleTipsText.setText(TextUtils.isEmpty(preFee.getDetail()) ? "" : preFee.getDetail());
        titleTipsText.setVisibility(TextUtils.isEmpty(preFee.getDetail()) ? View.GONE : View.VISIBLE);

        // The tag layout and its text both depend on whether getZmInfo is empty, so a hidden tag
        // also has its text cleared.
        tagLayout.setVisibility(!TextUtils.isEmpty(preFee.getZmInfo()) ? View.VISIBLE : View.GONE);
        tagText.setText(!TextUtils.isEmpty(preFee.getZmInfo()) ? preFee.getZmInfo() : "");
        //原价
        setOldPrice(preFee);
        //现价
        setNewPrice(preFee);
    }

    /**
     * Each character gets its own span: every '¥' is styled with text_size_12 and every other
     * character with text_size_14. For example, "¥199" shows a smaller ¥ before 199, while "199元"
     * has no ¥ and is sized 14 throughout. Null or empty text sets an empty value on the view. The
     * spans use the application context.
     */
    public final void applySpannedText(String text, TextView view) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '¥') {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    spannableString.append(text.charAt(i));
                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.text_size_12)
                            , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(spannableString);
                } else {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    spannableString.append(text.charAt(i));
                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.text_size_14)
                            , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(spannableString);
                }
            }

        }
        view.setText(stringBuilder);
    }

    @SensorsDataInstrumented
    private void onInfoIconClick(View view) {
        // The tracking call below runs even when no listener is set.
        OnTagClickListener listener = this.tagClickListener;
        if (listener != null) {
            listener.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setIconVisible(boolean isShow) {
        // When hidden, the icon is GONE rather than INVISIBLE, so it takes no space in the layout.
        infoIconView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }
}
