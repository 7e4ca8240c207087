/*
 * Runs the two-page real-name certification screen: page 0 holds an ID card fragment and page 1 a
 * driving license fragment. A photo source is chosen through TakePhotoDialog and
 * CameraPermissionCallback. The photo comes from a live scan, the gallery (takeSuccess) or a
 * camera activity (onNewIntent or onActivityResult). It passes through on-device OCR in
 * IDCardManager or DRManager, which fills idReqBean or drivingReqBean, is saved as a JPEG in the
 * external cache and is uploaded by the presenter. currentPosition is the shared switch that
 * decides which fragment receives previews, uploads and upload results, so it must be set before
 * each capture. The presenter reports back through showState, dealFail and the upload callbacks,
 * and face liveness through MegLive reports to onPreFinish and onDetectFinish.
 */
package com.jaldelin.dalvivo.module.certification;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.certification.fragment.BindDrivingLicenseFragment;
import com.jaldelin.dalvivo.module.certification.fragment.BindIdFragment;
import com.jaldelin.dalvivo.module.certification.view.TakePhotoDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroTotalBean;
import com.jaldelin.dalvivo.module.person.activity.BaseOcrNewActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.fragment.FragmentListPagerAdapter;
import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.FaceVerifier;
import app.common.RentalEventReporter;
import app.certification.CertificationPresenter;
import app.certification2.ReportEvents;

import dalravex.drcard.DRManager;
import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

/**
 * 实名认证
 */
@Router(value = {"authenticationPage/:position/:auto"}, intParams = {"position"})
public class CertificationActivity extends BaseOcrNewActivity<CertificationContract.CertificationPresenter> implements CertificationContract.CertificationView, PreCallback, DetectCallback, IDCardManager.PhotoCallBack, DRManager.PhotoCallBack , ScreenAutoTracker{
    // Not read anywhere in this class.
    public static final int REQUEST_CODE = 1208;
    public MegLiveManager megLiveManager;

    // Banner that setCustomNotification slides in and hides again after three seconds.
    @BindView(R.id.user_banner)
    public View banner;

    // Permission tip bar. Its visibility is driven by showPermissionInfo, hidePermissionInfo and
    // showPermissionTipRunnable.
    @BindView(R.id.ll_permissions_top_tip)
    public LinearLayoutCompat ll_permissions_top_tip;

    @BindView(R.id.mc_rl_tab1)
    public View idcardRl;
    @BindView(R.id.mc_rl_tab2)
    public View dirvingcardRl;
    @BindView(R.id.mc_tv_tab1)
    public TextView idcardTv;
    @BindView(R.id.mc_tv_tab2)
    public TextView dirvingcardTv;
    // Only one of the two indicator lines is visible. initViewPager shows the second one only when
    // the screen opens on page 1, and the animate methods branch on which line is visible.
    @BindView(R.id.mc_tv_indicatorLine)
    public View mcTvIndicatorLine;

    @BindView(R.id.mc_tv_indicatorLine2)
    public View mcTvIndicatorLine1;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.mc_iv_status1)
    public ImageView idcardIv;
    @BindView(R.id.mc_iv_status2)
    public ImageView dirvingcardIv;
    @BindView(R.id.tip)
    public View tip;

    // Dim layer passed to every DarkDialog as its top view. The dismiss listeners set it back to
    // GONE.
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    // Page that receives OCR data, local previews and upload results: 0 for the ID fragment, 1 for
    // the driving fragment. It is read from the intent and overwritten before each capture and by
    // the OCR callbacks.
    public int currentPosition = 0;
    public String parkingId="";
    public String fromPageId="banner";
    // The defaults above are replaced by whatever the intent carries, which is null when an extra
    // is absent. TextUtils.equals then treats a null isAuto as not equal to "1".
    public String isAuto = "0";
    // Set by reqState and checked in showState. When isAuto is "1", the next state refresh after a
    // successful face check turns into navigation instead of a UI update.
    public boolean refreshPending = false;
    public int carType = 0;
    public BindIdFragment idFragment;
    public BindDrivingLicenseFragment drivingFragment;
    // Latest certification state from the presenter. It is null until the first showState, and
    // until then updateTipVisibility hides the tip.
    public CertificationBean bean;

    // Guards the parking banner in showState so that the parking branch of the condition shows it
    // at most once.
    public boolean hasShownNotification=false;

    // Page the user is looking at, set in onPageSelected. Error dialogs compare their type with it
    // and are skipped for the other page.
    public int currentType=0; //0 ID 1 驾照
    public String orderId;
    public CustomerListBean customerListBean;

    @Override
    public void initViews() {
        // The presenter is created here, so any code that calls presenter before initViews runs
        // would fail.
        presenter=new CertificationPresenter(this,this);
        showProgressDialog();
        presenter.loadCertificationState();
        // Loading the state and clearing refreshPending before saveCertificationInfo means the
        // first state reply updates the UI and does not trigger the auto-navigation in showState.
        refreshPending = false;
        presenter.saveCertificationInfo(parkingId,"","");

        megLiveManager = MegLiveManager.getInstance();

        // Needs the views bound and currentPosition read from the intent, both done in initData2.
        initViewPager();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Views must be bound before initViewPager and the click handlers touch them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            currentPosition = intent.getIntExtra("position", 0);
            parkingId = intent.getStringExtra("parkingid");
            fromPageId = intent.getStringExtra("frompageid");
            isAuto = intent.getStringExtra("auto");
            orderId = intent.getStringExtra("orderid");
        }
        List<String> codeList = new ArrayList<>();
        codeList.add("GF007");
        codeList.add("GF009");
        // Loads the customer list asynchronously. Until onResult arrives, customerListBean is null
        // when it is passed to the customer service helpers.
        CustomerServiceHelper.fetchCustomerList("", "", "", codeList, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                customerListBean = bean;
            }
        });
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    // Builds the two pages in fixed order, ID at index 0 and driving at index 1. The index is the
    // value used everywhere as position or type.
    public final void initViewPager() {
        idFragment = new BindIdFragment();
        drivingFragment = new BindDrivingLicenseFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(idFragment);
        fragments.add(drivingFragment);

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        //设置数据
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Every page change resets refreshPending and asks the presenter to save or
                // refresh the info again, so a pending auto-navigation is dropped when the user
                // switches pages.
                currentType = position;
                refreshPending = false;
                presenter.saveCertificationInfo(parkingId, "", "");

                switch (position) {
                    case 0:
                        idcardRl.setSelected(true);
                        dirvingcardRl.setSelected(false);
                        idcardTv.setTextColor(getResources().getColor(R.color.nFF141E25));
                        dirvingcardTv.setTextColor(getResources().getColor(R.color.nFFA8B0B7));
                        animateIndicatorToId();
                        // Only the ID page case refreshes the tip here.
                        updateTipVisibility();
                        break;
                    case 1:
                        idcardRl.setSelected(false);
                        dirvingcardRl.setSelected(true);
                        idcardTv.setTextColor(getResources().getColor(R.color.nFFA8B0B7));
                        dirvingcardTv.setTextColor(getResources().getColor(R.color.nFF141E25));
                        animateIndicatorToDriving();

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


        // A limit of 3 with only two pages keeps both fragments alive, so callbacks can update the
        // page that is not visible.
        viewPager.setOffscreenPageLimit(3);
        try {
            // Wrapped in try so that an unexpected position from the router only logs a stack
            // trace. With position 1, the second indicator line is shown in place of the first,
            // which fixes which branch the animate methods take afterwards.
            viewPager.setCurrentItem(currentPosition);
            if (currentPosition == 1) {
                mcTvIndicatorLine1.setVisibility(View.VISIBLE);
                mcTvIndicatorLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (currentPosition) {
            case 0:
                idcardRl.setSelected(true);
                dirvingcardRl.setSelected(false);
                // The initial tab colours use different colour resources from the ones set in
                // onPageSelected.
                idcardTv.setTextColor(getResources().getColor(R.color.nFF272828));
                dirvingcardTv.setTextColor(getResources().getColor(R.color.n4b526a));
                break;
            case 1:
                idcardRl.setSelected(false);
                dirvingcardRl.setSelected(true);
                idcardTv.setTextColor(getResources().getColor(R.color.n4b526a));
                dirvingcardTv.setTextColor(getResources().getColor(R.color.nFF272828));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.mc_rl_tab1, R.id.mc_rl_tab2})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The analytics properties are set after onBackPressed, on the same clicked view,
                // before trackViewOnClick at the end.
                onBackPressed();
                try {
                    JSONObject properties = new JSONObject().put("elementContent", "bt_fhrk");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mc_rl_tab1: {
                int current = viewPager.getCurrentItem();
                // Switches page only when it is a different page. setCurrentItem also fires
                // onPageSelected, which updates the tab state.
                if (current != 0) {
                    viewPager.setCurrentItem(0);
                    animateIndicatorToId();
                }

                try {
                    JSONObject properties = new JSONObject().put("elementContent", "bt_sfzrz");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.id.mc_rl_tab2: {
                int current = viewPager.getCurrentItem();
                if (current != 1) {
                    viewPager.setCurrentItem(1);
                    animateIndicatorToDriving();
                }

                try {
                    JSONObject properties = new JSONObject().put("elementContent", "bt_jszrz");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
        // Runs for every click, after the branch-specific properties have been set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // The tip shows only when state is loaded and the current page's verification field is not
    // "1". A null bean hides it. Types other than 0 and 1 leave it unchanged.
    public final void updateTipVisibility() {
        switch (currentType) {
            case 0:
                ViewUtil.setVisibility(tip, bean != null && !bean.getVerifyCard().equals("1"));
                break;
            case 1:
                ViewUtil.setVisibility(tip, bean != null && !bean.getVerifyLicense().equals("1"));
                break;
            default:
                break;
        }
    }

    // When the second line is visible, it rests under the driving tab at translation 0. It is
    // moved left by the on-screen distance between the two tab texts; with the ID text at x=100
    // and the driving text at x=400, it moves to -300. Otherwise the first line returns to its
    // resting place under the ID tab.
    public final void animateIndicatorToId() {
        if (mcTvIndicatorLine1.getVisibility() == View.VISIBLE) {
            int[] position1 = new int[2];
            idcardTv.getLocationOnScreen(position1);

            int[] position2 = new int[2];
            dirvingcardTv.getLocationOnScreen(position2);

            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mcTvIndicatorLine1, "translationX", -(position2[0]-position1[0]));
            AnimatorSet set1 = new AnimatorSet();
            set1.play(animator1);
            set1.setDuration(300);
            set1.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.setDuration(300);
            set.start();
        }

    }

    // Mirror of animateIndicatorToId. The second line returns to 0 under the driving tab, or the
    // first line moves right by the distance between the tab texts, for example +300 for texts at
    // x=100 and x=400.
    public final void animateIndicatorToDriving() {
        if (mcTvIndicatorLine1.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mcTvIndicatorLine1, "translationX", 0f);
            AnimatorSet set1 = new AnimatorSet();
            set1.play(animator1);
            set1.setDuration(300);
            set1.start();
        } else {
            int[] position1 = new int[2];
            idcardTv.getLocationOnScreen(position1);

            int[] position2 = new int[2];
            dirvingcardTv.getLocationOnScreen(position2);

            ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", (position2[0]-position1[0]));
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.setDuration(300);
            set.start();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_certification;
    }

    @Override
    public void setStatusBar() {
        // White light status bar on every ROM other than Oppo, and on Oppo only from API 23.
        if ((!RomUtils.isOppo())
                || (Build.VERSION.SDK_INT >= 23)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#ffffff"));
        }
    }

    // Stores the state and refreshes the tip first. The rest runs only for a non-null state:
    // either the auto-navigation requested by reqState, or the icon, fragment and dialog updates
    // for both documents.
    @Override
    public void showState(CertificationBean bean) {
        this.bean= bean;

        updateTipVisibility();

        if (this.bean!=null){

            // Consumes the flag, so one refresh triggers at most one navigation. A license value
            // of "2" or "3" moves to the driving page; any other value starts HomeActivity.
            if (TextUtils.equals("1", isAuto) && refreshPending) {
                refreshPending = false;
                if (TextUtils.equals("2", this.bean.getVerifyLicense()) || TextUtils.equals("3", this.bean.getVerifyLicense())) {
                    viewPager.setCurrentItem(1);
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                }
            } else {
                // By && and || precedence, the parking, not-yet-shown and license or card "3"
                // checks are grouped together, and a card value of "2" on its own also shows the
                // banner, even when it has already been shown.
                if ((bean.isInParking()&&!hasShownNotification&&
                        (TextUtils.equals("2", this.bean.getVerifyLicense()) || TextUtils.equals("3", this.bean.getVerifyLicense()) ||
                        TextUtils.equals("3", this.bean.getVerifyCard())) ||
                        TextUtils.equals("2", this.bean.getVerifyCard()))){
                    hasShownNotification=true;
                    setCustomNotification();
                }

                // A license value outside the listed cases changes nothing. "3" and "4" leave the
                // status icon as it was.
                switch (this.bean.getVerifyLicense()) {
                    case "0":
                        dirvingcardIv.setVisibility(View.GONE);
                        drivingFragment.setState(0, "");
                        break;
                    case "1":
                        dirvingcardIv.setVisibility(View.VISIBLE);
                        dirvingcardIv.setImageResource(R.drawable.icon_deposit_done);
                        drivingFragment.setState(1, "");
                        break;
                    case "2": {
                        dirvingcardIv.setVisibility(View.VISIBLE);
                        dirvingcardIv.setImageResource(R.drawable.icon_remind_homepage);
                        int driveFailTypeFlag = this.bean.getLicenseFailTypeFlag();
                        // The fragment state and the dialog are applied only when there is a
                        // description. A flag of 1 picks the dialog with sample images, and any
                        // other flag picks the plain dialog. Both show only while the driving page
                        // (type 1) is current.
                        if (!TextUtils.isEmpty(this.bean.getVerifyLicenseDesc())) {
                            drivingFragment.setState(2, this.bean.getVerifyLicenseDesc());
                            if (driveFailTypeFlag == 1) {
                                showError_dialog(this.bean.getVerifyLicenseDesc(), 1);
                            } else {
                                showExampleError(this.bean.getVerifyLicenseDesc(), 1);
                            }
                        }
                        break;
                    }
                    case "3":
                        drivingFragment.setState(3, "");
                        break;
                    case "4":
                        int driveFailTypeFlag = this.bean.getLicenseFailTypeFlag();
                        if (!TextUtils.isEmpty(this.bean.getVerifyLicenseDesc())) {
                            drivingFragment.setState(4, this.bean.getVerifyLicenseDesc());
                            if (driveFailTypeFlag == 1) {
                                showError_dialog(this.bean.getVerifyLicenseDesc(), 1);
                            } else {
                                showExampleError(this.bean.getVerifyLicenseDesc(), 1);
                            }
                        }
                        break;
                    // "10" passes the description even when it is empty.
                    case "10":
                        drivingFragment.setState(10, this.bean.getVerifyLicenseDesc());
                        break;
                }

                //验证身份证
                switch (this.bean.getVerifyCard()) {
                    case "0": {
                        idcardIv.setVisibility(View.GONE);
                        idFragment.setState(0, "");
                        break;
                    }
                    case "1": {
                        idcardIv.setVisibility(View.VISIBLE);
                        idcardIv.setImageResource(R.drawable.icon_deposit_done);
                        idFragment.setState(1, "");
                        break;
                    }
                    case "2": {
                        idcardIv.setVisibility(View.VISIBLE);
                        idcardIv.setImageResource(R.drawable.icon_remind_homepage);
                        int cardFailTypeFlag = this.bean.getCardFailTypeFlag();
                        // Same rule as the license case, with type 0, so the dialog shows only
                        // while the ID page is current.
                        if (!TextUtils.isEmpty(this.bean.getVerifyCardDesc())) {
                            idFragment.setState(2, this.bean.getVerifyCardDesc());
                            if (cardFailTypeFlag == 1) {
                                showError_dialog(this.bean.getVerifyCardDesc(), 0);
                            } else {
                                showExampleError(this.bean.getVerifyCardDesc(), 0);
                            }
                        }

                        break;
                    }
                    case "3": {
                        idFragment.setState(3, "");
                        break;
                    }
                }
            }
            // Checked after either branch, including the auto-navigation branch, once both
            // documents report "1".
            if (this.bean.getVerifyCard().equals("1") && this.bean.getVerifyLicense().equals("1")) {
                idFragment.setNeedShowJump();
                drivingFragment.setNeedShowJump();
            }
        }
    }

    //显示错误对话框
    public final void showExampleError(String message,final int type){
        // Skipped when the activity is not attached or the user is on the other page, so the
        // message is shown only on its own page.
        if (isAttached() && (currentType == type)) {
            new DarkDialog.Builder(this)
                    .setTitle(getString(R.string.audit_failed))
                    .setMessage(getString(R.string.confirm_ok))
                    .setContent(message)
                    .setTopView(mDialogLayer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /* 图像识别错误信息提示对话框 */
    public final void showError_dialog(String message,final int type) {
        if (isAttached() && (currentType == type)) {
            // Inflated without a parent and handed to the dialog as its custom view.
            View view = LayoutInflater.from(CertificationActivity.this).inflate(R.layout.certificate_upload_dailog_layout, null);
            ImageView img_certificate = (ImageView) view.findViewById(R.id.img_certificate);
            ImageView img_wrong1 = (ImageView) view.findViewById(R.id.img_wrong1);
            ImageView img_wrong2 = (ImageView) view.findViewById(R.id.img_wrong2);
            ImageView img_wrong3 = (ImageView) view.findViewById(R.id.img_wrong3);

            RelativeLayout rlDriverTipsInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_driverTipsInfoLayout);
            TextView tvDriverTipsInfo = (TypefaceTextView) view.findViewById(R.id.tv_driverTipsInfo);

            // The sample images follow the page being viewed; type has already been checked equal
            // to currentType.
            if (currentType == 1) {
                img_certificate.setImageResource(R.drawable.img_drive_card_front);
                img_wrong1.setImageResource(R.drawable.img_drive_card_front_wrong1);
                img_wrong2.setImageResource(R.drawable.img_drive_card_front_wrong2);
                img_wrong3.setImageResource(R.drawable.img_drive_card_front_wrong3);
            } else {
                img_certificate.setImageResource(R.drawable.img_idcard_front);
                img_wrong1.setImageResource(R.drawable.img_idcard_front_wrong1);
                img_wrong2.setImageResource(R.drawable.img_idcard_front_wrong2);
                img_wrong3.setImageResource(R.drawable.img_idcard_front_wrong3);
            }

            // The tip row stays in its layout-defined state when the message is empty.
            if (!TextUtils.isEmpty(message)) {
                rlDriverTipsInfoLayout.setVisibility(View.VISIBLE);
                tvDriverTipsInfo.setText(message);
            }
            new DarkDialog.Builder(this)
                    .setCustomView(view)
                    .setTitle( getString(R.string.status_review_no_pass))
                    .setMessage(getString(R.string.report_again_text))
                    .setCancelText(getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setCancelVisible(true)
                    .setCanceledOnTouchOutside2(false)
                    .setTopView(mDialogLayer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                            // Before reopening capture, the retake is pointed at the front slot of
                            // the failing document: photo type 303 with scanning for the license,
                            // 101 for the ID card.
                            if (getCurrentType(CertificationActivity.this) == 1) {
                                drivingFragment.currentViewID = R.id.front;
                                startOrcCamera(303, true);
                            } else {
                                idFragment.currentViewID = R.id.bind_front;
                                startOrcCamera(101, true);
                            }
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                        }
                    }).setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialogLayer.setVisibility(View.GONE);
                }
            })
                    .create()
                    .show();

        }

    }

    // idType and driveType record how the last photo was taken: 0 for a live scan, 1 for gallery
    // or take-photo, 2 for a returned camera path. commitIdCard sends idType + 1, so a gallery
    // photo is reported as 2.
    public int idNum, driveNum, idType, driveType;

    // Live-scan ID result. A type of 1 fills the personal fields and updates the fragment name, 2
    // fills only the validity date, and any other type fills nothing but still saves and uploads
    // the image. A null result or a missing image uploads nothing and reports "0".
    @Override
    public void onRecSuccess(int i, EXIDCardResult exidCardResult) {
        idType = 0;
        if (exidCardResult != null && exidCardResult.stdCardIm != null) {
            if (exidCardResult.type == 1) {
                idReqBean.setOcr_cardID(exidCardResult.cardnum);
                idReqBean.setOcr_IDSex(exidCardResult.sex);
                idReqBean.setOcr_IDName(exidCardResult.name);
                idReqBean.setOcr_IDBirthday(exidCardResult.birth);
                idReqBean.setOcr_IDNation(exidCardResult.nation);
                idReqBean.setOcr_IDAddress(exidCardResult.address);
                idFragment.setIDName(exidCardResult);
            } else if (exidCardResult.type == 2) {
                idReqBean.setOcr_IDValidityDate(exidCardResult.validdate);
            }
            // Forced to 0 so that addUploadParams sends the image to the ID fragment.
            currentPosition = 0;
            // The file is named after the current time in milliseconds inside the external cache.
            // Directory creation errors are ignored and the write is attempted anyway.
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            try {
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
            } catch (Exception e) {

            }
            FileUtil.Bitmap2File(exidCardResult.stdCardIm, file);
            // The bitmap is recycled and the reference cleared right after it is written, so
            // nothing may use stdCardIm after this point.
            exidCardResult.stdCardIm.recycle();
            exidCardResult.stdCardIm = null;
            addUploadParams(file.getPath());


            ReportEvents.reportBindIdOcr("1");
        }else{
            ReportEvents.reportBindIdOcr("0");
        }
    }

    //人脸验证sdk是否初始化成功
    @Override
    public void onPreFinish(String token, int faceExitCode, String s) {
        hideProgressDialog();
        // 1000 is the only exit code treated as success. Any other code shows the retry dialog
        // with the SDK message as its key and reports the token, code and message.
        if (faceExitCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            setRetryDialog(s, 0);
            RentalEventReporter.getInstance().reportFaceIdError(token,faceExitCode,s);
        }
    }

    @Override
    public void onDetectFinish(String token, int exitCode, String s, String sourceImageFilePath) {
        // On success, the liveness image path and token go to the presenter together with orderId
        // and the customer list loaded in initData2. Any other exit code shows the retry dialog.
        if (exitCode == 1000) {
            presenter.submitDriverLicense(token, sourceImageFilePath,orderId,"GF007",customerListBean);
        } else {
            setRetryDialog(s, 0);
        }
    }

    // Type 1 keeps errMsg, uses a fixed title and offers retry. For any other type, errMsg is read
    // as an SDK error key and mapped to a title, a message and a button code: 0 confirm only, 1
    // retry, 2 call customer service. Unknown keys get the default title and code 2. USER_CANCEL
    // leaves the title empty, so no dialog is shown. For example, NETWORK_ERROR sets a title,
    // clears the message and uses code 1, giving retry and cancel buttons.
    @Override
    public void setRetryDialog(String errMsg, int type) {
        hideProgressDialog();
        String leftText = "";
        //按钮类型：0 确定，1 重试，2 致电客服
        int CODE = 2;

        if (type == 1) {
            leftText = "提示";
            CODE = 1;
        } else {
            switch (errMsg) {
                case "INVALID_BUNDLE_ID":
                    leftText = "认证错误(05)";
                    errMsg = "请及时联系客服";
                    break;
                case "NO_CAMERA_PERMISSION"://没有打开相机的权限
                    leftText = "识别失败";
                    errMsg = "没有打开相机的权限，请开启权限后重试";
                    CODE = 0;
                    break;
                case "FACE_INIT_FAIL"://sdk初始化失败
                    leftText = "认证错误(06)";
                    errMsg = "请及时联系客服";
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION"://无法读取写SD卡的权限
                    leftText = "识别失败";
                    errMsg = "无法读取写SD卡的权限，请开启权限后重试";
                    CODE = 0;
                    break;
                case "AUTHENTICATION_FAIL":
                    leftText = "识别失败";
                    errMsg = "请保证网络畅通或同步手机时间";
                    CODE = 0;
                    break;
                case "NETWORK_ERROR":
                    leftText = "请连接网络后重试";
                    errMsg = "";
                    CODE = 1;
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT"://该手机不支持人脸识别
                    leftText = "识别失败";
                    errMsg = "该手机不支持人脸识别，请更换手机重试";
                    CODE = 0;
                    break;
                case "DEVICE_NOT_SUPPORT":
                    leftText = "识别失败";
                    errMsg = "无法启动相机，请确认摄像头功能完好后重试";
                    CODE = 0;
                    break;
                case "ILLEGAL_PARAMETER"://传入参数异常
                    leftText = "认证错误(02)";
                    errMsg = "请及时联系客服";
                    break;
                case "BIZ_TOKEN_DENIED":
                    leftText = "认证错误(01)";
                    errMsg = "请及时联系客服";
                    break;
                case "REQUEST_FREQUENTLY"://服务器请求频率过高
                    leftText = "认证错误(04)";
                    errMsg = "";
                    CODE = 1;
                    break;
                case "USER_CANCEL"://用户取消
                    errMsg = "";
                    CODE = 1;
                    break;
                case "LIVENESS_TIME_OUT"://识别超时
                    leftText = "识别超时";
                    errMsg = "";
                    CODE = 1;
                    break;
                case "LIVENESS_FAILURE":
                case "GO_TO_BACKGROUND"://进入后台
                    leftText = "识别失败";
                    errMsg = "";
                    CODE = 1;
                    break;
                default:
                    leftText = "认证错误(03)";
                    errMsg = "请及时联系客服";
                    break;
            }
        }

        // A title is required. The dim layer is shown before the dialog, and its dismiss listener
        // hides it again.
        if (!TextUtils.isEmpty(leftText)) {
            mDialogLayer.setVisibility(View.VISIBLE);
            // Copied into a final local so the anonymous listener can read it. Retry goes back
            // through the permission confirm dialog rather than restarting detection directly.
            final int buttonType = CODE;
            new DarkDialog.Builder(this)
                    .setTitle(leftText)
                    .setContent(errMsg)
                    .setMessage(CODE == 0 ? "确定" : CODE == 1 ? "重试" : "致电客服")
                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                    .setCancelVisible(CODE != 0 ? true : false)
                    .setCanceledOnTouchOutside2(false)
                    .setTopView(mDialogLayer)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialogLayer.setVisibility(View.GONE);
                        }
                    })
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            if (buttonType == 0) {
                            } else if (buttonType == 1) {
                                showFaceConfirmDialog();
                            } else if (buttonType == 2) {
                                CustomerServiceHelper.showCustomerService(CertificationActivity.this, "GF009", customerListBean, "");
                            }
                            darkDialog.dismiss();
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    //身份证驾照扫描错误
    @Override
    public void onRecFailed(int arg0, Bitmap bitmap) {
        idType = 0;
        driveType = 0;
        ReportEvents.reportBindIdOcr("0");
        switch (currentPosition) {
            case 0:
                if (idFragment.currentViewID == R.id.bind_front) {
                    idReqBean.setOcr_cardID("");
                    idReqBean.setOcr_IDSex("");
                    idReqBean.setOcr_IDName("");
                    idReqBean.setOcr_IDBirthday("");
                    idReqBean.setOcr_IDNation("");
                    idReqBean.setOcr_IDAddress("");
                    idFragment.clearIDName();
                    isCloudIDOCR = true;
                } else {
                    idReqBean.setOcr_IDValidityDate("");
                }
                break;
            case 1:
                drivingReqBean.setOcr_licenseID("");
                drivingReqBean.setOcr_name("");
                drivingReqBean.setOcr_sex("");
                drivingReqBean.setOcr_nationality("");
                drivingReqBean.setOcr_birthday("");
                drivingReqBean.setOcr_address("");
                drivingReqBean.setOcr_fristDate("");
                drivingReqBean.setOcr_driverType("");
                drivingReqBean.setOcr_validityDate("");
                isCloudDROCR = true;
                break;
        }
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
        } catch (Exception e) {

        }
        FileUtil.Bitmap2File(bitmap, file);
        addUploadParams(file.getPath());
    }

    @Override
    public void onRecCanceled(int i) {

    }

    public File file;

    // Live-scan license result. All nine OCR fields are copied, the position is forced to 1 and
    // the image is uploaded. A null result or a missing image leaves everything unchanged and
    // reports nothing.
    @Override
    public void onRecSuccess(int i, EXDRCardResult exCardResult) {
        driveType = 0;
        if (exCardResult != null && exCardResult.stdCardIm != null) {
            drivingReqBean.setOcr_licenseID(exCardResult.szCardID);
            drivingReqBean.setOcr_name(exCardResult.szName);
            drivingReqBean.setOcr_sex(exCardResult.szSex);
            drivingReqBean.setOcr_nationality(exCardResult.szNation);
            drivingReqBean.setOcr_birthday(exCardResult.szBirth);
            drivingReqBean.setOcr_address(exCardResult.szAddress);
            drivingReqBean.setOcr_fristDate(exCardResult.szIssue);
            drivingReqBean.setOcr_driverType(exCardResult.szClass);
            drivingReqBean.setOcr_validityDate(exCardResult.szValid);
            currentPosition = 1;
            // Unlike the ID path, no parent directory is created before this write.
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileUtil.Bitmap2File(exCardResult.stdCardIm, file);
            exCardResult.stdCardIm.recycle();
            exCardResult.stdCardIm = null;
            addUploadParams(file.getPath());
        }
    }

    @Override
    public void noLicesence() {

    }

    @Override
    public void onPreStart() {

    }

    @Override
    public void onDestroy() {
        // Pending presenter requests and customer service work are released before the base class
        // tears down.
        if (presenter!=null){
            presenter.clearRequests();
        }
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    public String phoneNum;

    public String extraText;

    //提交身份证
    @Override
    public void commitIdCard() {
        idFragment.commitIdCard();
        showProgressDialog();
        presenter.bindIdCard(idReqBean, "0", idType + 1);
        if (idReqBean != null) {
            // Null-checked here, although the same bean was already passed to bindIdCard above.
            phoneNum = idReqBean.getUser_cardID();
        }
    }

    //需要更换手机号弹框
    @Override
    public void dealFail(int errorCode, String errorMsg, String phone) {
        new DarkDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.to_replace))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setContent(errorMsg)
                .setCancelVisible(true)
                .setTopView(mDialogLayer)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        Intent intent = new Intent(getActivity(), ModifyPhoneNumberActivity.class);
                        intent.putExtra("type", "CertificationActivityNew");
                        intent.putExtra("sim", phone);
                        startActivity(intent);
                        darkDialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        darkDialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void dealFail(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 1129://认证错误
                showViewID();
                break;
            case 1810://需致电客服
                new DarkDialog.Builder(this)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setMessage(getString(R.string.call_phone))
                        .setCancelText(ResourceUtils.getString(R.string.cancel))
                        .setContent(errorMsg)
                        .setCancelVisible(true)
                        .setTopView(mDialogLayer)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mDialogLayer.setVisibility(View.GONE);
                            }
                        })
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {
                               callServiceAndDismiss(darkDialog);
                            }
                        })
                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {
                                darkDialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case 1804: {
                // The positive button is the first label and the negative the second, matching the
                // onPositive and onNegative handlers below.
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg, getString(R.string.re_certification), getString(R.string.call_phone)).getBuilder()
                        .onPositive((dialog, which) -> {
                            showViewID();
                        })
                        .onNegative((dialog, which) -> {
                            CustomerServiceHelper.showCustomerService(CertificationActivity.this, "GF007", customerListBean, "");
                        }).show();
                break;
            }
            case 1805:
            case 1807: {
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg, getString(R.string.re_recognition), getString(R.string.call_phone)).getBuilder()
                        .onPositive((dialog, which) -> {
                            showViewFace();
                        })
                        .onNegative((dialog, which) -> {
                            CustomerServiceHelper.showCustomerService(CertificationActivity.this, "GF007", customerListBean, "");
                        }).show();
                break;
            }
            case 1806: {
                showViewID();
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg, getString(R.string.call_phone), getString(R.string.permission_cancel)).getBuilder()
                        .onPositive((dialog, which) -> {
                            CustomerServiceHelper.showCustomerService(CertificationActivity.this, "GF007", customerListBean, "");
                        })
                        .onNegative((dialog, which) -> {
                            finish();
                        }).show();
                break;
            }
            case 1802:
            case 1803:
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg, getString(R.string.i_know), "").getBuilder().show();
                break;
            default:{
                new DarkDialog.Builder(this)
                        .setCanceledOnTouchOutside2(false)
                        .setCancelVisible(false)
                        .setTopView(mDialogLayer)
                        .setTitle(getString(R.string.dalvivo_tips))
                        .setMessage(ResourceUtils.getString(R.string.i_know))
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {
                                darkDialog.dismiss();
                            }
                        })
                        .setContent(errorMsg)
                        .create()
                        .show();
            }
                break;
        }
    }

    private void callServiceAndDismiss(DarkDialog darkDialog) {
        CustomerServiceHelper.showCustomerService(CertificationActivity.this, "GF007", customerListBean, "");
        darkDialog.dismiss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String path = intent.getStringExtra("path");
            currentPosition = intent.getIntExtra("position", 0);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                switch (currentPosition) {
                    case 0:
                        // ID photos always go through OCR. For the driving page, a back-side slot
                        // is uploaded directly without recognition, and other slots are recognized
                        // first. Recognition results arrive in the onPhotoRec callbacks.
                        idType = 2;
                        IDCardManager.getInstance().recPhoto(bitmap, this);
                        break;
                    case 1:
                        driveType = 2;
                        if (drivingFragment != null) {
                            if (drivingFragment.currentViewID == R.id.back) {
                                addUploadParams(path);
                            } else {
                                DRManager.getInstance().recPhoto(bitmap, this);
                            }

                        }
                        break;
                }
            }
        }
    }

    /**
     * 跳转到人脸识别
     */
    @Override
    public void showViewFace() {
        showFaceConfirmDialog();
    }

    //跳转到身份证输入
    @Override
    public void showViewID() {
        idFragment.showViewID();
    }

    // Reopens capture for the given type and reuses the isScan value stored by the last
    // startOrcCamera.
    @Override
    public void onPermissionListener(int type) {
        startOrcCamera(type, isScan);
    }

    /**
     * 权限回调回来，需要隐藏提示信息
     */
    public void hidePermissionInfo() {
        // A delayed show that is still queued is cancelled first, so a tip scheduled less than 500
        // ms earlier never appears after the request has finished.
        AsyncTaskUtils.removeMainThreadTask(showPermissionTipRunnable);
        if (ll_permissions_top_tip != null&&ll_permissions_top_tip.getVisibility()!=View.GONE) {
            ll_permissions_top_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 权限需要提示时，显示提示信息
     * @param type 1 相册 2 相机
     */
    public void showPermissionInfo(int type) {
        // Does nothing while the tip is already visible. The text is set now, and the bar becomes
        // visible 500 ms later unless hidePermissionInfo cancels it first. A type other than 1 or
        // 2 keeps the previous text.
        if(ll_permissions_top_tip!=null&&ll_permissions_top_tip.getVisibility()!=View.VISIBLE){
            TextView show_info_title = (TypefaceTextView) ll_permissions_top_tip.findViewById(R.id.show_info_title);
            TextView show_info_desc = (TypefaceTextView) ll_permissions_top_tip.findViewById(R.id.show_info_desc);
            if(show_info_title!=null&&show_info_desc!=null){
                if(type==1){
                    show_info_title.setText(getString(R.string.request_photos_info_title));
                    show_info_desc.setText(getString(R.string.request_photos_info_desc));
                }else if(type==2){
                    show_info_title.setText(getString(R.string.request_camera_info_title));
                    show_info_desc.setText(getString(R.string.request_camera_info_desc));
                }
                AsyncTaskUtils.delayedRunOnMainThread(showPermissionTipRunnable, 500);
            }
        }
    }

    public Runnable showPermissionTipRunnable=new Runnable() {
        @Override
        public void run() {
            if(ll_permissions_top_tip!=null){
                ll_permissions_top_tip.setVisibility(View.VISIBLE);
            }
        }
    };

    // mType and isScan are stored for onPermissionListener, and the dialog reports the chosen
    // source to a CameraPermissionCallback bound to this type.
    public void startOrcCamera(final int type, final boolean isScan) {
        mType = type;
        this.isScan = isScan;
        new TakePhotoDialog(this, isScan, new CameraPermissionCallback(this, type, isScan)).show();
    }

    public boolean checkCameraPerMission(Context activityCompat) {
        // Only CAMERA is checked. The storage pair is checked separately in checkWRPerMission.
        return AndPermission.hasPermission(activityCompat, Manifest.permission.CAMERA) ;
    }

    public boolean checkWRPerMission(Context activityCompat) {
        return AndPermission.hasPermission(activityCompat, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // Gallery or take-photo result. A null result, a null image or an undecodable compressed file
    // returns without any change. Recognition exceptions are only logged.
    @Override
    public void takeSuccess(TResult result) {
        if (result == null || result.getImage() == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        if (bitmap == null)
            return;
        switch (currentPosition) {
            case 0:
                idType = 1;
                try {
                    IDCardManager.getInstance().recPhoto(bitmap, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                driveType = 1;
                if (drivingFragment != null) {
                    // Same back-side rule as onNewIntent, using the compressed path directly.
                    if (drivingFragment.currentViewID == R.id.back) {
                        addUploadParams(result.getImage().getCompressPath());
                    } else {
                        try {
                            DRManager.getInstance().recPhoto(bitmap, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }

    }

    // An empty path is ignored. The local preview and the upload go to the fragment given by
    // currentPosition. The fragment's currentViewID is sent with the upload, so the result can be
    // matched to the same image slot. Positions other than 0 and 1 do nothing.
    public void addUploadParams(String path) {
        if (!CheckLogicUtil.isEmpty(path)) {
            switch (currentPosition) {
                case 0:
                    idFragment.loadLocalImg(path);
                    presenter.uploadImage(AppPrefs.getUserPhone(), new File(path), idFragment.currentViewID);
                    break;
                case 1:
                    drivingFragment.loadLocalImg(path);
                    presenter.uploadImage(AppPrefs.getUserPhone(), new File(path), drivingFragment.currentViewID);
                    break;
            }
        }
    }

    //相机、相册权限获取提示对话框
    public final void showFaceConfirmDialog() {
        // Shown before each liveness attempt, including retries from setRetryDialog. Confirm shows
        // progress and starts FaceVerifier; a failure comes back as a type 1 retry dialog.
        new DarkDialog.Builder(this)
                .setTitle("权限获取提示")
                .setContent("是否允许获取您的相机、相册存储权限，以完成实名认证人脸识别过程")
                .setMessage(ResourceUtils.getString(R.string.ok))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setCancelVisible(true)
                .setTopView(mDialogLayer)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        showProgressDialog();
                        FaceVerifier.startLiveness(getActivity(), CertificationActivity.this, new FaceVerifier.EmptyFaceCallback() {
                            @Override
                            public void onFailed2(int errId, String err, FaceBean rust) {
                                setRetryDialog(err, 1);
                            }
                        });
                        darkDialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        darkDialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void setTime(Integer i) {

    }

    @Override
    public void setTimeOut() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        hideProgressDialog();
    }

    // Marks the ID page as done and calls reqState. The next state reply can then auto-navigate in
    // showState when isAuto is "1".
    @Override
    public void showFaceSuccessToast() {
        DialogUtil.ToastMessage(R.string.bind_success);
        idFragment.setSuccess();
        reqState();
    }

    @Override
    public void uploadImageSuccess(UploadImage uploadImage, int currentImgId) {
        // Routed by currentPosition at response time, not at upload time. Changing the position
        // while an upload is pending sends the result to the other fragment.
        switch (currentPosition) {
            case 0:
                idFragment.uploadImageSuccess(uploadImage, currentImgId);
                break;
            case 1:
                drivingFragment.uploadImageSuccess(uploadImage, currentImgId);
                break;
        }
    }

    @Override
    public void setNoviceData(NoviceIntroTotalBean bean) {

    }

    @Override
    public void setUserCardID(IDRespBean response) {
        idFragment.setIDName(response);
    }

    @Override
    public void setUserDriveID(IDRespBean response) {
        drivingFragment.setDriveID(response);

    }

    // refreshPending must be set before the request goes out, so the resulting showState treats it
    // as the post-verification refresh.
    public void reqState() {
        refreshPending = true;
        presenter.saveCertificationInfo(parkingId,"","");
    }

    @Override
    public void upLoadImgFail(int currentImgId) {
        switch (currentPosition) {
            case 0:
                idFragment.uploadImageFail(currentImgId);
                break;
            case 1:
                drivingFragment.uploadImageFail(currentImgId);
                break;
        }
    }

    public void startCustomCamera(int type) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    // Only resultCode 101 with a "path" extra is handled, and requestCode is not checked. The
    // routing matches onNewIntent, with idType or driveType set to 2.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108 && data != null) {
        }
        if (resultCode == 101 && data != null) {
            String imagePath = data.getStringExtra("path");
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            switch (currentPosition) {
                case 0:
                    idType = 2;
                    IDCardManager.getInstance().recPhoto(bitmap, this);
                    break;
                case 1:
                    driveType = 2;
                    if (drivingFragment != null) {
                        if (drivingFragment.currentViewID == R.id.back) {
                            addUploadParams(imagePath);
                        } else {
                            DRManager.getInstance().recPhoto(bitmap, this);
                        }

                    }
                    break;
            }
        }
    }

    // Static accessors let CameraPermissionCallback and the permission listeners read and set the
    // activity's fields. setCurrentPosition returns the value it stored.
    public static int getCurrentType(CertificationActivity activity) {
        return activity.currentType;
    }

    public static int setCurrentPosition(CertificationActivity activity, int position) {
        activity.currentPosition = position;
        return position;
    }

    // Continues the request at once without showing any rationale.
    public static void resumePermissionRequest(int requestCode, Rationale request) {
        request.resume();
    }

    public void setCustomNotification () {
        Animation anim= AnimationUtils.loadAnimation(this, R.anim.exit_top_in);
        banner.setVisibility(View.VISIBLE);
        banner.startAnimation(anim);

        // After 3000 ms the exit animation starts, and the banner is set to GONE in the same run.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                Animation anim=AnimationUtils.loadAnimation(CertificationActivity.this, R.anim.exit_top_out);
                banner.startAnimation(anim);
                banner.setVisibility(View.GONE);
            }
        }, 3000);
    }

    // Collects OCR fields from both ID sides across captures. Success callbacks fill them, and
    // failure callbacks clear them.
    public IDReqBean idReqBean = new IDReqBean();

    public DrivingReqBean drivingReqBean = new DrivingReqBean();

    // Asks for a token using the hand image already stored in idReqBean.
    public void setIdReqBean() {
        presenter.requestToken(idReqBean.getHand_Img());
    }

    public void reqRelationToUserValidate() {
        commitIdCard();
    }


    public final void checkPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale((int requestCode, Rationale request) -> {
                    resumePermissionRequest(requestCode, request);
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    public int idOcrMode = 1;
    public int drivingOcrMode = 1;

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Any position other than 0 is reported as the driving license page.
        if (currentPosition == 0) {// 身份认证
            return PageNameApi.getPageName("grzx_grxx_sfz");
        } else {// 驾驶证认证
            return PageNameApi.getPageName("grzx_grxx_jsz");
        }
    }

    // OCR result for a still photo. Types 1 and 2 fill fields as in the live-scan path. Any other
    // type is handled like a failure for the page in currentPosition and sets the matching cloud
    // OCR flag.
    @Override
    public void onPhotoRecSuccess(EXIDCardResult exidCardResult) {
        if (exidCardResult != null && exidCardResult.stdCardIm != null) {
            switch (exidCardResult.type) {
                case 1:
                    idReqBean.setOcr_cardID(exidCardResult.cardnum);
                    idReqBean.setOcr_IDSex(exidCardResult.sex);
                    idReqBean.setOcr_IDName(exidCardResult.name);
                    idReqBean.setOcr_IDBirthday(exidCardResult.birth);
                    idReqBean.setOcr_IDNation(exidCardResult.nation);
                    idReqBean.setOcr_IDAddress(exidCardResult.address);
                    idFragment.setIDName(exidCardResult);
                    break;
                case 2:
                    idReqBean.setOcr_IDValidityDate(exidCardResult.validdate);
                    break;
                default:
                    switch (currentPosition) {
                        case 0:
                            if (idFragment.currentViewID == R.id.bind_front) {
                                idReqBean.setOcr_cardID("");
                                idReqBean.setOcr_IDSex("");
                                idReqBean.setOcr_IDName("");
                                idReqBean.setOcr_IDBirthday("");
                                idReqBean.setOcr_IDNation("");
                                idReqBean.setOcr_IDAddress("");
                                idFragment.clearIDName();
                                isCloudIDOCR = true;
                            } else {
                                idReqBean.setOcr_IDValidityDate("");
                            }
                            break;
                        case 1:
                            drivingReqBean.setOcr_licenseID("");
                            drivingReqBean.setOcr_name("");
                            drivingReqBean.setOcr_sex("");
                            drivingReqBean.setOcr_nationality("");
                            drivingReqBean.setOcr_birthday("");
                            drivingReqBean.setOcr_address("");
                            drivingReqBean.setOcr_fristDate("");
                            drivingReqBean.setOcr_driverType("");
                            drivingReqBean.setOcr_validityDate("");
                            isCloudDROCR = true;
                            break;
                    }
                    break;
            }
            // Forced to 0 after the branch above has already used the old value, so even a
            // driving-page failure handled in the default case is uploaded to the ID fragment.
            currentPosition = 0;
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            try {
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
            } catch (Exception e) {

            }
            FileUtil.Bitmap2File(exidCardResult.stdCardIm, file);
            exidCardResult.stdCardIm.recycle();
            exidCardResult.stdCardIm = null;
            addUploadParams(file.getPath());

            // Reported as "1" whenever an image was present, including unrecognised types.
            ReportEvents.reportBindIdOcr("1");
        }else{
            ReportEvents.reportBindIdOcr("0");
        }
    }

    // Set to true whenever on-device recognition fails, and for the license also when the card
    // number is empty. Nothing in this class sets them back to false.
    public boolean isCloudIDOCR;
    public boolean isCloudDROCR;

    // Still-photo failure. The fields are cleared like in onRecFailed, but idType, driveType and
    // the failure report are left untouched, and the bitmap is still saved and uploaded.
    @Override
    public void onPhotoRecFailed(Bitmap bitmap) {
        switch (currentPosition) {
            case 0:
                if (idFragment.currentViewID == R.id.bind_front) {
                    idReqBean.setOcr_cardID("");
                    idReqBean.setOcr_IDSex("");
                    idReqBean.setOcr_IDName("");
                    idReqBean.setOcr_IDBirthday("");
                    idReqBean.setOcr_IDNation("");
                    idReqBean.setOcr_IDAddress("");
                    idFragment.clearIDName();
                    isCloudIDOCR = true;
                } else {
                    idReqBean.setOcr_IDValidityDate("");
                }
                break;
            case 1:
                drivingReqBean.setOcr_licenseID("");
                drivingReqBean.setOcr_name("");
                drivingReqBean.setOcr_sex("");
                drivingReqBean.setOcr_nationality("");
                drivingReqBean.setOcr_birthday("");
                drivingReqBean.setOcr_address("");
                drivingReqBean.setOcr_fristDate("");
                drivingReqBean.setOcr_driverType("");
                drivingReqBean.setOcr_validityDate("");
                isCloudDROCR = true;
                break;
        }
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
        } catch (Exception e) {

        }
        FileUtil.Bitmap2File(bitmap, file);
        addUploadParams(file.getPath());
    }

    @Override
    public void onPhotoRecSuccess(EXDRCardResult exCardResult) {
        if (exCardResult != null && exCardResult.stdCardIm != null) {
            drivingReqBean.setOcr_licenseID(exCardResult.szCardID);
            drivingReqBean.setOcr_name(exCardResult.szName);
            drivingReqBean.setOcr_sex(exCardResult.szSex);
            drivingReqBean.setOcr_nationality(exCardResult.szNation);
            drivingReqBean.setOcr_birthday(exCardResult.szBirth);
            drivingReqBean.setOcr_address(exCardResult.szAddress);
            drivingReqBean.setOcr_fristDate(exCardResult.szIssue);
            drivingReqBean.setOcr_driverType(exCardResult.szClass);
            drivingReqBean.setOcr_validityDate(exCardResult.szValid);
            // A result without a card number still fills the other fields and uploads the image,
            // but it is flagged for cloud OCR.
            if(TextUtils.isEmpty(exCardResult.szCardID)){
                isCloudDROCR = true;
            }
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileUtil.Bitmap2File(exCardResult.stdCardIm, file);
            exCardResult.stdCardIm.recycle();
            exCardResult.stdCardIm = null;
            currentPosition = 1;
            addUploadParams(file.getPath());
        }
    }
}
