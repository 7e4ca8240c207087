/*
 * Shows the pre-authorisation block of the order confirmation page: a switch between pay types, a
 * list of pre-collected fees and the amount to pay in advance. setData feeds one PlaceOrderCarInfo
 * into three private setters, each driving one child view, and the listener setters pass callbacks
 * on to the select layout and the fee adapter. initView runs from the constructor, so every child
 * reference is bound before any setter is called.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.home.model.PrePayType;
import com.jaldelin.dalvivo.module.timeadvance.adapter.ConfirmOrderAdvanceAdapter;
import com.jaldelin.dalvivo.view.PriceView;

import java.util.List;

import app.common.EmptyCallback;

/**
 * 确认下单页分/时预授权自定义view
 */
public class ConfirmOrderAdvanceLayout extends ConstraintLayout {

	public RecyclerView recyclerView;
	public ConfirmOrderAdvanceAdapter adapter;
	public ConfirmOrderAdvanceSelectLayout selectLayout;
	public PriceView payPrice;
	public View advanceLine;
	public Context context;

	public ConfirmOrderAdvanceLayout(@NonNull Context context) {
		this(context, null);
	}

	public ConfirmOrderAdvanceLayout(@NonNull Context context,
		@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConfirmOrderAdvanceLayout(@NonNull Context context,
		@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);

	}

	private void setPayPrice(String price) {
		// An empty or null price hides both the price view and its divider line and returns early;
		// otherwise both are shown, with the localized title placed before the amount.
		payPrice.setVisibility(TextUtils.isEmpty(price) ? GONE : VISIBLE);
		advanceLine.setVisibility(TextUtils.isEmpty(price) ? GONE : VISIBLE);
		if (TextUtils.isEmpty(price)) {
			return;
		}
		String title = ResourceUtils.getString(R.string.need_advance_pay);
		payPrice.setDesAndPriceText(title, price);
	}

	/**
	 * 设置预收费用列表
	 */
	private void setPreFeeList(List<PreFee> preFeeList) {
		adapter.replaceAll(preFeeList);
	}

	private void setPreType(List<PrePayType> list) {
		// The pay-type switch needs at least two options, matching the select layout's own check;
		// with a null list, or with zero or one entry, it stays hidden.
		if (list == null || list.size() < 2) {
			selectLayout.setVisibility(GONE);
		} else {
			selectLayout.setVisibility(VISIBLE);
			selectLayout.setData(list);
		}
	}

	public final void initView(Context context) {
		this.context = context;
		// Inflates with the application context, while the adapter and layout manager below use
		// the context passed to the constructor.
		LayoutInflater
			.from(DalviVoApp.getMyApplication().getApplicationContext())
			.inflate(R.layout.confim_order_fs_advance_layout, this, true);
		selectLayout = findViewById(R.id.custom_select_layout);
		payPrice = findViewById(R.id.tv_need_pay);
		advanceLine = findViewById(R.id.v_advance_line);
		recyclerView = findViewById(R.id.rv_advance);
		adapter = new ConfirmOrderAdvanceAdapter(context);

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}

	/**
	 * data must be non-null; its three parts are applied independently, so each child view
	 * reflects only its own field.
	 */
	public void setData(PlaceOrderCarInfo data) {
		setPreType(data.getPrePayTypeList());
		setPreFeeList(data.getPreFeeList());
		setPayPrice(data.getPrePayAmount());
	}

	public void setOnPayTypeChangeListener(
		ConfirmOrderAdvanceSelectLayout.OnPayTypeChangeListener listener) {
		selectLayout.setOnPayTypeChangeListener(listener);
	}

	public void setTagClickListener(EmptyCallback listener){
		if(adapter != null){
			adapter.setListener(listener);
		}
	}

}
