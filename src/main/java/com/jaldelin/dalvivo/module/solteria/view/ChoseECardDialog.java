/*
 * Bottom-anchored dialog that shows one ECardBean and lets the caller react when the card row is
 * tapped. setCard stores the card and calls refreshView, which fills the title, balances, image,
 * jump label and selection icon through a ViewHolder. That holder is built only in onCreate, so a
 * card set earlier is rendered when onCreate calls refreshView itself. Subclasses supply
 * onCardSelected, which the item click calls with the current card.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.ECardBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：选择e卡
 */
public abstract class ChoseECardDialog extends Dialog {

	public final Activity activity;
	public ECardBean card;
	public ViewHolder viewHolder;

	public ChoseECardDialog(Activity activity) {
		super(activity, R.style.black_background_dialog_style);
		this.activity = activity;
	}

	/**
	 * Returns without effect until both a card and the view holder exist, so calling it before
	 * onCreate or with no card changes nothing.
	 */
	public final void refreshView(){
		if (card == null) {
			return;
		}
		if (viewHolder == null) {
			return;
		}
		viewHolder.setText(R.id.e_card_title, card.getCardName());
		viewHolder.setText(R.id.e_card_available_num, card.getAvailableBalance());
		viewHolder.setText(R.id.e_card_balance_num, card.getCardBalance());
		viewHolder.setImage(R.id.e_card_img, card.getCardImgUrl(), R.drawable.e_card_img, R.drawable.e_card_img);
		String content;
		// The status code sets the jump label, the selection icon and whether the item row takes
		// clicks. For example, E02 and E04 leave the row clickable with different icons, while E01
		// and E03 make it unclickable. Any other code only sets the label and leaves the icon and
		// clickability as they were.
		switch (card.getCardStatus()) {
			case "E01":
				content = "去开卡";
				viewHolder.setImageResource(R.id.e_card_select, R.drawable.circle_icon_not_selected);
				viewHolder.setClickable(R.id.item, false);
				break;
			case "E02":
				content = "详情";
				viewHolder.setImageResource(R.id.e_card_select, R.drawable.circle_icon_can_select);
				viewHolder.setClickable(R.id.item, true);
				break;
			case "E03":
				content = "详情";
				viewHolder.setImageResource(R.id.e_card_select, R.drawable.circle_icon_not_selected);
				viewHolder.setClickable(R.id.item, false);
				break;
			case "E04":
				content = "详情";
				viewHolder.setImageResource(R.id.e_card_select, R.drawable.circle_icon_selected);
				viewHolder.setClickable(R.id.item, true);
				break;
			default:
				content = "详情";
				break;
		}
		viewHolder.setText(R.id.e_card_jump_tip, content);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public ChoseECardDialog setCard(ECardBean card){
		this.card = card;
		refreshView();
		return this;
	}

	public final void initWindow() {
		Window window = getWindow();
		window.setWindowAnimations(R.style.popwin_anim_style);  // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// Width is the full display width in pixels and height follows the content; with the
		// bottom gravity set below, the dialog spans the bottom edge of the screen.
		wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		window.setGravity(Gravity.BOTTOM);
	}

	@OnClick({R.id.close, R.id.jump_holder, R.id.item})
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.close:
				dismiss();
				break;
			case R.id.item:
				// Passes the current card, which is null if setCard was never called.
				onCardSelected(card);
				break;
			case R.id.jump_holder:
				if (null != card) {
					ViewUtil.openUrl(card.getCardUrl());
				}
				break;
		}
		// Runs after every branch, including ids the switch does not handle.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chose_e_card);
		ButterKnife.bind(this);
		// Built after setContentView and ButterKnife.bind so it wraps the inflated layout;
		// refreshView then renders any card set before the dialog was shown.
		viewHolder = new ViewHolder(getContext(), getWindow().getDecorView());
		initWindow();
		refreshView();
	}

	public abstract void onCardSelected(ECardBean card);

}
