/*
 * Shows a confirmation dialog built from a CheckLogOffEntity. It holds a reminder line, plus a
 * card row and a coupon row whose counts are styled apart from the words around them. A tick box
 * gates the confirm button: confirming reports ClickListener.onClick, while the cancel button or
 * the back key reports onDismiss. onCreate inflates and binds the views and only then fills them,
 * so the view fields stay null until the dialog is first created.
 */
package com.jaldelin.dalvivo.module.usercenter.logOff.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CheckLogOffEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.CustomTypefaceSpan;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import app.common2.StringUtil;

public class AssetsDialog extends Dialog {

    @BindView(R.id.cld_tv_warning)
    public TypefaceTextView cldTvWarning;
    @BindView(R.id.cld_ll_warning)
    public LinearLayout cldLlWarning;
    @BindView(R.id.cld_tv_card)
    public TypefaceTextView cldTvCard;
    @BindView(R.id.cld_view_line)
    public View cldViewLine;
    @BindView(R.id.cld_tv_coupon)
    public TypefaceTextView cldTvCoupon;
    @BindView(R.id.cld_iv_check)
    public ImageView cldIvCheck;
    @BindView(R.id.cld_tv_confirm)
    public TypefaceTextView cldTvConfirm;
    @BindView(R.id.cld_ll_confirm)
    public LinearLayout cldLlConfirm;
    public Context context;
    public ClickListener listener;
    public CheckLogOffEntity checkEntity;
    /**
     * Whether the tick box is ticked. It starts false, so the confirm button does nothing until
     * the user ticks it once.
     */
    public boolean checked = false;

    public AssetsDialog(Context context, CheckLogOffEntity checkLogOffEntity, ClickListener listener) {
        super(context, R.style.dark_dialog);
        this.context = context;
        this.checkEntity = checkLogOffEntity;
        this.listener = listener;

        // Closing the dialog with the back key notifies the listener's onDismiss, as its cancel does
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Fills the bound views from checkEntity, so it must run after ButterKnife.bind. A null entity
     * leaves the layout as inflated. An empty reminder falls back to R.string.logoff_reminder. A
     * count of zero or less hides its row with GONE instead of formatting it.
     */
    public final void updateCounts() {
        if (checkEntity != null) {
            if (StringUtil.isEmpty(checkEntity.getReminder())) {
                cldTvWarning.setText(ResourceUtils.getString(R.string.logoff_reminder));
            } else {
                cldTvWarning.setText(checkEntity.getReminder());
            }
            if (checkEntity.getUserCardCount() > 0) {
                // The formatted text must contain the count's digits followed later by the
                // R.string.string_zhang text, since both indexes mark span bounds. Example: if the
                // count is 12, "12" is at index 3 and the string_zhang text is at index 5, then
                // [0,3) and [5,end) get the style_bcbfc2_12 appearance and [3,5) gets the
                // markBlackItalic typeface.
                String cardCount = String.format(ResourceUtils.getString(R.string.string_card_count), checkEntity.getUserCardCount());
                SpannableString styledString = new SpannableString(cardCount);
                int startIndex = cardCount.indexOf(String.valueOf(checkEntity.getUserCardCount()));
                int endIndex = cardCount.indexOf(ResourceUtils.getString(R.string.string_zhang));
                TextAppearanceSpan textSpan1 = new TextAppearanceSpan(context, R.style.style_bcbfc2_12);
                styledString.setSpan(textSpan1, 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextAppearanceSpan textSpan2 = new TextAppearanceSpan(context, R.style.style_bcbfc2_12);
                styledString.setSpan(textSpan2, endIndex, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cldTvCard.setTextSize(19);
                cldTvCard.setTextColor(ResourceUtils.getColor(R.color.white));
                cldTvCard.setText(styledString, TextView.BufferType.SPANNABLE);
            } else {
                cldTvCard.setVisibility(View.GONE);
            }
            if (checkEntity.getUserCouponCount() > 0) {
                // Same span layout as the card row, using the coupon count and
                // R.string.string_coupon_count. The same string_zhang text ends the number span.
                String couponCount = String.format(ResourceUtils.getString(R.string.string_coupon_count), checkEntity.getUserCouponCount());
                SpannableString styledString = new SpannableString(couponCount);
                int startIndex = couponCount.indexOf(String.valueOf(checkEntity.getUserCouponCount()));
                int endIndex = couponCount.indexOf(ResourceUtils.getString(R.string.string_zhang));
                TextAppearanceSpan textSpan1 = new TextAppearanceSpan(context, R.style.style_bcbfc2_12);
                styledString.setSpan(textSpan1, 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextAppearanceSpan textSpan2 = new TextAppearanceSpan(context, R.style.style_bcbfc2_12);
                styledString.setSpan(textSpan2, endIndex, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cldTvCoupon.setTextSize(19);
                cldTvCoupon.setTextColor(ResourceUtils.getColor(R.color.white));
                cldTvCoupon.setText(styledString, TextView.BufferType.SPANNABLE);
            } else {
                cldTvCoupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_logoff_dialog);
        ButterKnife.bind(this);
        // Touching outside does not close the dialog. It ends only through the buttons or the back
        // key, and each of these reaches the listener.
        setCanceledOnTouchOutside(false);

        updateCounts();
    }

    /**
     * Shows only when the context is an Activity that is not finishing. With any other context,
     * such as an application context, the call does nothing and the listener is not told.
     */
    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @OnClick({R.id.cld_cancel_ll, R.id.cld_iv_check, R.id.cld_ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cld_iv_check:
                // Toggles checked and swaps the tick icon, the confirm background and the confirm
                // text colour between the enabled and greyed looks.
                if (checked) {
                    cldIvCheck.setImageResource(R.drawable.icon_popup_select2);
                    cldLlConfirm.setBackgroundResource(R.drawable.icon_usercar_grey);
                    cldTvConfirm.setTextColor(ResourceUtils.getColor(R.color.n99ffffff));
                    checked = false;
                } else {
                    cldIvCheck.setImageResource(R.drawable.icon_popup_select1);
                    cldLlConfirm.setBackgroundResource(R.drawable.icon_usecar);
                    cldTvConfirm.setTextColor(ResourceUtils.getColor(R.color.white));
                    checked = true;
                }
                break;
            case R.id.cld_ll_confirm:
                // Confirm acts only when the box is ticked and ThrottleGuard.shouldTrigger returns
                // true for this id. Otherwise the click is ignored and the dialog stays open. The
                // listener hears onClick before the dialog is dismissed.
                if (ThrottleGuard.shouldTrigger(R.id.cld_ll_confirm) && checked) {
                    if (listener != null) {
                        listener.onClick();
                    }
                    dismiss();
                }
                break;
            case R.id.cld_cancel_ll:
                if (ThrottleGuard.shouldTrigger(R.id.cld_cancel_ll)) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    // dismiss() does not fire the cancel listener set in the constructor, so
                    // onDismiss reaches the listener once, not twice.
                    dismiss();
                }
                break;
        }
    }

    /**
     * onClick follows a ticked confirm, and onDismiss follows the cancel button or the back key. A
     * null listener is allowed and simply gets no calls.
     */
    public interface ClickListener {
        void onClick();

        void onDismiss();
    }
}
