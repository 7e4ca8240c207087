/*
 * Holds two pay-option cards and keeps their selection exclusive on click. setData fills the cards
 * from the first two entries of a list, giving credit a default selected flag and prepay a default
 * unselected one when the flag is empty. A click on a card that is not yet checked selects it,
 * deselects the other and reports its option to the listener; a click on the already checked card
 * only records the analytics event.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PrePayType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 确认下单页信用免押或线上预付
 */
public class ConfirmOrderAdvanceSelectLayout extends LinearLayout {

	public Context context;
	public OnPayTypeChangeListener listener;
	public ConfirmOrderAdvanceSelectItem firstItem;
	public ConfirmOrderAdvanceSelectItem secondItem;

	public ConfirmOrderAdvanceSelectLayout(@NonNull Context context) {
		this(context, null);
	}

	public ConfirmOrderAdvanceSelectLayout(@NonNull Context context,
		@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConfirmOrderAdvanceSelectLayout(@NonNull Context context,
		@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public final void initView(Context context) {
		this.context = context;
		LayoutInflater
			.from(DalviVoApp.getMyApplication().getApplicationContext())
			.inflate(R.layout.confirm_order_advance_select_item_layout, this,
				true);
		firstItem = findViewById(R.id.confirm_order_advance_select_item_1);
		secondItem = findViewById(R.id.confirm_order_advance_select_item_2);

		firstItem.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// Checking isChecked first stops a repeated tap on the active card from firing
				// onPayTypeChanged again.
				if(!firstItem.isChecked()){
					firstItem.setItemSelect(true);
					secondItem.setItemSelect(false);
					if(listener != null){
						listener.onPayTypeChanged(firstItem.getItemData());
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		secondItem.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if(!secondItem.isChecked()){
					firstItem.setItemSelect(false);
					secondItem.setItemSelect(true);
					if(listener != null){
						listener.onPayTypeChanged(secondItem.getItemData());
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	public void setData(List<PrePayType> list) {

		// A null list, or one with fewer than two entries, leaves both cards untouched, still
		// showing whatever they showed before.
		if (list == null || list.size() < 2) {
			return;
		}

		// Entries past index 1 are ignored, so a three-item list still shows only two cards.
		for (int i = 0; i < list.size(); i++) {
			PrePayType item = list.get(i);
			// Defaults are written back into the caller's PrePayType objects, and only when the
			// flag is empty; an existing flag is kept as is, even if both entries carry "1", in
			// which case both cards show selected.
			if (i == 0 || i == 1) {//只处理前两项
				//设置默认选择项
				if (TextUtils.equals(item.getType(), "1")
					&& TextUtils.isEmpty(item.getIsSelect())) {
					//信用免押
					item.setIsSelect("1");
				} else if (TextUtils.equals(item.getType(), "2")
					&& TextUtils.isEmpty(item.getIsSelect())) {
					//线上预付
					item.setIsSelect("0");
				}

				if (i == 0) {
					firstItem.setItemData(item);
				} else if (i == 1) {
					secondItem.setItemData(item);
				}
			}
		}

	}

	public void getSelectItem() {
	}

	public void setOnPayTypeChangeListener(OnPayTypeChangeListener listener) {
		this.listener = listener;
	}

	public interface OnPayTypeChangeListener {

		/**
		 * Receives the PrePayType of the newly chosen card, which is the same object that was
		 * passed to setData.
		 */
		void onPayTypeChanged(PrePayType prePayType);
	}
}
