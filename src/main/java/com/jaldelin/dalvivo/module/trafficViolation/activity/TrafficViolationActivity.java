/*
 * Shows the signed-in user's traffic violations as a list, with an optional payment header and a
 * guide note. initViews creates the CalmetecPresenter and asks it for data, onBindData sets up the
 * RecyclerView and its adapter, and setData fills the header, list and note from the CalmetecBean
 * it is given. setData calls violationAdapter.replace, so it needs the adapter that onBindData
 * creates. The bean setData stores in calmetecData is read later when the header is tapped. Header
 * visibility also picks the page name returned to the analytics tracker.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.trafficViolation.adapter.TrafficViolationAdapter;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecListBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.common.CustomTypefaceSpan;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;
import app.violation.contract.CalmetecContract;
import calmetec.CalmetecPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Router("trafficViolation")
public class TrafficViolationActivity extends BaseActivity<CalmetecPresenter> implements CalmetecContract.CalmetecView,ScreenAutoTracker {

    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.tv_Right)
    public TextView mTvRight;
    @BindView(R.id.tvh_tv_content)
    public TypefaceTextView mTvContent;
    @BindView(R.id.rl_tvh_view)
    public RelativeLayout mHeadView;
    @BindView(R.id.tv_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_warn)
    public TypefaceTextView mTvWarn;
    @BindView(R.id.atv_ll_content)
    public LinearLayout mLlContent;
    @BindView(R.id.lin_no_data)
    public LinearLayout mLlNoData;
    /**
     * Created with no items; setData swaps in the violation list through replace.
     */
    public TrafficViolationAdapter violationAdapter;
    /**
     * Holds the last non-null bean passed to setData; stays null until the first data arrives.
     */
    public CalmetecBean calmetecData;

    @Override
    public void initViews() {
        // The presenter is built from this view before the request, since requestDetail runs on
        // it.
        presenter = new CalmetecPresenter(this);
        presenter.requestDetail();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        mTvTitle.setText(ResourceUtils.getString(R.string.title_traffic_violation));
        mTvRight.setText(ResourceUtils.getString(R.string.processed));
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        //神策埋点(标记当页case的状态)
        return PageNameApi.getPageName(mHeadView.getVisibility()==View.VISIBLE?"grzx_jtwf_jnwflyj":"grzx_jtwf_lby");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Vertical layout, not reversed, so the first violation is at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        violationAdapter = new TrafficViolationAdapter(null);
        mRecyclerView.setAdapter(violationAdapter);
        // Each row tap hands its CalmetecListBean to openCalmetecDetail; the position is passed
        // along but not used there.
        violationAdapter.setOnItemClickListener((item, position) -> openCalmetecDetail(item,position));
    }


    private void openCalmetecDetail(CalmetecListBean listBean, int position) {
        // The detail screen gets orderId, carId and calmetecId from the tapped row.
        Intent intent = new Intent(this, TrafficViolationsDetailsActivity.class).putExtra("orderId", listBean.getOrderId()).putExtra("carId", listBean.getCarId()).putExtra("calmetecId", listBean.getCalmetecId());
        startActivity(intent);
    }

    @OnClick({R.id.rl_back,R.id.tv_Right,R.id.rl_tvh_view})
    public void onViewClicked(View view) {
        // Each case acts only when ThrottleGuard.shouldTrigger returns true for that same view id.
        switch (view.getId()) {
            case R.id.rl_back:
                if(ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    finish();
                }
                break;
            case R.id.rl_tvh_view:
                if(ThrottleGuard.shouldTrigger(R.id.rl_tvh_view)) {
                    //代处理的时候
                    if (calmetecData != null && calmetecData.isIncludeDIDI()) {
                        // If no data has loaded yet, calmetecData is null and the tap falls
                        // through to the payment screen.
                        showToast(calmetecData.calmetecProcessMsg);
                    } else {
                        // Taken when no data has loaded or isIncludeDIDI is false; when it is
                        // true, only the process message is shown as a toast.
                        Intent intent = new Intent(this, PaymentViolationAmountActivity.class);
                        // Tags the payment screen's intent with the name of this calling screen.
                        intent.putExtra("from", "TrafficViolationActivity");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_Right:
                if(ThrottleGuard.shouldTrigger(R.id.tv_Right)) {
                    startActivity(new Intent(this, ProcessedTrafficViolationActivity.class));
                }
                break;
        }
    }

    @Override
    public void getSerialNum(String ordersn) {

    }

    @Override
    public void getCalmetecDetail(CalmetecDetailBean detailBean) {

    }

    @Override
    public void getQueryCalmetec(QueryCalmetecBean queryCalmetecBean) {

    }

    @Override
    public void setData(CalmetecBean calmetecBean) {
        // A null bean changes nothing and keeps the previous calmetecData and views.
        if (calmetecBean != null) {
            calmetecData = calmetecBean;
            //修订交罚款
            if (calmetecBean.getIsShow() == 1) {
                // The header is shown only when isShow is 1; nothing here hides it again once it
                // is visible.
                mHeadView.setVisibility(View.VISIBLE);
                String title = ResourceUtils.getString(R.string.payment_of_illegal_performance_fee1);
                // index is where the second string starts inside the full title. For a title
                // "ABCDE" containing "CDE", index is 2: "AB" gets the text appearance span and
                // "CDE" gets the custom typeface.
                int index = title.indexOf(ResourceUtils.getString(R.string.payment_of_illegal_performance_fee));
                SpannableString ss = new SpannableString(title);
                ss.setSpan(new TextAppearanceSpan(this, R.style.Widget_GifView), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), index, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                mTvContent.setText(ss, TextView.BufferType.SPANNABLE);

            }
            //设置数据
            if (calmetecBean.getCalmetecList() != null && calmetecBean.getCalmetecList().size() > 0) {
                // A non-empty list shows the content area and hides the empty-state layout.
                mLlContent.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                violationAdapter.replace(calmetecBean.getCalmetecList());
            } else {
                // Reached for both a null list and an empty one.
                mLlContent.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                //无数据时隐藏提示内容
                mTvWarn.setVisibility(View.GONE);
            }
            //设置提示
            if (TextUtils.isEmpty(calmetecBean.getTrafficLawGuideContent()) || TextUtils.isEmpty(calmetecBean.getTrafficLawGuideTitle())) {
                // Hidden if either the title or the content is empty. This check runs after the
                // list branch, so it decides the warning's final visibility even when the list is
                // empty.
                mTvWarn.setVisibility(View.GONE);
            } else {
                // The title and the content go on separate lines.
                mTvWarn.setText(calmetecBean.getTrafficLawGuideTitle()+ "\n" + calmetecBean.getTrafficLawGuideContent());
                mTvWarn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_traffic_violation;
    }
}
