/*
 * Runs the quick-login screen's agreement row and keeps the fast login button enabled only while
 * the agreement checkbox is ticked. Creating the presenter also requests the login agreements, and
 * the answer arrives in onProtocolSuccess or onProtocolFail. A non-empty list becomes clickable
 * titles in mTvProtocol, and the joined contract ids are handed to the host LoginActivity. An
 * empty list or a failure hides the row and ticks the box for the user. Close and other-login taps
 * go through onViewClicked, which either broadcasts a close action and finishes or asks the host
 * to switch fragments.
 */
package com.jaldelin.dalvivo.module.login.activity;

import presenter.LoginFastPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.entity.ProtocolItem;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

import user.login.PrivacyProtocolContract;

public class LoginFastFragment extends BaseMvpFragment<LoginFastPresenter> implements PrivacyProtocolContract.PrivacyProtocolView {

    /**
     * These four views are filled in by LoginFastFragment_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.status_bar_guide)
    public Guideline statusBarGuide;
    @BindView(R.id.cb_protocol)
    public CheckBox mCbProtocol;
    @BindView(R.id.tv_protocol)
    public TypefaceTextView mTvProtocol;
    @BindView(R.id.lin_check_protocol)
    public LinearLayout mLinCheckProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_fast_new;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginFastPresenter(this);
        // The request is sent as soon as the presenter exists, so the agreement row may be rebuilt
        // at any time after the fragment is created.
        presenter.requestProtocol();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Runs 50 ms later on the guideline's message queue and moves the guideline down by the
        // status bar height, so the content below it starts under the status bar.
        statusBarGuide.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusBarGuide.setGuidelineBegin(StatusBarUtil.getStatusBarHeight(getContext()));
            }
        }, 50);

        // Each tick change re-evaluates the login button first, then tags the checkbox for Sensors
        // analytics and records it as a click.
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkLoginEnable();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(buttonView, new JSONObject().put("elementContent", "bt_ydbgx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 检查登录按钮是否可用
     */
    private void checkLoginEnable() {
        // The checkbox state alone decides the result: ticked enables the fast_login view held by
        // the base class's viewHolder, and unticked disables it.
        boolean isEnable = mCbProtocol.isChecked();
        viewHolder.setEnable(R.id.fast_login, isEnable);
    }

    /**
     * Handles taps on the close icon and on the other-login entry, which the view binding wires
     * here.
     */
    @OnClick({R.id.iv_close, R.id.fast_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The host activity's LOGIN_ACTION extra is copied into the local close broadcast
                // only when it is non-empty, so receivers can tell which login flow was closed.
                if (getActivity() != null){
                    String action = getActivity().getIntent().getStringExtra(Constants.LOGIN_ACTION);
                    Intent intent = new Intent();
                    intent.setAction("action.close");
                    if (!TextUtils.isEmpty(action)){
                        intent.putExtra(Constants.LOGIN_ACTION,action);
                    }
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_gban"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // finish() runs even when the fragment is detached and no broadcast was sent.
                finish();
                break;
            case R.id.fast_other:
                // Switches the host to its fragment at index 1. The tap does nothing when the host
                // is not a LoginActivity.
                LoginActivity activity = getLoginActivity();
                if (activity != null) {
                    activity.showFragment(1);
                }
                break;
        }
    }

    @Override
    public void onProtocolSuccess(PrivacyProtocolBean response) {
        // Results can arrive after the fragment has left its activity, and touching the views then
        // is skipped.
        if (getActivity() == null) {
            return;
        }
        if (response != null && response.getLoginContract() != null && response.getLoginContract().size() > 0) {
            mLinCheckProtocol.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Collects the non-empty contract ids joined with commas. For example, items with ids
            // 3 and 7 give "3,7".
            String protocols = null;
            // The tip text comes first and each agreement title follows it, so two items named A
            // and B display as tip + "A、B".
            ssb.append(ResourceUtils.getString(R.string.privacy_protocol_login_tips));
            for (int i = 0; i < response.getLoginContract().size(); i++) {
                final ProtocolItem item = response.getLoginContract().get(i);
                if (item != null) {
                    // An item with no contract id can still show its title, and an item with no
                    // title can still add its id.
                    if (!TextUtils.isEmpty(item.getContractId())) {
                        if (TextUtils.isEmpty(protocols)) {
                            protocols = item.getContractId();
                        } else {
                            protocols = protocols + "," + item.getContractId();
                        }
                    }
                    String title = item.getName();
                    if (!TextUtils.isEmpty(title)) {
                        SpannableStringBuilder tempSsb = new SpannableStringBuilder(title);
                        tempSsb.setSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {

                                // The tap opens WebActivity only when the item has a file URL. The
                                // click is reported to analytics either way.
                                if (!TextUtils.isEmpty(item.getFileUrl())) {
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url", item.getFileUrl());
                                    startActivity(intent);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Draws each title in the n02D644 colour without an underline. The
                                // transparent highlight and LinkMovementMethod set below let the
                                // spans react to taps without a tap highlight.
                                ds.setColor(ResourceUtils.getColor(R.color.n02D644));
                                ds.setUnderlineText(false);
                            }

                        }, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssb.append(tempSsb);
                        // The separator is decided by list position, so it is appended after every
                        // titled item except the one at the last index.
                        if (i != response.getLoginContract().size() - 1) {
                            ssb.append("、");
                        }
                    }

                }
            }
            mTvProtocol.setText(ssb);
            mTvProtocol.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
            mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            // The ids go to the host only when at least one was collected and the host is a
            // LoginActivity.
            if (!TextUtils.isEmpty(protocols) && getLoginActivity() != null) {
                getLoginActivity().setProtocols(protocols);
            }
        } else {
            // With no agreements to show, the box is ticked for the user. If the box was unticked,
            // this fires the checkbox listener, which enables login and records an analytics
            // click.
            mLinCheckProtocol.setVisibility(View.GONE);
            mCbProtocol.setChecked(true);
        }
    }


    /**
     * Returns null when the fragment is detached or hosted by another activity type, and callers
     * check for that.
     */
    public LoginActivity getLoginActivity() {
        if (getActivity() instanceof LoginActivity) {
            return (LoginActivity) getActivity();
        }
        return null;
    }

    @Override
    public void onProtocolFail() {
        if (getActivity() == null) {
            return;
        }
        // A failed request gets the same treatment as an empty list: the row is hidden and the box
        // is ticked, so the fast login button becomes usable.
        mLinCheckProtocol.setVisibility(View.GONE);
        mCbProtocol.setChecked(true);
    }
}
