/*
 * Shows a list of paid installment bill items in a vertical RecyclerView and switches between a
 * no-data view and the content view. The adapter is built in onCreateImpl over the fragment's own
 * data list. setData later clears and refills that same list in place and notifies the adapter.
 * setData can run before or after onCreateImpl, because the adapter null check and the visibility
 * check in both paths cover either order.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragmentWithLayout;
import com.jaldelin.dalvivo.module.solteria.adapter.InstallPayAdapter;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;

import common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 已支付列表
 */
public class InstallPayedFragment extends BaseMvpFragmentWithLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * This instance is handed to the adapter; it is only cleared and refilled, never reassigned.
     */
    public List<InstallPayBean.InstallBillItem> data = new ArrayList<>();

    private RecycleViewCommonAdapter<InstallPayBean.InstallBillItem> adapter;

    public InstallPayedFragment(){}

    public static InstallPayedFragment newInstance() {
        return new InstallPayedFragment();
    }

    /**
     * An empty list shows the no-data view and hides the content. Nothing changes while
     * baseUiHelper is still null.
     */
    public void checkShowContent(){
        boolean show = !StringUtils.isEmptyList(data);
        if (baseUiHelper != null) {
            baseUiHelper.setNoDataVisible(!show)
                    .setContentVisible(show);
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {

        // Runs first so an empty list shows the no-data state before the adapter exists.
        checkShowContent();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selection changes are ignored here because the override body is empty.
        adapter = new InstallPayAdapter(getContext(), data, false) {
            @Override
            public void onSelectionChanged(List<InstallPayBean.InstallBillItem> itemList) {

            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_install_payed;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Replaces the shown items with data.getPaidList(), and an empty paid list leaves the view
     * empty. A null argument throws before clear(), so the exception is only logged and the
     * previous items stay.
     */
    public void setData(InstallPayBean data){
        try {
            List<InstallPayBean.InstallBillItem> dataList = data.getPaidList();
            this.data.clear();
            if (! StringUtils.isEmptyList(dataList)) {
                this.data.addAll(dataList);
            }
            // The adapter is null until onCreateImpl runs; the list is still filled, so it holds
            // the items when the adapter is built.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            checkShowContent();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
