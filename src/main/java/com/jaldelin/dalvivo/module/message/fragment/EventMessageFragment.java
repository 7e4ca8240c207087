/*
 * Shows a pull-to-refresh list of ActivityBean items and switches between that list and a no-data
 * panel. onCreateImpl wires the refresh listener, turns load-more off, attaches a
 * MessageEventAdapter and starts a refresh. The refresh calls presenter.loadActivities, and the
 * presenter reports back through the MessageContract.MessageView callbacks, mainly
 * setRefreshEventData.
 */
package com.jaldelin.dalvivo.module.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.message.adapter.MessageEventAdapter;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import messagecontract.MessageContract;

import message.MessagePresenter;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EventMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.MessageView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_message)
    public RecyclerView mRvMessage;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.lin_no_data)
    public LinearLayout mLinNoData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    private MessageEventAdapter adapter;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadActivities();
    }

    /**
     * Load-more is switched off during setup, so this runs only after canLoadMore has been called;
     * it then reloads the same list a refresh does.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadActivities();
    }

    /**
     * This fragment lists ActivityBean items, so MessageBean results from the shared contract are
     * ignored here and in setLoadMoreData.
     */
    @Override
    public void setRefreshData(List<MessageBean> data) {

    }

    @Override
    public void setRefreshEventData(List<ActivityBean> data) {
        // A null or zero-length list shows the no-data panel without calling replace, so the
        // adapter keeps whatever it held before.
        if (data != null && data.size() > 0) {
            adapter.replace(data);
            hasData();
        } else {
            empty();
        }
        // Runs on both branches, so the refresh indicator stops even when nothing came back.
        mRefreshLayout.finishRefresh();
        // After every refresh result, empty or not, an intent with action "action.message.state"
        // is sent through LocalBroadcastManager, which delivers it only to receivers registered
        // inside this app's process.
        Intent intent = new Intent();
        intent.setAction("action.message.state");
        LocalBroadcastManager.getInstance((DalviVoApp.getMyApplication())).sendBroadcast(intent);
    }

    @Override
    public void setLoadMoreData(List<MessageBean> data) {


    }

    /**
     * Ends the refresh indicator and shows the list without reading the flag.
     */
    @Override
    public void onDataResult(boolean canLoadMore) {
        mRefreshLayout.finishRefresh();
        hasData();
    }

    @Override
    public void empty() {
        mRvMessage.setVisibility(View.GONE);
        mLinNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hasData() {
        mRvMessage.setVisibility(View.VISIBLE);
        mLinNoData.setVisibility(View.GONE);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void canLoadMore() {
        mRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * Both message fragments inflate this same layout, so they bind the same view ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter(this);
    }

    /**
     * The listener must be set before autoRefresh, or the automatic refresh would not reach
     * onRefresh, and the adapter must exist before any result arrives in setRefreshEventData.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        noMoreData();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvMessage.setLayoutManager(manager);
        adapter = new MessageEventAdapter(getActivity(), null);
        mRvMessage.setAdapter(adapter);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
