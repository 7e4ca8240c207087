/*
 * Runs a screen that lists messages in a pull-to-refresh list and gets its data through a
 * MessagePresenter. A pull-down or the automatic refresh calls loadMessages(true), and the
 * presenter answers through setRefreshData, which replaces the adapter's rows. A pull-up calls
 * loadMessages(false), and setLoadMoreData appends to the rows. The presenter also switches
 * between the list and the no-data panel, turns paging on or off, and reports through onDataResult
 * which spinner to stop.
 */
package com.jaldelin.dalvivo.module.message.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import messagecontract.MessageContract;
import message.MessagePresenter;
import com.jaldelin.dalvivo.module.message.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MyBaseAdapterRecyclerView.OnItemClickListener, MessageContract.MessageView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.lin_no_data)
    LinearLayout mLinNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_Title)
    TextView mTvTitle;

    private MessageAdapter mAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_message;
    }


    @Override
    public void initData2(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.message));
        mRefreshLayout.setOnRefreshLoadMoreListener(MessageActivity.this);
        // Paging starts disabled, so pull-up does nothing until the presenter calls canLoadMore.
        noMoreData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(MessageActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvMessage.setLayoutManager(layoutManager);
        // The adapter starts with no list; all rows arrive later through replace or add.
        mAdapter = new MessageAdapter(null);
        mRvMessage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void setStatusBar() {
        // Only Oppo ROMs below API 23 skip this; every other device gets the light status bar and
        // fixed colour.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            //黑色字体
            StatusBarUtil.setLightMode(MessageActivity.this);
            StatusBarUtil.setColorNoTranslucent(MessageActivity.this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public void initViews() {

        // The presenter must exist before onBindData runs, because autoRefresh leads to onRefresh,
        // which calls the presenter.
        presenter = new MessagePresenter(this);
    }

    @Override
    protected void onBindData() {
        // Starts the refresh animation and fires onRefresh, which makes the first load.
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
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
    public void setRefreshData(List<MessageBean> data) {
        // Replaces the adapter's rows with the first page of results.
        mAdapter.replace(data);

    }

    @Override
    public void setLoadMoreData(List<MessageBean> data) {
        // Appends the next page to the rows already shown.
        mAdapter.add(data);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setEnableLoadMore(false);

    }


    @Override
    public void canLoadMore() {
        mRefreshLayout.setEnableLoadMore(true);

    }

    @Override
    public void onDataResult(boolean success) {
        // The flag only picks which spinner to stop: true ends the refresh animation and false
        // ends the load-more animation.
        if (success) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the next page, whose result comes back through setLoadMoreData.
        presenter.loadMessages(false);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks for a reload from the start, whose result comes back through setRefreshData.
        presenter.loadMessages(true);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Taps on rows with no data are ignored.
        if (data == null) {
            return;
        }
        if (data instanceof MessageBean) {

        }
    }
}
