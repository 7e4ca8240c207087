/*
 * Shows a pull-to-refresh, paged list of MessageBean items through a MessageAdapter. A pull-down
 * calls loadMessages(true) and a pull-up calls loadMessages(false). The presenter answers with
 * setRefreshData to replace the list or setLoadMoreData to append to it, then with onDataResult to
 * stop the matching indicator. Load-more starts off and turns on only when canLoadMore is called.
 */
package com.jaldelin.dalvivo.module.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.message.adapter.MessageAdapter;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import messagecontract.MessageContract;

import message.MessagePresenter;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NoticeMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.MessageView, OnRefreshLoadMoreListener {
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
    private MessageAdapter adapter;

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
     * ActivityBean results belong to the event list, so they are ignored here.
     */
    @Override
    public void setRefreshEventData(List<ActivityBean> data) {


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMessages(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMessages(false);
    }

    /**
     * Unlike the event fragment, no switch to the list or the no-data panel happens here; that
     * panel changes only through empty and hasData.
     */
    @Override
    public void setRefreshData(List<MessageBean> data) {
        adapter.replace(data);
    }

    @Override
    public void setLoadMoreData(List<MessageBean> data) {
        adapter.add(data);
    }

    /**
     * The flag must match the request that ran: true stops the pull-down indicator, false stops
     * the load-more footer.
     */
    @Override
    public void onDataResult(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter(this);
    }

    /**
     * Load-more is off before the first refresh, so a pull-up cannot ask for a next page before
     * the first one arrives. The listener and the adapter are in place before autoRefresh fires
     * onRefresh.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        noMoreData();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvMessage.setLayoutManager(manager);
        adapter = new MessageAdapter(null);
        mRvMessage.setAdapter(adapter);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
