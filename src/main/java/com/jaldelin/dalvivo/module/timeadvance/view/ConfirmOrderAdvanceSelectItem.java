/*
 * Draws one pay-option card, either credit deposit waiver or online prepay, in its selected or
 * unselected look. setItemData picks the drawable set from the option's type and then applies the
 * option's own selection flag through setItemSelect. The parent layout also calls setItemSelect
 * directly when the user switches cards.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PrePayType;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

/**
 * 确认下单页信用免押或线上预付
 */
public class ConfirmOrderAdvanceSelectItem extends ConstraintLayout {

	/**
	 * Internal codes stored in payType; they correspond to the string type values "1" and "2" of
	 * PrePayType.
	 */
	private final int ONLY_CREDIT = 1;
	private final int ONLY_PAY = 2;
	public Context context;
	public ConstraintLayout itemLayout;
	public CheckBox checkBox;
	public ImageView tagImage;
	public TypefaceTextViewDefault tagText;
	public TypefaceTextViewDefault tipsText;
	public PrePayType itemData;
	/**
	 * Starts as the credit code, so a call to setItemSelect before any setItemData tints selected
	 * tips with the credit color.
	 */
	public int payType = 1;//1-信用免押 2-线上预付

	public ConfirmOrderAdvanceSelectItem(@NonNull Context context) {
		this(context, null);
	}

	public ConfirmOrderAdvanceSelectItem(@NonNull Context context,
		@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConfirmOrderAdvanceSelectItem(@NonNull Context context,
		@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public final void initView(Context context) {
		this.context = context;
		LayoutInflater
			.from(DalviVoApp.getMyApplication().getApplicationContext())
			.inflate(R.layout.confirm_order_advance_select_item, this, true);
		itemLayout = findViewById(R.id.const_item);
		checkBox = findViewById(R.id.cb_credit_rent);
		tagImage = findViewById(R.id.iv_credit_rent_text);
		tagText = findViewById(R.id.tv_credit_advance);
		tipsText = findViewById(R.id.tv_credit_tips);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public PrePayType getItemData() {
		return itemData;
	}

	/**
	 * 设置预付方式
	 */
	public void setItemData(PrePayType data) {
		this.itemData = data;
		// A null option is still stored, so getItemData then returns null, but the views keep
		// their previous look.
		if (data == null) {
			return;
		}

		// Only type "1" counts as credit; any other value, including null, falls through to the
		// online prepay styling.
		if (TextUtils.equals(data.getType(), "1")) {
			//信用免押
			payType = ONLY_CREDIT;
			itemLayout.setBackgroundResource(R.drawable.credit_rent_bg);
			checkBox
				.setBackgroundResource(R.drawable.selecter_credit_rent);
			tagImage
				.setImageResource(R.drawable.credit_rent_text_select);
			tagText
				.setBackgroundResource(R.drawable.selecter_credit_rent_text);
		} else {
			//线上预付
			payType = ONLY_PAY;
			itemLayout.setBackgroundResource(R.drawable.online_pay_bg);
			checkBox
				.setBackgroundResource(
					R.drawable.selecter_online_pay_rent);
			tagImage
				.setImageResource(R.drawable.online_pay_text_select);
			tagText
				.setBackgroundResource(R.drawable.selecter_only_pay_text);
		}
		// The tag view shows only when the option carries a non-empty tag; only its visibility and
		// background change here, not its text.
		tagText.setVisibility(
			TextUtils.isEmpty(data.getTag()) ? View.GONE : View.VISIBLE);
		tipsText.setText(data.getDesc());
		// Only "1" selects the card; "0", an empty value or null leave it unselected.
		setItemSelect(TextUtils.equals(data.getIsSelect(), "1"));
	}

	public void setItemSelect(boolean isSelect) {
		itemLayout.setSelected(isSelect);
		checkBox.setChecked(isSelect);
		tagImage.setSelected(isSelect);
		tagText.setSelected(isSelect);

		// Selected tips take the credit color or the prepay color according to payType, so
		// setItemData must have set payType first for the right tint; unselected tips use a third
		// color.
		if (isSelect) {
			tipsText.setTextColor(ResourceUtils.getColor(
				payType == ONLY_CREDIT ? R.color.n1677FF
					: R.color.nb302d644));
		} else {
			tipsText.setTextColor(
				ResourceUtils.getColor(R.color.n999999));
		}
	}
}
