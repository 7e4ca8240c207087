/*
 * Runs the screen where a user picks a reason for cancelling or returning an order and submits it.
 * initViews reads the intent extras and sets the titles. Unless the type is VEHICLE_NOT_AVAILABLE,
 * it creates the presenter and hands it cancelType and cancelFrom; otherwise it shows only the
 * no-reward layout. showData fills the list and preselects the first reason type. Click and
 * reason-text callbacks then keep problemTypeId, createWorksheetFlag, reasonContent and the commit
 * button's enabled state in step. The commit click passes these to the presenter, and
 * reportSuccess shows a toast and returns to HomeActivity.
 */
package com.jaldelin.dalvivo.module.lanlavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.adapter.CancelOrderAdapter;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderBean;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderModel;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderSubModel;
import com.jaldelin.dalvivo.module.lanlavia.view.KeyboardHeightObserver;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.rental.widget.SpanUtils;

import lanlavia.CancelOrderPresenter;

import contracts.OrderCancelContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.HttpRequester;

public class CancelOrderActivity extends BaseActivity<CancelOrderPresenter> implements
        OrderCancelContract.CancelOrderView, ScreenAutoTracker {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tv_back_home)
    public TypefaceTextView tvBackHome;
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;
    @BindView(R.id.img_cancelTop)
    public ImageView imgCancelTop;
    @BindView(R.id.tv_orderTitle)
    public TypefaceTextView tvOrderTitle;
    @BindView(R.id.tv_choiceCount)
    public TypefaceTextView tvChoiceCount;
    @BindView(R.id.rl_topCancelInfo)
    public RelativeLayout rlTopCancelInfo;
    @BindView(R.id.Lottie_problem_report_icon)
    public LottieAnimationView LottieProblemReportIcon;
    @BindView(R.id.lin_robot)
    public RelativeLayout linRobot;
    @BindView(R.id.tv_whyCancelText)
    public TypefaceTextView tvWhyCancelText;
    @BindView(R.id.tv_whyCancelTextTips)
    public TypefaceTextView tvWhyCancelTextTips;
    @BindView(R.id.include_cancelInfo)
    public RelativeLayout includeCancelInfo;
    @BindView(R.id.rc_showCancelInfo)
    public RecyclerView rcShowCancelInfo;
    @BindView(R.id.tv_commitBtn)
    public TypefaceTextView tvCommitBtn;
    @BindView(R.id.rl_cancelLayout)
    public RelativeLayout rlCancelLayout;
    @BindView(R.id.sll_view)
    public ScrollView sllView;
    @BindView(R.id.rl_commitView)
    public RelativeLayout rl_commitView;
    @BindView(R.id.rela_bg)
    public RelativeLayout rela_bg;
    @BindView(R.id.lin_no_reward)
    public LinearLayout lin_no_reward;

    /**
     * List adapter for the reason types, created in initData2; the keyboard callbacks, click
     * handlers, showData and commit all go through it.
     */
    public CancelOrderAdapter adapter;

    /**
     * Index of the last clicked type; the click handler uses it to clear the previous selection,
     * so it must stay a valid index into the adapter's data.
     */
    public int selectedPosition = 0;
    /**
     * Latest text from OnReasonChangedListener, sent as the reason on commit.
     */
    public String reasonContent = "";
    /**
     * typeId of the selected type, sent on commit and compared with the template id to pick the
     * commit-enabling rule.
     */
    public String problemTypeId = "";
    public String orderId = "";
    public String extraInfo = "";
    public String cancelCount = "";
    public String cancelType = "";
    public String cancelFrom = "";
    /**
     * ifCreateWorksheet value of the type clicked or preselected last, sent on commit.
     */
    public String createWorksheetFlag = "";
    /**
     * Number of reason types listed after the template type, set by showData; it stays 0 if no
     * template type is present.
     */
    public int tailItemCount;
    /**
     * Height counted for each trailing type when sizing the keyboard padding.
     */
    public float itemHeight = ResourceUtils.getDimension(R.dimen.dimen_45_dip);
    public int scrollHeight = 0;

    @Override
    public void initViews() {

        // Any of these extras may be null; the TextUtils checks below treat null as empty or
        // unequal, so a null cancelType gets the second set of texts.
        cancelType = getIntent().getStringExtra("bundle_cancel_order_type");
        cancelFrom = getIntent().getStringExtra("bundle_cancel_order_type_from");
        cancelCount = getIntent().getStringExtra("bundle_cancel_order_count");
        orderId = getIntent().getStringExtra("orderid");
        String type = getIntent().getStringExtra("type");
        // TextUtils.equals is null-safe, so a missing "type" extra takes the normal cancel path.
        if (!TextUtils.equals(type, Constants.VEHICLE_NOT_AVAILABLE)) {
            if (!TextUtils.isEmpty(cancelType) && cancelType.equals("1")) {
                tvOrderTitle.setText(getString(R.string.cancel_order_text_for_title));
                tvWhyCancelText.setText(getString(R.string.cancel_order_text_why_cancel));
                tvWhyCancelTextTips.setText(getString(R.string.tell_us_why_cancel_text));

            } else {
                tvOrderTitle.setText(getString(R.string.cancel_order_free_text_for_title));
                tvWhyCancelText.setText(getString(R.string.cancel_order_free_text_why_back));
                tvWhyCancelTextTips.setText(getString(R.string.tell_us_why_back_text));
            }
            // The presenter exists only on this path; the other path hides the commit view, so the
            // commit click that uses it cannot be reached there.
            presenter = new CancelOrderPresenter(this);
            presenter.saveCancelReason(cancelType, cancelFrom);
        } else {
            tvOrderTitle.setText(getString(R.string.free_return_car_success));
            rl_commitView.setVisibility(View.GONE);
            sllView.setVisibility(View.GONE);
            rela_bg.setVisibility(View.GONE);
            lin_no_reward.setVisibility(View.VISIBLE);
        }

        // Formats the count into the title string and colours the count text inside it; with no
        // count the view keeps its layout text.
        if (!TextUtils.isEmpty(cancelCount)) {
            String cncelStr = getString(R.string.cancel_order_count_text_for_title, cancelCount);
            tvChoiceCount.setText(SpanUtils.highlight(cncelStr, cancelCount, 0, R.color.n14DB4D));
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Commit stays disabled until a reason-change callback reports non-empty text.
        tvCommitBtn.setClickable(false);
        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                // Keyboard hidden: shrinks the extra list padding back to 1.
                adapter.setBottomPadding(1);
            }

            @Override
            public void onKeyboardShown(int height) {
                if (adapter != null) {
                    // Pad the list bottom so the reason input stays above the keyboard
                    float t = ResourceUtils.getDimension(R.dimen.dimen_102_dip) + itemHeight * tailItemCount;
                    scrollHeight = (int) t;

                    // i is the space the tail content needs minus the keyboard height. Example:
                    // t=540px and keyboard 800px give i=-260, so the list gets 260px padding and
                    // scrolls to the bottom. With a 500px keyboard, i=40 is under 100, so it only
                    // scrolls. With a 300px keyboard, i=240 and nothing changes.
                    int i = scrollHeight - height;
                    if (i <= 0) {
                        adapter.setBottomPadding((int) (height - t));
                        // Posting waits until the new padding has been laid out before scrolling
                        // to the end.
                        sllView.post(new Runnable() {
                            @Override
                            public void run() {
                                sllView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    } else if (i < 100) {
                        sllView.post(new Runnable() {
                            @Override
                            public void run() {
                                sllView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });
        rcShowCancelInfo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CancelOrderAdapter(this, null);
        rcShowCancelInfo.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<CancelOrderModel>() {
            @Override
            public void onItemClick(CancelOrderModel model, int position) {
                // Clicking a different type clears the old type and all its sub-problem
                // selections, then selects the new one. Commit is disabled again because the
                // reason has to be picked anew.
                if (position != selectedPosition) {
                    List<CancelOrderModel> data = adapter.getData();
                    if (data != null) {
                        CancelOrderModel oldModel = data.get(selectedPosition);
                        oldModel.setItemSelect(false);
                        List<CancelOrderSubModel> listProblem = oldModel.getListProblem();
                        if (listProblem != null && listProblem.size() > 0) {
                            for (CancelOrderSubModel s :
                                    listProblem) {
                                s.setSelected(false);
                            }
                        }

                        // The position is passed as the change payload, so the adapter can rebind
                        // just that row.
                        adapter.notifyItemChanged(selectedPosition, selectedPosition);

                        tvCommitBtn.setBackgroundResource(R.drawable.bg_ced4d9_btn);
                        tvCommitBtn.setClickable(false);
                        problemTypeId = model.getTypeId();
                        createWorksheetFlag = model.getIfCreateWorksheet();
                        model.setItemSelect(true);
                        adapter.notifyItemChanged(position, position);
                    }
                } else {
                    if (model.isItemSelect()) {
                        createWorksheetFlag = model.getIfCreateWorksheet();
                        model.setItemSelect(false);
                        adapter.notifyItemChanged(position, position);
                    } else {
                        problemTypeId = model.getTypeId();
                        createWorksheetFlag = model.getIfCreateWorksheet();
                        model.setItemSelect(true);
                        adapter.notifyItemChanged(position, position);
                    }

                }
                // Updated even on deselect, so the next click on another row clears this one.
                selectedPosition = position;
            }
        });

        adapter.setOnReasonChangedListener(new CancelOrderAdapter.OnReasonChangedListener() {
            @Override
            public void onReasonChanged(String reasonContent) {
                CancelOrderActivity.this.reasonContent = reasonContent;
                // For the template type both the reason passed in and the adapter's other-reason
                // text must be non-empty to enable commit; for any other type the reason alone is
                // enough. A null problemTypeId counts as a non-template type.
                if (!TextUtils.isEmpty(reasonContent) && "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O".equals(problemTypeId)) {
                    // The adapter's other-reason text is read at callback time, not cached.
                    String otherReason = adapter.getReasonContent();
                    if (!TextUtils.isEmpty(reasonContent) && !TextUtils.isEmpty(otherReason)) {
                        tvCommitBtn.setBackgroundResource(R.drawable.recommend_to_build_btn_bg);
                        tvCommitBtn.setClickable(true);
                    } else {
                        tvCommitBtn.setBackgroundResource(R.drawable.bg_ced4d9_btn);
                        tvCommitBtn.setClickable(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(reasonContent)) {
                        tvCommitBtn.setBackgroundResource(R.drawable.recommend_to_build_btn_bg);
                        tvCommitBtn.setClickable(true);
                    } else {
                        tvCommitBtn.setBackgroundResource(R.drawable.bg_ced4d9_btn);
                        tvCommitBtn.setClickable(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_cancel_order_layout;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_qxdd");
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it also opens HomeActivity and finishes.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        HttpRequester.update("");
    }

    @OnClick({R.id.back, R.id.tv_commitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.tv_commitBtn:

                // The other-reason text is taken from the adapter at click time and sent with the
                // six stored values.
                String otherReason = adapter.getReasonContent();

                presenter.submitCancelOrder(orderId, problemTypeId, reasonContent, otherReason, cancelType, cancelFrom, createWorksheetFlag);
                break;
        }
    }

    @Override
    public void showData(CancelOrderBean data) {
        List<CancelOrderModel> idList = data.getList();
        if (idList != null && idList.size() > 0) {
            // Resets the selection to the first type, because the list is being replaced.
            selectedPosition = 0;
            idList.get(0).setItemSelect(true);
            problemTypeId = idList.get(0).getTypeId();
            createWorksheetFlag = idList.get(0).getIfCreateWorksheet();

            if (idList.size() > 0) {
                for (int i = 0; i < idList.size(); i++) {
                    CancelOrderModel model = idList.get(i);
                    String typeId = model.getTypeId();
                    List<CancelOrderSubModel> listProblem = model.getListProblem();
                    if (listProblem != null && listProblem.size() > 0) {
                        for (int j = 0; j < listProblem.size(); j++) {
                            // Each sub-problem is given its index and its parent's typeId, so the
                            // adapter can map it back to its type.
                            listProblem.get(j).setItemPosition(j);
                            listProblem.get(j).setHaveTypeId(typeId);
                        }


                    }
                }

            }

            // Swaps in the new list and redraws every row.
            adapter.replace(idList);
            adapter.notifyDataSetChanged();

            // The template type keeps only a single "other" sub-item; remember how many types follow it
            int size = idList.size();
            for (int i = 0; i < idList.size(); i++) {

                String typeId = idList.get(i).getTypeId();

                if (!TextUtils.isEmpty(typeId) && typeId.equals("CUSTOMERSERVICE_REPORT_TEMPLATE_P_O")) {
                    // Example: 5 types with the template at index 2 give tailItemCount = 5-2-1 =
                    // 2; at index 4 it gives 0.
                    if (size == i + 1) {
                        tailItemCount = 0;
                    } else {
                        tailItemCount = size - i - 1;
                    }

                    // The template type's sub-items are replaced by one built item with the detail
                    // id CUSTOMERSERVICE_REPORT_TEMPLATE_P_A_C. The break means only the first
                    // template type is changed.
                    CancelOrderSubModel cancelOrderSubModel = new CancelOrderSubModel();
                    cancelOrderSubModel.setDetailId("CUSTOMERSERVICE_REPORT_TEMPLATE_P_A_C");
                    cancelOrderSubModel.setDetailName("其他");
                    List<CancelOrderSubModel> listProblem = idList.get(i).getListProblem();
                    listProblem.clear();
                    listProblem.add(cancelOrderSubModel);

                    break;
                }
            }

        }
    }

    @Override
    public void reportSuccess() {
        // On success, shows a toast and then leaves for HomeActivity.
        DialogUtil.ToastMessage(R.string.cancel_order_commit_text);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent over rlCancelLayout.
        StatusBarUtil.setTranslucentForImageView(this, rlCancelLayout);
    }
}
