/*
 * Shows the user's bound credit cards and routes them to BindCreditActivity to add or change one.
 * Each onResume shows the wait dialog and calls getMyCreditList, which requests the list through
 * ApiClient with two callbacks. The success callback converts the response's "creditCardList"
 * entry into entities and shows either the list or an empty-state layout. The failure callback
 * shows a no-data layout instead. Pull-to-refresh is disabled, so onResume is the only place that
 * reloads the list.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.entity.CreditListEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.CreditListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ManageCreditActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	private PullToRefreshListView listView;
	private CreditListAdapter creditListAdapter;
	/**
	 * Replaced by each successful response; it may be null after parsing.
	 */
	private List<CreditListEntity> creditList = new ArrayList<CreditListEntity>();
	private CreditListEntity selectedCredit;
	private TextView changeCreditText;
	private RelativeLayout noCreditListLayout, noDataLayout;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_manage_credit);
	}

	@Override
	public void findViewById() {
		changeCreditText = (TextView) findViewById(R.id.manage_change_credit_tv);
		noCreditListLayout = (RelativeLayout) findViewById(R.id.no_credit_list_layout);
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);

		listView = (PullToRefreshListView) findViewById(R.id.list);

		// The adapter starts with no items and is filled only through clear and addAll in the
		// success callback.
		creditListAdapter = new CreditListAdapter(this, R.layout.adapter_credit_list_item,
				null);
		listView.setAdapter(creditListAdapter);

		// With the pull gesture disabled, onRefresh is never triggered, but onRefreshComplete is
		// still called in the success callback.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		createWaitDialog();
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means cards bound in BindCreditActivity show up on return;
		// waitDialog must already exist from createWaitDialog in findViewById.
		waitDialog.show();
		getMyCreditList();
	}

	@Override
	public void initListener() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		noCreditListLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ManageCreditActivity.this,
						BindCreditActivity.class);
				// The empty-state path passes businessType "3", while the change link below passes
				// "5".
				intent.putExtra("businessType", "3");
				startActivity(intent);
			}
		});
		changeCreditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ManageCreditActivity.this,
						BindCreditActivity.class);
				intent.putExtra("businessType", "5");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	private Response.Listener<ResponseEntity> creditListCallback = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity entity) {
			dismissWaitDialog();
			listView.onRefreshComplete();
			// Serializes the modelData value back to JSON text and parses it as a list, so
			// whatever structure the response holds becomes typed CreditListEntity objects.
			creditList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(entity.modelData.get("creditCardList")),
					CreditListEntity.class);
			// Clearing before the branch ensures an empty or null result leaves no old rows
			// behind.
			creditListAdapter.clear();
			if (creditList != null && creditList.size() > 0) {
				noCreditListLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				changeCreditText.setVisibility(View.VISIBLE);
				creditListAdapter.addAll(creditList);
				creditListAdapter.notifyDataSetChanged();
			} else {
				noCreditListLayout.setVisibility(View.VISIBLE);
				changeCreditText.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
			}
		}
	};
	private ErrorListener errorCallback= new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			dismissWaitDialog();
			noCreditListLayout.setVisibility(View.GONE);
			changeCreditText.setVisibility(View.GONE);
			// Only the no-data layout stays visible, and the shared commonErrorListener then
			// handles the error itself.
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			commonErrorListener.onError(error);
		}
	};

	public void getMyCreditList() {
		ApiClient.getCreditCardList(this, creditListCallback, errorCallback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
