/*
 * Bottom sheet that lists extra service fees, each with a check mark, and reports the chosen
 * subset to the caller. fees holds every offered fee and selectedFees holds the checked ones;
 * setFees fills both, preselecting fees whose default flag is 1, and tapping a row toggles that
 * fee's membership. After any change, updateCommitState redraws the list and enables the commit
 * button only when something is selected. Commit passes the selection to onConfirm, cancel passes
 * an empty list, and the close icon only dismisses; subclasses also handle taps on a fee's detail
 * link through onDetailClick.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.view.MaxHeightRecyclerView;
import com.jaldelin.dalvivo.view.TrapezoidTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.DividerItemDecoration3;
import common.StringUtils;

import app.common2.StringUtil;

/**
 * 描述：选择 附加服务费用
 */
public abstract class ChoseExtraServiceFeeDialog extends Dialog{
	public final Activity activity;
	@BindView(R.id.recycler)
	public MaxHeightRecyclerView  recycler;
	@BindView(R.id.commit)
	public TrapezoidTextView       commit;

	/**
	 * Backs the adapter; row positions index into this list.
	 */
	public ArrayList<CommonSolteRiaFeeBean> fees; //所有的费用
	public RecycleViewCommonAdapter<CommonSolteRiaFeeBean>adapter;//费用的适配器

	/**
	 * Row clicks never add a fee twice because they check contains first, but setSelectedFees
	 * copies its argument as given. Membership relies on CommonSolteRiaFeeBean equality.
	 */
	public ArrayList<CommonSolteRiaFeeBean>selectedFees = new ArrayList<>(); //选择的费用

	public ChoseExtraServiceFeeDialog(Activity activity) {
		super(activity,R.style.black_background_dialog_style);
		this.activity = activity;
		this.fees = new ArrayList<>();
	}

	/**
	 * 更新按钮的状态
	 */
	public final void updateCommitState(){
		// Both the adapter and commit are null until onCreate, so calls made before the dialog is
		// shown only change the lists; onCreate calls this method again afterwards.
		if (adapter!=null){
			adapter.notifyDataSetChanged();
		}
		//加入列表里为空 确认按钮灰色 点击不能点
		boolean enable = !StringUtils.isEmptyList(selectedFees);
		if (commit!=null){
			// With no fees selected, enable is false, so the button gets nB0BCC6 and ignores
			// clicks; selecting one fee switches it to n14DB4D and enables it.
			commit.setBgColor(ResourceUtils.getColor(enable?R.color.n14DB4D:R.color.nB0BCC6));
			commit.setEnabled(enable);
		}
	}

	/**
	 * Replaces both lists; a null argument leaves them empty and the commit button disabled.
	 */
	public ChoseExtraServiceFeeDialog setFees(List<CommonSolteRiaFeeBean>fee){
		fees.clear();
		selectedFees.clear();
		if (fee!=null){
			this.fees.addAll(fee);
			for (CommonSolteRiaFeeBean fees:this.fees){
				// For three fees with default flags 1, 0 and 1, the first and third start out
				// checked.
				if (fees.getDefaultFlag()==1){
					selectedFees.add(fees);
				}
			}
		}
		updateCommitState();
		return this;
	}


	/**
	 * 初始化dialog recycler
	 */
	public final void initRecycler(){
		Window window = getWindow();
		window.setWindowAnimations(R.style.popwin_anim_style);  // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// Full display width and content height, anchored to the bottom by the gravity set below.
		wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		window.setGravity(Gravity.BOTTOM);

		recycler.setLayoutManager(new LinearLayoutManager(activity));
		recycler.addItemDecoration(new DividerItemDecoration3(1, DividerItemDecoration3.DividerType.MIDDLE));
		adapter = new RecycleViewCommonAdapter<CommonSolteRiaFeeBean>(activity,R.layout.item_chose_extra_service_fee,fees) {
			@Override
			public void convert(ViewHolder holder, CommonSolteRiaFeeBean fee, int pos) {
				holder.setText(R.id.name,fee.getName());
				holder.setText(R.id.money,fee.getValue());
				// The check mark mirrors selectedFees, so notifyDataSetChanged after each
				// selection change keeps every row in step.
				holder.setChecked(R.id.chose,selectedFees.contains(fee));
				String title = fee.getTitle();
				// The sub name shows the first element splitToList returns for the title and "@",
				// or an empty string if it returns none. An empty title hides both the sub name
				// and its jump link.
				List<String>titles = StringUtils.splitToList(title,"@");
				holder.setText(R.id.sub_name,titles.size()>0?titles.get(0):"");
				holder.setVisible(R.id.sub_name,!StringUtil.isEmpty(title));
				holder.setVisible(R.id.sub_name_jump,!StringUtil.isEmpty(title));
				holder.setOnClickListener(R.id.sub_name_jump, new DebouncedClickListener2() {
					@Override
					public void onNoDoubleClick(View v) {
						onDetailClick();
					}
				});
			}
		};
		adapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Toggles the tapped fee, so a checked fee becomes unchecked and the reverse, then
				// refreshes the list and the button.
				CommonSolteRiaFeeBean fee = fees.get(position);
				if (selectedFees.contains(fee)){
					selectedFees.remove(fee);
				}else {
					selectedFees.add(fee);
				}
				updateCommitState();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		recycler.setAdapter(adapter);
	}

	/**
	 * Replaces whatever setFees preselected; passing null clears the selection.
	 */
	public ChoseExtraServiceFeeDialog setSelectedFees(List<CommonSolteRiaFeeBean>fees){
		selectedFees.clear();
		if (fees!=null){
			selectedFees.addAll(fees);
		}
		updateCommitState();
		return this;
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chose_extra_service_fee);
		ButterKnife.bind(this);
		// initRecycler uses the recycler bound just above.
		initRecycler();
		updateCommitState();
	}

	@OnClick({R.id.commit,R.id.cancel,R.id.close_bottom_layout_iv})
	@SensorsDataInstrumented
	public void onClick(View v){
		switch (v.getId()){
			case R.id.close_bottom_layout_iv:
				dismiss();
				break;
			case R.id.commit:
				// Passes the selectedFees field itself to onConfirm, then closes the dialog.
				onConfirm(selectedFees);
				dismiss();
				break;
			case R.id.cancel:
				// Cancel clears the selection first, so onConfirm receives an empty list instead
				// of the earlier choice.
				setSelectedFees(null);
				onConfirm(selectedFees);
				dismiss();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public abstract void onConfirm(List<CommonSolteRiaFeeBean>fees);
	public abstract void onDetailClick();
}
