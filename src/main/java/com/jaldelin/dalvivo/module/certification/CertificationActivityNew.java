/*
 * Hosts the rental qualification flow, whose ID card, driving licence and deposit steps are
 * fragments swapped into one container by setFragment. init reads certType, which initData2 fills
 * from the position extra, so the starting step depends on initData2 having set it before
 * initViews builds the CertificationFlow. Photos from the camera, the gallery or the OCR SDK
 * callbacks are written to the external cache and uploaded through addUploadParams. certType
 * decides which fragment and request bean each result updates. showState reads the verify status
 * strings and faceResultType to choose the next step or finish with a result code, and the
 * liveness path runs from showPermissionDialog through startFaceVerify, onPreFinish and
 * onDetectFinish.
 */
package com.jaldelin.dalvivo.module.certification;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.DepositAuthFragmentNew;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.certification.fragment.BindDrivingLicenseFragmentNew;
import com.jaldelin.dalvivo.module.certification.fragment.BindIdFragmentNew;
import com.jaldelin.dalvivo.module.certification.view.NewTakePhotoDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.NoviceFragmentPagerAdapter;
import com.jaldelin.dalvivo.module.home.fragment.HomeNoviceFragment;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroBean;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroTotalBean;
import com.jaldelin.dalvivo.module.person.activity.BaseOcrNewActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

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

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.FaceVerifier;
import app.common.RentalEventReporter;
import app.common.TextHighlighter;
import app.common.TimeUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import app.certification.CertificationPresenter;

import app.certification2.ReportEvents;

/**
 * The router path carries position and fixDrCard as int params, and initData2 reads them under
 * those same extra names.
 */
@Router(value = {"authenticationPagenew/:position/:fixDrCard"}, intParams = {"position,fixDrCard"})
public class CertificationActivityNew extends BaseOcrNewActivity<CertificationContract.CertificationPresenter> implements CertificationContract.CertificationView, DepositAuthFragmentNew.FragmentInteraction
        , PreCallback, DetectCallback, IDCardManager.PhotoCallBack, DRManager.PhotoCallBack, ScreenAutoTracker {

    private static final int REQUEST_CERTIFICATION = 1208;

    @Override
    public void setStatusBar() {
        // Styling is skipped only on OPPO ROMs below Android M. Everywhere else, dark mode and the
        // transparent bar over relaBg are applied.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setTransparentForImageView(this, relaBg);
        }
    }

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_newPersonIntro)
    RelativeLayout rl_newPersonIntro;
    @BindView(R.id.tv_noviceTitle)
    TypefaceTextView tv_noviceTitle;
    @BindView(R.id.noviceViewpager)
    ViewPager noviceViewpager;
    @BindView(R.id.tv_noviceNumber)
    TypefaceTextView tv_noviceNumber;
    @BindView(R.id.tv_novicePrevious)
    TypefaceTextView tv_novicePrevious;
    @BindView(R.id.tv_noviceNext)
    TypefaceTextView tv_noviceNext;
    @BindView(R.id.rl_noviceLayout)
    RelativeLayout rl_noviceLayout;
    @BindView(R.id.rl_auditFailLayout)
    RelativeLayout rl_auditFailLayout;
    @BindView(R.id.rela_bg)
    View relaBg;
    @BindView(R.id.tv_auditTipsInfo)
    TypefaceTextView tv_auditTipsInfo;
    private BindIdFragmentNew bindIdFragment;
    private BindDrivingLicenseFragmentNew bindDrivingFragment;
    private DepositAuthFragmentNew depositFragment;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    private int authBack;
    private CertificationFlow switcher;
    private String pendingText;
    // Filled by the fetchCustomerList callback started in initData2. It can still be null when a
    // customer service dialog opens, and it is passed on as it is.
    public CustomerListBean customerListBean;
    public String fromPageId = "banner";
    private int carType = 0;
    private float scaleRatio;
    private DarkDialog darkDialog;
    private MegLiveManager megLiveManager;

    // Refreshed from every non-null bean in showState. It chooses the licence rule used there and
    // the page name reported by getTrackProperties.
    private boolean rapidCertification; // 是否快速认证
    // Latched to true the first time the deposit step appears during rapid certification, and
    // never reset in this class.
    private boolean rapidDeposit; // 特殊处理快速认证-保证金信息

    // 身份证
    public IDReqBean idReqBean = new IDReqBean();
    public String phoneNum, userName, encryptCardNo;
    // 驾驶证
    public DrivingReqBean drivingReqBean = new DrivingReqBean();
    private int fixDrCard;
    // 0 means ID card and 1 means driving licence. Router positions 2 and 3 only choose the
    // starting step in init. OCR callbacks, the permission listeners and onNewIntent reassign it,
    // so upload, failure and recognition routing follow the card captured last.
    int certType = 0;//默认身份证
    public CertificationBean bean;
    private String parkingId = "";
    public String carId = "";
    public String cartypeId = "";
    public String orderId;
    // Set to 1 by showFaceSuccessToast and to 2 by showDialog. The default 0 means neither, and
    // showState has one branch for each of the three values.
    private int faceResultType;// 1成功 2失败
    public boolean isNeedDrive;//是否补全认证
    // Set to true only by setBindDrivingLicenseSuccess. In completion mode for the licence,
    // showState then finishes right after showing BINDCAR. Every other state reload clears it
    // first.
    private boolean needRefresh;
    // initData2 overwrites this with the needjisu extra, which may leave it null; it is passed as
    // is to saveCertificationInfo.
    private String needJisu = "01";
    public int driveNum;
    public int idNum;
    private List<PointBean> pointList;
    private PointBean point;
    private List<HomeNoviceFragment> noviceFragments = new ArrayList<>();
    // Index of the selected guide page. The previous and next buttons and onPageSelected keep it
    // in step with the ViewPager.
    private int noviceIndex = 0;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_certification_new;
    }

    @Override
    public void initViews() {
        // showState calls methods on switcher, which init creates at the end of this method. The
        // presenter gets this activity as its view before any request is sent.
        presenter = new CertificationPresenter(this, this);
        showProgressDialog();
        presenter.loadCertificationState();
        presenter.saveCertificationInfo(parkingId, cartypeId, needJisu);
        megLiveManager = MegLiveManager.getInstance();
        init();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The views must be bound here, because setFragment and showState write to content, title
        // and the audit views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            certType = intent.getIntExtra("position", 0);
            parkingId = intent.getStringExtra("parkingid");
            fromPageId = intent.getStringExtra("frompageid");
            cartypeId = intent.getStringExtra("carTypeId");
            carId = intent.getStringExtra("carId");
            authBack = intent.getIntExtra("auth_back", 0);
            fixDrCard = intent.getIntExtra("fixDrCard", 0);
            orderId = intent.getStringExtra("orderid");
            // fixDrCard of 1 forces completion mode whatever the buquan extra says.
            if (fixDrCard == 1) {
                isNeedDrive = true;
            } else {
                isNeedDrive = intent.getBooleanExtra("buquan", false);//是否补全认证
            }
            needJisu = intent.getStringExtra("needjisu");
        }

        RentalEventReporter.getInstance().reportIdentityPageEnter();
        // GF008 and GF009 are the service ids the dialog handlers later pass to
        // showCustomerService. The fetched list is kept in customerListBean for those calls.
        List<String> serviceIds = new ArrayList<>();
        serviceIds.add("GF008");
        serviceIds.add("GF009");
        CustomerServiceHelper.fetchCustomerList(carId, cartypeId, "", serviceIds,
                new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean list) {
                        customerListBean = list;
                    }
                }
        );

    }

    // Maps the position extra to the first step: 0, 1 and unknown values start at BINDID, 2 starts
    // at BINDCAR and 3 at DEPOSITE. The three fragments are created once here and reused each time
    // setFragment swaps them back in.
    private void init() {
        CertificationFlow.Step step;
        switch (certType) {
            case 0:
                step = CertificationFlow.Step.BINDID;
                break;
            case 1:
                step = CertificationFlow.Step.BINDID;
                break;
            case 2:
                step = CertificationFlow.Step.BINDCAR;
                break;
            case 3:
                step = CertificationFlow.Step.DEPOSITE;
                break;
            default:
                step = CertificationFlow.Step.BINDID;
                break;
        }
        bindIdFragment = new BindIdFragmentNew();
        bindDrivingFragment = new BindDrivingLicenseFragmentNew();
        depositFragment = new DepositAuthFragmentNew();
        switcher = new CertificationFlow(step, this);
        // The flow gets the starting step and this activity, and is advanced once right away.
        switcher.nextStep();
    }

    private void checkPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((requestCode, rationale) -> rationale.resume())
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {

                    }
                })
                .start();
    }

    // Replaces whatever is in the tip_certification container with the fragment for step, then
    // rewrites the header. Completion mode (isNeedDrive) shows the completion title with the
    // subtitle hidden, and the normal flow shows the qualification title. commitAllowingStateLoss
    // lets the swap go through even after state has been saved, at the cost of possibly losing it
    // on restore.
    public void setFragment(CertificationFlow.Step step) {
        LogUtil.e(step + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.liveness_rightin, R.anim.liveness_leftout);
        switch (step) {
            case BINDID:
                ReportEvents.reportBuquan03510();
                transaction.replace(R.id.tip_certification, bindIdFragment, BindIdFragmentNew.class.getSimpleName()).show(bindIdFragment).commitAllowingStateLoss();
                if (isNeedDrive) {
                    content.setVisibility(View.INVISIBLE);
                    title.setText("补全认证资料");
                } else {
                    content.setVisibility(View.VISIBLE);
                    title.setText("用车资格认证");
                }

                //认证失败的提示
                if (bean != null) {
                    // The failure banner shows only when the card status is "2" and a description
                    // exists. For example, status "2" with an empty description keeps it hidden. A
                    // null bean leaves the banner as it was.
                    rl_auditFailLayout.setVisibility((!TextUtils.isEmpty(bean.getVerifyCardDesc()) && TextUtils.equals(bean.getVerifyCard(), "2")) ? View.VISIBLE : View.GONE);
                    tv_auditTipsInfo.setText(bean.getVerifyCardDesc());
                }
                break;
            case BINDCAR:
                ReportEvents.reportBuquan03512(isNeedDrive ? "1" : "2");
                transaction.replace(R.id.tip_certification, bindDrivingFragment, BindDrivingLicenseFragmentNew.class.getSimpleName()).show(bindDrivingFragment).commitAllowingStateLoss();

                // Non-type-1 cards outside completion mode get the special-certificate notice, and
                // all other cases get the quick-review slogan. The isNeedDrive block below then
                // hides the subtitle in completion mode anyway.
                if (bean != null && bean.getCardType() != 1 && !isNeedDrive) {
                    content.setVisibility(View.VISIBLE);
                    content.setText("特殊证件需上传驾驶证！");
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setText("秒审核·不等待！");
                }

                if (isNeedDrive) {
                    title.setText("补全认证资料");
                    content.setVisibility(View.INVISIBLE);
                } else {
                    title.setText("用车资格认证");
                }


                if (bean != null) {
                    // The licence banner uses the same rule as the ID banner, but reads the
                    // licence status and description.
                    rl_auditFailLayout.setVisibility((!TextUtils.isEmpty(bean.getVerifyLicenseDesc()) && TextUtils.equals(bean.getVerifyLicense(), "2")) ? View.VISIBLE : View.GONE);
                    tv_auditTipsInfo.setText(bean.getVerifyLicenseDesc());
                }
                break;
            case DEPOSITE:
                // Feeds getTrackProperties, which reports the deposit page while rapid
                // certification is on.
                if (rapidCertification) {
                    rapidDeposit = true;
                }
                transaction.replace(R.id.tip_certification, depositFragment, DepositAuthFragmentNew.class.getSimpleName()).show(depositFragment).commitAllowingStateLoss();
                content.setText("无交通违法等异常·即可申请15日原路退还");
                content.setVisibility(View.VISIBLE);
                title.setText("履约保证金");
                // The deposit step has no audit text, so any banner left by an earlier step is
                // hidden.
                rl_auditFailLayout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.title, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                break;
            case R.id.close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pending presenter requests and the customer service work started in initData2 are
        // released before super.onDestroy.
        if (presenter != null) {
            presenter.clearRequests();
        }
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    // Reports the ID fragment type together with the current card status and rapid flag when both
    // are known, then always submits through commitIdCard.
    public void reqRelationToUserValidate() {
        if (bindIdFragment != null && bean != null) {
            ReportEvents.reportIdState03511(bindIdFragment.type + "",
                    bean.getVerifyCard(), bean.getRapidCertification() + "");
        }
        commitIdCard();
    }

    // The fragment fills idReqBean before the request is sent. idType + 1 shifts the
    // capture-source marker: the initial -1 sends 0, SDK recognition (0) sends 1, takeSuccess (1)
    // sends 2, and a path returned by the camera (2) sends 3.
    @Override
    public void commitIdCard() {
        bindIdFragment.commitIdCard();
        showProgressDialog();
        presenter.bindIdCard(idReqBean, "0", idType + 1);

        if (idReqBean != null) {
            phoneNum = idReqBean.getUser_cardID();
        }
    }

    @Override
    public void setUserCardID(IDRespBean userIDBean) {

    }

    @Override
    public void setUserDriveID(IDRespBean userIDBean) {

    }

    @Override
    public void showDialogBg() {
        mDialogLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenDialogBg() {
        mDialogLayer.setVisibility(View.GONE);
    }

    // needRefresh makes the next completion-mode reload finish the activity. The report type is
    // "1" when the header currently shows the completion title, and "2" otherwise.
    public void setBindDrivingLicenseSuccess() {
        needRefresh = true;
        if (bean != null) {
            String type = TextUtils.equals("补全认证资料", title.getText()) ? "1" : "2";//补全或认证补录
            ReportEvents.reportBuquan03513(type, bean.getVerifyLicense());
        }
        presenter.saveCertificationInfo(parkingId, cartypeId, needJisu);
    }

    // Asks the presenter for a token for the hand-held image stored on idReqBean.
    public void setIdReqBean() {
        presenter.requestToken(idReqBean.getHand_Img());
    }

    // Result codes: licence status "4" returns 101 with the licence photo coupon as price.
    // Otherwise the result is 102 only when deposit, card and licence are all "1", and 101 in
    // every other case. For example, statuses 1/1/0 give 101.
    public void setFinish(CertificationBean bean) {
        if (TextUtils.equals("4", bean.getVerifyLicense())) {
            Intent intent = new Intent();
            intent.putExtra("price", bean.getLicensePicCoupon());
            setResult(101, intent);
        } else {
            if ((TextUtils.equals("1", bean.getVerifyDeposit()) && TextUtils.equals(bean.getVerifyCard(), "1") && TextUtils.equals(bean.getVerifyLicense(), "1"))) {
                setResult(102);
            } else {
                setResult(101);
            }
        }
        finish();
    }

    @Override
    public void noLicesence() {
        needRefresh = false;
        presenter.saveCertificationInfo(parkingId, cartypeId, needJisu);
    }

    private File file;

    // Maps server error codes to UI. 1801 and unlisted codes show a toast, 1129 reopens the ID
    // view, and 1158 shows a one-button notice. 1802 and 1803 show an acknowledgement, 1804, 1805
    // and 1807 offer recertify or retry next to a call option, 1806 reopens the ID view and offers
    // a call or leaving, and 1810 offers customer service or cancel.
    @Override
    public void dealFail(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 1801:
                DialogUtil.ToastMessage(errorMsg);
                break;
            case 1129:
                showViewID();
                break;
            case 1158:
                // Dark dialogs take mDialogLayer as their top view, and each dismiss listener
                // hides that layer again.
                new DarkDialog.Builder(this)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setMessage(ResourceUtils.getString(R.string.confirm_ok))
                        .setContent(errorMsg)
                        .setCancelVisible(false)
                        .setCanceledOnTouchOutside2(false)
                        .setTopView(mDialogLayer)
                        .setDismissListener(dialog -> hideDialogLayerOnCancel(dialog))
                        .setConfirmListener(dialog -> dialog.dismiss())
                        .build()
                        .show();
                break;
            case 1802:
            case 1803:
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg, getString(R.string.i_know), "").getBuilder().show();
                break;
            case 1804:
                DialogUtil.creatBaseNoTitleDialog(this, errorMsg,
                        getString(R.string.re_certification), getString(R.string.call_phone)).getBuilder()
                        .onPositive((dialog, which) -> noopMaterialAction(dialog, which))
                        .onNegative((dialog, which) -> onRecertifyCustomerServiceClick(dialog, which)).show();
                break;
            case 1805:
            case 1807:
                DialogUtil.creatBaseNoTitleDialog(this,
                        errorMsg, getString(R.string.re_recognition), getString(R.string.call_phone)).getBuilder()
                        .onPositive((dialog, which) -> onRecognizeRetryClick(dialog, which))
                        .onNegative((dialog, which) -> onCallPhoneClick(dialog, which)).show();
                break;
            case 1806:
                showViewID();
                DialogUtil.creatBaseNoTitleDialog(this,
                        errorMsg, getString(R.string.call_phone), getString(R.string.permission_cancel))
                        .getBuilder().onPositive((dialog, which) -> onPermissionCallPhoneClick(dialog, which))
                        .onNegative((dialog, which) -> onPermissionCancelClick(dialog, which)).show();
                break;
            case 1810:
                new DarkDialog.Builder(this)
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                        .setMessage(getString(R.string.call_phone))
                        .setCancelText(ResourceUtils.getString(R.string.cancel))
                        .setContent(errorMsg)
                        .setCancelVisible(true)
                        .setCanceledOnTouchOutside2(false)
                        .setTopView(mDialogLayer)
                        .setDismissListener(dialog -> hideDialogLayerOnOk(dialog))
                        .setConfirmListener(dialog -> onCustomerServiceClick(dialog))
                        .setCancelListener(dialog -> dialog.dismiss())
                        .build()
                        .show();
                break;
            default:
                DialogUtil.ToastMessage(errorMsg);
                break;
        }
    }

    // The sim argument is forwarded to ModifyPhoneNumberActivity when the user confirms, so the
    // bound phone number can be changed from this dialog.
    @Override
    public void dealFail(int errorCode, String errorMsg, String sim) {
        new DarkDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.to_replace))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setContent(errorMsg)
                .setCancelVisible(true)
                .setCanceledOnTouchOutside2(false)
                .setTopView(mDialogLayer)
                .setDismissListener(dialog -> hideDialogLayerOnDismiss(dialog))
                .setConfirmListener(dialog -> onModifyPhoneClick(sim, dialog))
                .setCancelListener(dialog -> dialog.dismiss())
                .build()
                .show();
    }

    private void onCustomerServiceClick(DarkDialog dialog) {
        CustomerServiceHelper.showCustomerService(this, "GF008", customerListBean, "");
        dialog.dismiss();
    }

    private void hideDialogLayerOnOk(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    private void hideDialogLayerOnCancel(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    private void onModifyPhoneClick(String phoneNum, DarkDialog dialog) {
        Intent intent = new Intent(getActivity(), ModifyPhoneNumberActivity.class);
        intent.putExtra("type", "CertificationActivityNew");
        intent.putExtra("sim", phoneNum);
        startActivity(intent);
        dialog.dismiss();
    }

    private void hideDialogLayerOnDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    // Rapid certification reports the deposit page once rapidDeposit is set, and the qualification
    // page before that. Non-rapid flows pick one page name for certType 0 and the other for any
    // other value.
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        if (rapidCertification) {
            if (rapidDeposit) {
                return PageNameApi.getPageName("xdqc_jsrz_lybzj");
            } else {
                return PageNameApi.getPageName("xdqc_jsrz_yczgrz");
            }
        } else {
            return PageNameApi.getPageName(certType == 0 ? "grzx_grxx_sfz" : "grzx_grxx_jsz");
        }
    }

    // Passes this activity to FaceVerifier and overrides only the failure callback. That callback
    // sends the message to setRetryDialog with type 1, so the text is shown verbatim with a retry
    // button.
    private void startFaceVerify(DarkDialog dialog) {
        showProgressDialog();
        FaceVerifier.startLiveness(getActivity(), this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int code, String message, FaceBean result) {
                setRetryDialog(message, 1);
            }
        });
        dialog.dismiss();
    }

    @Override
    public void onPreStart() {

    }

    // Result code 1000 is treated as success: detection starts with vertical type 0, and
    // startDetect gets this activity as its callback. Any other code goes to setRetryDialog with
    // the message as the code, and the failure is reported with its token.
    @Override
    public void onPreFinish(String token, int resultCode, String message) {
        hideProgressDialog();
        if (resultCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            setRetryDialog(message, 0);

            //上报人脸识别失败原因
            RentalEventReporter.getInstance().reportFaceIdError(token, resultCode, message);
        }
    }

    private static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDetectFinish(String token, int resultCode, String message, String imgZip) {
        // On 1000, the token and image zip go to submitDriverLicense with the order id and the
        // GF008 customer data. Any other code shows the retry dialog.
        if (resultCode == 1000) {
            presenter.submitDriverLicense(token, imgZip, orderId, "GF008", customerListBean);
        } else {
            setRetryDialog(message, 0);
        }
    }

    // With type 1, the text becomes the content under a generic title with a retry button. Other
    // types match code against the liveness error names to choose title, content and button.
    // confrimType 0 shows OK alone, 1 shows retry and 2 shows a customer service call. Cancel is
    // visible only when confrimType is not 0.
    @Override
    public void setRetryDialog(String code, int type) {
        hideProgressDialog();
        String Title = "";
        String Content = "";
        boolean showCancel = true;
        int confrimType = 2;//默认是联系客服
        // 0.确定 1.重试 2.联系客服
        if (type == 1) {
            Title = "提示";
            Content = code;
            confrimType = 1;
        } else {
            switch (code) {
                // Title stays empty, so the check below shows no dialog for a cancel made by the
                // user.
                case "USER_CANCEL":
                    //用户主动退出人脸验证
                    break;
                case "ILLEGAL_PARAMETER":
                    Title = "认证错误(02)";
                    Content = "请及时联系客服";
                    break;
                case "NETWORK_ERROR":
                    Title = "请连接网络后重试";
                    confrimType = 1;
                    break;
                case "NO_CAMERA_PERMISSION":
                    Title = "识别失败";
                    Content = "没有打开相机的权限，请开启权限后重试";
                    confrimType = 0;
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    Title = "识别失败";
                    Content = "无法读取写SD卡的权限，请开启权限后重试";
                    confrimType = 0;
                    break;
                case "LIVENESS_TIME_OUT":
                    Title = "识别超时";
                    confrimType = 1;
                    break;
                case "LIVENESS_FAILURE":
                    Title = "识别失败";
                    Content = "";
                    confrimType = 1;
                    break;
                case "AUTHENTICATION_FAIL":
                    Title = "识别失败";
                    Content = "请保证网络畅通或同步手机时间";
                    confrimType = 0;
                    break;
                case "FACE_INIT_FAIL":
                    Title = "认证错误(06)";
                    Content = "请及时联系客服";
                    break;
                case "GO_TO_BACKGROUND":
                    Title = "识别失败";
                    Content = "";
                    confrimType = 1;
                    break;
                case "DEVICE_NOT_SUPPORT":
                    Title = "识别失败";
                    Content = "无法启动相机，请确认摄像头功能完好后重试";
                    confrimType = 0;
                    break;
                case "INVALID_BUNDLE_ID":
                    Title = "认证错误(05)";
                    Content = "请及时联系客服";
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    Title = "识别失败";
                    Content = "该手机不支持人脸识别，请更换手机重试";
                    confrimType = 0;
                    break;
                case "BIZ_TOKEN_DENIED":
                    Title = "认证错误(01)";
                    Content = "请及时联系客服";
                    break;
                case "REQUEST_FREQUENTLY":
                    Title = "认证错误(04)";
                    confrimType = 1;
                    Content = "";
                    break;
                default:
                    Title = "认证错误(03)";
                    Content = "请及时联系客服";
                    break;
            }
        }
        // An empty title suppresses the dialog entirely and only the progress dialog is hidden.
        if (!TextUtils.isEmpty(Title)) {
            mDialogLayer.setVisibility(View.VISIBLE);
            DarkDialog.Builder builder = new DarkDialog.Builder(this)
                    .setTitle(Title)
                    .setContent(Content)
                    .setMessage(confrimType == 0 ? "确定" : confrimType == 1 ? "重试" : "致电客服")
                    .setCancelText(ResourceUtils.getString(R.string.cancel));
            // Copied to an effectively final local so the confirm lambda can capture it.
            int choice = confrimType;
            builder.setCancelVisible(confrimType != 0 && showCancel)
                    .setCanceledOnTouchOutside2(false)
                    .setTopView(mDialogLayer)
                    .setDismissListener(dialog -> hideDialogLayerOnRetry(dialog))
                    .setConfirmListener(dialog -> onRetryChoice(choice, dialog))
                    .setCancelListener(dialog -> dismissDialogOnHelp(dialog))
                    .build()
                    .show();
        }
    }

    private void hideDialogLayerOnRetry(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    // 1 restarts at the permission prompt and therefore at liveness, and 2 opens customer service
    // with GF009. 0 only dismisses.
    private void onRetryChoice(int choice, DarkDialog dialog) {
        if (choice != 0) {
            if (choice == 1) {
                showPermissionDialog();
            } else if (choice == 2) {
                CustomerServiceHelper.showCustomerService(this, "GF009", customerListBean, "");
            }
        }
        dialog.dismiss();
    }

    private static void dismissDialogOnHelp(DarkDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void showFaceSuccessToast() {
        // Marks a face success so the next showState takes the success branch, then reloads state.
        faceResultType = 1;
        needRefresh = false;
        presenter.saveCertificationInfo(parkingId, cartypeId, needJisu);
    }

    @Override
    public void showViewFace() {
        needRefresh = false;
        // In completion mode, the submission counts as done and the activity returns 101.
        // Otherwise the permission prompt opens, leading to liveness.
        if (isNeedDrive) {
            DialogUtil.ToastMessage(R.string.commit_checked);
            setResult(101);
            finish();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void showViewID() {
        bindIdFragment.showViewID();
    }

    // Only result 101 with a non-empty path does work. The image is decoded, and ID cards go to
    // IDCardManager with idType 2. For licences, the back view uploads directly and any other view
    // goes to DRManager.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108 && data != null) {
        } else if (resultCode == 101 && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                switch (certType) {
                    case 0:
                        idType = 2;
                        IDCardManager.getInstance().recPhoto(bitmap, this);
                        break;
                    case 1:
                        driveType = 2;
                        if (bindDrivingFragment != null) {
                            if (bindDrivingFragment.currentViewID == R.id.back) {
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

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String path = intent.getStringExtra("path");
            // certType is overwritten from the new intent's position extra, defaulting to 0, even
            // when no path follows.
            certType = intent.getIntExtra("position", 0);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                switch (certType) {
                    case 0:
                        idType = 2;
                        IDCardManager.getInstance().recPhoto(bitmap, this);
                        break;
                    case 1:
                        driveType = 2;
                        if (bindDrivingFragment != null) {
                            if (bindDrivingFragment.currentViewID == R.id.back) {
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

    // Shows the local image in the current fragment and uploads it, keyed by the user phone and
    // the fragment's currentViewID. uploadImageSuccess and upLoadImgFail receive a viewId and pass
    // it back to that fragment. An empty path, or a certType other than 0 or 1, does nothing.
    public void addUploadParams(String path) {
        if (!CheckLogicUtil.isEmpty(path)) {
            switch (certType) {
                case 0:
                    bindIdFragment.loadLocalImg(path);
                    presenter.uploadImage(AppPrefs.getUserPhone(), new File(path), bindIdFragment.currentViewID);
                    break;
                case 1:
                    bindDrivingFragment.loadLocalImg(path);
                    presenter.uploadImage(AppPrefs.getUserPhone(), new File(path), bindDrivingFragment.currentViewID);
                    break;
            }
        }
    }

    // Confirm starts face verification and cancel only dismisses. Either way the dismiss listener
    // hides mDialogLayer.
    private void showPermissionDialog() {
        new DarkDialog.Builder(this)
                .setTitle("权限获取提示")
                .setContent("是否允许获取您的相机、相册存储权限，以完成实名认证人脸识别过程")
                .setMessage(ResourceUtils.getString(R.string.ok))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setCancelVisible(true)
                .setTopView(mDialogLayer)
                .setDismissListener(dialog -> hideDialogLayerOnPermission(dialog))
                .setConfirmListener(dialog -> startFaceVerify(dialog))
                .setCancelListener(dialog -> dismissDialog(dialog))
                .build()
                .show();
    }

    private void hideDialogLayerOnPermission(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    @Override
    public void showState(CertificationBean bean) {
        // A non-null bean refreshes rapidCertification. When rapid and the guide tips have not
        // been shown yet, the guide images are requested, and setNoviceData then sets the flag.
        if (bean != null) {
            //是否是快速认证
            rapidCertification = bean.getRapidCertification();
            // 弹框提示
            boolean noviceIntroTipsFlag = AppPrefs.isNoviceIntroCertificationTips();
            if (!noviceIntroTipsFlag && rapidCertification) {
                presenter.loadImageUrl("2");
            }
        }
        // After a face failure, card status 2, 3 or 4 returns to BINDID. Otherwise the licence
        // needs work when the flow is non-rapid with status 2, 3 or 4, or rapid with status 3, and
        // that goes to BINDCAR. Every other case finishes. For example, rapid with licence status
        // 2 finishes.
        if (faceResultType == 2) {
            if (bean != null) {
                this.bean = bean;
                if (!TextUtils.equals("2", bean.getVerifyCard())
                        && !TextUtils.equals("3", bean.getVerifyCard())
                        && !TextUtils.equals("4", bean.getVerifyCard())) {
                    if (!this.bean.getRapidCertification() && (TextUtils.equals("2", bean.getVerifyLicense())
                            || TextUtils.equals("3", bean.getVerifyLicense())
                            || TextUtils.equals("4", bean.getVerifyLicense()))
                            || this.bean.getRapidCertification() && TextUtils.equals("3", bean.getVerifyLicense())
                    ) {
                        switcher.setStep(CertificationFlow.Step.BINDCAR);
                        switcher.nextStep();
                    } else if (!TextUtils.equals("0", bean.getVerifyLicense())
                            && !TextUtils.equals("0", bean.getVerifyCard())
                    ) {
                        setFinish(bean);
                    } else {
                        setFinish(bean);
                    }
                } else {
                    switcher.setStep(CertificationFlow.Step.BINDID);
                    switcher.nextStep();
                }
            }
        } else if (faceResultType == 1) {
            if (bean != null) {
                this.bean = bean;

                if (!this.bean.getRapidCertification() && (TextUtils.equals("2", bean.getVerifyLicense())
                        || TextUtils.equals("3", bean.getVerifyLicense())
                        || TextUtils.equals("4", bean.getVerifyLicense()))
                        || this.bean.getRapidCertification() && TextUtils.equals("3", bean.getVerifyLicense())) {
                    switcher.setStep(CertificationFlow.Step.BINDCAR);
                    switcher.nextStep();
                    return;
                }

                //未缴纳保证金
                if (!TextUtils.equals("1", bean.getVerifyDeposit())) {
                    switcher.setStep(CertificationFlow.Step.DEPOSITE);
                    switcher.nextStep();
                    return;
                }
                setFinish(bean);
            }
        } else {
            // A null bean ends here and the previously stored bean is kept.
            if (bean != null) {
                this.bean = bean;
            } else {
                return;
            }
            // Completion mode for the ID card: only card status 2, 3 or 4 reopens BINDID,
            // prefilling userName and encryptCardNo when both are non-empty. Other statuses leave
            // the current step as it is.
            if (isNeedDrive && certType == 0) {
                if (TextUtils.equals("2", bean.getVerifyCard())
                        || TextUtils.equals("3", bean.getVerifyCard())
                        || TextUtils.equals("4", bean.getVerifyCard())) {
                    switcher.setStep(CertificationFlow.Step.BINDID);
                    switcher.nextStep();
                    if (!TextUtils.isEmpty(bean.getUserName()) && !TextUtils.isEmpty(bean.getEncryptCardNo())) {
                        userName = bean.getUserName();
                        encryptCardNo = bean.getEncryptCardNo();
                        bindIdFragment.setEditText(userName, encryptCardNo);
                    }
                }
            } else if (isNeedDrive && certType == 1) {
                // isNeedDrive is true inside this branch, so the condition always holds and
                // BINDCAR is always shown. When needRefresh was set by a successful bind, the
                // activity finishes at once with the computed result.
                if (!bean.getRapidCertification() && (TextUtils.equals("2", bean.getVerifyLicense())
                        || TextUtils.equals("3", bean.getVerifyLicense())
                        || TextUtils.equals("4", bean.getVerifyLicense()))
                        || isNeedDrive
                        || this.bean.getRapidCertification() && TextUtils.equals("3", bean.getVerifyLicense())) {
                    switcher.setStep(CertificationFlow.Step.BINDCAR);
                    switcher.nextStep();
                    if (needRefresh) {
                        setFinish(bean);
                    }
                }
            } else if (!TextUtils.equals("2", bean.getVerifyCard())
                    && !TextUtils.equals("3", bean.getVerifyCard())
                    && !TextUtils.equals("4", bean.getVerifyCard())) {
                // Normal flow with an accepted card: BINDCAR when the licence needs work or
                // isNeedDrive is set, and DEPOSITE when the deposit is not "1". Otherwise the
                // activity finishes.
                if (!this.bean.getRapidCertification() && (TextUtils.equals("2", bean.getVerifyLicense())
                        || TextUtils.equals("3", bean.getVerifyLicense())
                        || TextUtils.equals("4", bean.getVerifyLicense()))
                        || isNeedDrive
                        || this.bean.getRapidCertification() && TextUtils.equals("3", bean.getVerifyLicense())) {
                    switcher.setStep(CertificationFlow.Step.BINDCAR);
                    switcher.nextStep();
                    // Cleared after BINDCAR is shown, so later setFragment calls use the normal
                    // titles.
                    isNeedDrive = false;
                } else if (!TextUtils.equals("1", bean.getVerifyDeposit())) {
                    //未缴纳保证金
                    switcher.setStep(CertificationFlow.Step.DEPOSITE);
                    switcher.nextStep();
                } else {
                    setFinish(bean);
                }
            } else {
                // Card status 2, 3 or 4 in the normal flow sends the user back to BINDID.
                switcher.setStep(CertificationFlow.Step.BINDID);
                switcher.nextStep();
            }
        }
    }

    private void showTimeoutDialog() {
        // Keeps at most one countdown dialog on screen and needs bean for the remaining time.
        // Opening it also asks the presenter to query upload status, and confirm goes to
        // HomeActivity.
        if (this.darkDialog == null || !this.darkDialog.isShowing()) {
            if (bean != null) {
                showDialogBg();
                presenter.queryUploadStatus(bean.getLeaveTime());
                this.darkDialog = new DarkDialog.Builder(this)
                        .setTitle(getString(R.string.auth_dialog_title))
                        .setContent(setTimeString(bean.getLeaveTime()))
                        .setCanceledOnTouchOutside2(false)
                        .setMessage(getString(R.string.confirm_ok))
                        .setDismissListener(dialog -> hideDialogBackgroundOnDismiss(dialog))
                        .setConfirmListener(dialog -> goHome(dialog))
                        .build();
                this.darkDialog.show();
            }
        }
    }

    private void hideDialogBackgroundOnDismiss(DialogInterface dialog) {
        hiddenDialogBg();
    }

    private void goHome(DarkDialog dialog) {
        dialog.dismiss();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void setTime(Integer second) {
        TimeUtils.formatClockDuration(second);
    }

    @Override
    public void setTimeOut() {
        needRefresh = false;
        presenter.queryIdCard(parkingId, cartypeId);
    }

    // Formats showLeaveNum as a clock string, picks the in-parking or normal template and colors
    // the time part. Returns null while bean is null.
    public SpannableStringBuilder setTimeString(int showLeaveNum) {
        SpannableStringBuilder spanableInfo = null;
        if (bean != null) {
            String showString = TimeUtils.formatClockDuration(showLeaveNum);
            String dialogTimeContent = "";
            if (bean.isInParking()) {
                dialogTimeContent = getString(R.string.auth_dialog_content_quick, showString);
            } else {
                dialogTimeContent = getString(R.string.auth_dialog_content, showString);
            }
            spanableInfo = new SpannableStringBuilder(dialogTimeContent);
            AndroidUtils.changeTextColor(dialogTimeContent, showString,
                    spanableInfo, R.color.n14DB4D);
        }
        return spanableInfo;
    }

    @Override
    public void upLoadImgFail(int viewId) {
        // Routing uses certType at the time the response arrives, not at the time of the upload.
        switch (certType) {
            case 0:
                bindIdFragment.uploadImageFail(viewId);
                break;
            case 1:
                bindDrivingFragment.uploadImageFail(viewId);
                break;
        }
    }

    @Override
    public void uploadImageSuccess(UploadImage bean, int viewId) {
        switch (certType) {
            case 0:
                bindIdFragment.uploadImageSuccess(bean, viewId);
                break;
            case 1:
                bindDrivingFragment.uploadImageSuccess(bean, viewId);
                break;
        }
    }

    // isShowQuick also becomes CameraOptionCallback's recognizeIdCard flag, so quick mode sends
    // any camera option other than 1 and 2 to SDK recognition.
    public void startOrcCamera(int type, boolean isShowQuick, boolean needCropPhoto) {
        mType = type;
        NewTakePhotoDialog newTakePhotoDialog = new NewTakePhotoDialog(this, isShowQuick, needCropPhoto, new
                CameraOptionCallback(this, type, isShowQuick));
        newTakePhotoDialog.show();
    }

    public void setAnimation(int type) {
    }

    public void showDialog() {
        // Marks a face failure so the reload goes through showState's failure branch.
        faceResultType = 2;
        needRefresh = false;
        presenter.saveCertificationInfo(parkingId, cartypeId, needJisu);
    }

    @Override
    public void setNoviceData(NoviceIntroTotalBean intro) {
        // Builds the guide pager from a non-empty list. Null or empty input changes nothing.
        if (intro == null) {
            return;
        }
        List<NoviceIntroBean> noviceIntroBeans = intro.getList();
        if (noviceIntroBeans != null && noviceIntroBeans.size() > 0) {
            // Returns before the tips flag is saved, so an unattached screen leaves the guide free
            // to be requested on a later load.
            if (!isAttached()) {
                return;
            }
            AppPrefs.setNoviceIntroCertificationTips(true);
            RentalEventReporter.getInstance().reportAuthenticationGuideShow();
            SpannableStringBuilder builder;
            builder = TextHighlighter.highlightFirst(ResourceUtils.getString(R.string.home_novice_certification_next),
                    "2", getResources().getDimensionPixelSize(R.dimen.dimen_19_dip),
                    R.color.n14DB4D, 3);
            tv_noviceTitle.setText(builder);
            rl_newPersonIntro.setVisibility(View.VISIBLE);
            // The empty listener makes the overlay clickable, so taps on it do not reach the views
            // beneath.
            rl_newPersonIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            for (NoviceIntroBean bean : noviceIntroBeans) {
                HomeNoviceFragment fragment;
                fragment = HomeNoviceFragment.newInstance(bean);
                noviceFragments.add(fragment);
            }
            // For three pages the counter starts at 1 / 3. Selecting page 2 then shows 3 / 3,
            // relabels next as close and shows the previous button.
            tv_noviceNumber.setText("1 / " + noviceFragments.size());
            NoviceFragmentPagerAdapter noviceFragmentPagerAdapter = new
                    NoviceFragmentPagerAdapter(getSupportFragmentManager(), noviceFragments);
            noviceViewpager.setAdapter(noviceFragmentPagerAdapter);
            noviceViewpager.setCurrentItem(0);
            noviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    noviceIndex = position;
                    tv_noviceNumber.setText(position + 1 + " / " + noviceFragments.size());
                    if (noviceIndex == noviceFragments.size() - 1) {
                        tv_noviceNext.setText(ResourceUtils.getString(R.string.close));
                    } else {
                        tv_noviceNext.setText(
                                ResourceUtils.getString(R.string.home_novice_next));
                    }
                    if (position == 0) {
                        tv_novicePrevious.setVisibility(View.INVISIBLE);
                    } else {
                        tv_novicePrevious.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tv_novicePrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounds checks keep the buttons inside the page range. On the last page, next
                    // only hides the guide and reports the close.
                    if (noviceIndex - 1 >= 0 && noviceIndex - 1 < noviceFragments.size()) {
                        noviceViewpager.setCurrentItem(noviceIndex - 1);
                    }
                }
            });
            tv_noviceNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noviceIndex == noviceFragments.size() - 1) {//为最后一页之后，直接关闭
                        rl_newPersonIntro.setVisibility(View.GONE);
                        RentalEventReporter.getInstance().reportAuthenticationGuideClose();
                    }
                    if (noviceIndex + 1 >= 0 && noviceIndex + 1 < noviceFragments.size()) {
                        noviceViewpager.setCurrentItem(noviceIndex + 1);
                    }
                }
            });
        }
    }


    // Capture-source markers sent with the bind, plus one: -1 unset, 0 SDK recognition, 1 picked
    // photo, 2 camera result. driveType mirrors this for licences.
    public int idType = -1;
    public int driveType = -1;

    @Override
    public void onRecSuccess(int i, EXIDCardResult exidCardResult) {
        // A missing result or crop image is reported as an OCR failure and nothing is stored.
        if (exidCardResult == null || exidCardResult.stdCardIm == null) {
            ReportEvents.reportBindIdOcr("0");
            return;
        }
        idType = 0;
        // Type 1 fills the identity fields and the fragment's name display, and type 2 fills only
        // the validity date.
        if (exidCardResult.type == 1) {
            idReqBean.setOcr_cardID(exidCardResult.cardnum);//身份证号码
            idReqBean.setOcr_IDSex(exidCardResult.sex);// 性别
            idReqBean.setOcr_IDName(exidCardResult.name);//身份证姓名
            idReqBean.setOcr_IDBirthday(exidCardResult.birth);//身份证出生日期
            idReqBean.setOcr_IDNation(exidCardResult.nation);// 民族
            idReqBean.setOcr_IDAddress(exidCardResult.address);//身份证地址
            bindIdFragment.setIDName(exidCardResult);
        } else if (exidCardResult.type == 2) {
            idReqBean.setOcr_IDValidityDate(exidCardResult.validdate);//身份证有效期
        }
        // A timestamped name gives each capture its own file. The parent directory is created
        // first, and any failure there is swallowed.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
        }
        FileUtil.Bitmap2File(exidCardResult.stdCardIm, file);
        // Recycled right after the file is written and then nulled, so no later reader touches the
        // recycled bitmap.
        exidCardResult.stdCardIm.recycle();
        exidCardResult.stdCardIm = null;
        // Forced to 0 so addUploadParams and the upload callbacks route to the ID fragment.
        certType = 0;
        addUploadParams(file.getPath());
        ReportEvents.reportBindIdOcr("1");
    }

    @Override
    public void onRecFailed(int i, Bitmap bitmap) {
        // Both markers become 0 because this callback does not know which card failed.
        idType = driveType = 0;
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
        }
        FileUtil.Bitmap2File(bitmap, file);
        // The raw bitmap is still saved and uploaded. The OCR fields of the side being captured
        // are then cleared so stale values are not sent: the ID front view clears the identity
        // fields, any other ID view clears validity, and licences clear every field.
        addUploadParams(file.getPath());
        //图片读取失败 以上传图片方式调用
        ReportEvents.reportBindIdOcr("0");
        switch (certType) {
            case 0:
                if (bindIdFragment.currentViewID == R.id.bind_front) {//人头面
                    idReqBean.setOcr_cardID("");//身份证号码
                    idReqBean.setOcr_IDSex("");// 性别
                    idReqBean.setOcr_IDName("");//身份证姓名
                    idReqBean.setOcr_IDBirthday("");//身份证出生日期
                    idReqBean.setOcr_IDNation("");// 民族
                    idReqBean.setOcr_IDAddress("");//身份证地址
                    bindIdFragment.clearIDName();
                } else {//国徽面
                    idReqBean.setOcr_IDValidityDate("");//身份证期限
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
                break;
        }


    }

    @Override
    public void onRecCanceled(int i) {
    }

    @Override
    public void onPhotoRecSuccess(EXIDCardResult exidCardResult) {
        // Handles recognition of a supplied photo. A type other than 1 or 2 clears fields as
        // onRecFailed does, and the crop is still saved and uploaded as an ID card with certType
        // 0.
        if (exidCardResult != null && exidCardResult.stdCardIm != null) {
            if (exidCardResult.type == 1) {//人头面
                idReqBean.setOcr_cardID(exidCardResult.cardnum);//身份证号码
                idReqBean.setOcr_IDSex(exidCardResult.sex);// 性别
                idReqBean.setOcr_IDName(exidCardResult.name);//身份证姓名
                idReqBean.setOcr_IDBirthday(exidCardResult.birth);//身份证出生日期
                idReqBean.setOcr_IDNation(exidCardResult.nation);// 民族
                idReqBean.setOcr_IDAddress(exidCardResult.address);//身份证地址
                bindIdFragment.setIDName(exidCardResult);
            } else if (exidCardResult.type == 2) {//国徽面
                idReqBean.setOcr_IDValidityDate(exidCardResult.validdate);//身份证期限
            } else {//图片读取失败 以上传图片方式调用
                switch (certType) {
                    case 0:
                        if (bindIdFragment.currentViewID == R.id.bind_front) {//人头面
                            idReqBean.setOcr_cardID("");//身份证号码
                            idReqBean.setOcr_IDSex("");// 性别
                            idReqBean.setOcr_IDName("");//身份证姓名
                            idReqBean.setOcr_IDBirthday("");//身份证出生日期
                            idReqBean.setOcr_IDNation("");// 民族
                            idReqBean.setOcr_IDAddress("");//身份证地址
                            bindIdFragment.clearIDName();
                        } else {//国徽面
                            idReqBean.setOcr_IDValidityDate("");//身份证期限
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
                        break;
                }
            }
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            try {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            } catch (Exception e) {
            }
            FileUtil.Bitmap2File(exidCardResult.stdCardIm, file);
            exidCardResult.stdCardIm.recycle();
            exidCardResult.stdCardIm = null;
            certType = 0;
            addUploadParams(file.getPath());
            ReportEvents.reportBindIdOcr("1");
        } else {

            ReportEvents.reportBindIdOcr("0");
        }
    }

    @Override
    public void onRecSuccess(int i, EXDRCardResult exdrCardResult) {
        // Set before the null check, so even an empty result marks the licence as captured by the
        // SDK.
        driveType = 0;
        if (exdrCardResult == null || exdrCardResult.stdCardIm == null) return;
        drivingReqBean.setOcr_licenseID(exdrCardResult.szCardID);
        drivingReqBean.setOcr_name(exdrCardResult.szName);
        drivingReqBean.setOcr_sex(exdrCardResult.szSex);
        drivingReqBean.setOcr_nationality(exdrCardResult.szNation);
        drivingReqBean.setOcr_birthday(exdrCardResult.szBirth);
        drivingReqBean.setOcr_address(exdrCardResult.szAddress);
        drivingReqBean.setOcr_fristDate(exdrCardResult.szIssue);
        drivingReqBean.setOcr_driverType(exdrCardResult.szClass);
        drivingReqBean.setOcr_validityDate(exdrCardResult.szValid);
        // Unlike the ID path, no parent directory is created before writing. certType 1 then
        // routes the upload to the licence fragment.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        FileUtil.Bitmap2File(exdrCardResult.stdCardIm, file);
        exdrCardResult.stdCardIm.recycle();
        exdrCardResult.stdCardIm = null;
        certType = 1;
        addUploadParams(file.getPath());
    }

    @Override
    public void onPhotoRecSuccess(EXDRCardResult exdrCardResult) {
        // Same storing and upload as the licence onRecSuccess, but driveType is left unchanged.
        if (exdrCardResult == null || exdrCardResult.stdCardIm == null) return;
        drivingReqBean.setOcr_licenseID(exdrCardResult.szCardID);
        drivingReqBean.setOcr_name(exdrCardResult.szName);
        drivingReqBean.setOcr_sex(exdrCardResult.szSex);
        drivingReqBean.setOcr_nationality(exdrCardResult.szNation);
        drivingReqBean.setOcr_birthday(exdrCardResult.szBirth);
        drivingReqBean.setOcr_address(exdrCardResult.szAddress);
        drivingReqBean.setOcr_fristDate(exdrCardResult.szIssue);
        drivingReqBean.setOcr_driverType(exdrCardResult.szClass);
        drivingReqBean.setOcr_validityDate(exdrCardResult.szValid);
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        FileUtil.Bitmap2File(exdrCardResult.stdCardIm, file);
        exdrCardResult.stdCardIm.recycle();
        exdrCardResult.stdCardIm = null;
        certType = 1;
        addUploadParams(file.getPath());
    }

    @Override
    public void onPhotoRecFailed(Bitmap bitmap) {
        // Same save, upload and field clearing as onRecFailed, but idType and driveType are left
        // unchanged.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
        }
        FileUtil.Bitmap2File(bitmap, file);
        addUploadParams(file.getPath());
        //图片读取失败 以上传图片方式调用
        ReportEvents.reportBindIdOcr("0");
        switch (certType) {
            case 0:
                if (bindIdFragment.currentViewID == R.id.bind_front) {//人头面
                    idReqBean.setOcr_cardID("");//身份证号码
                    idReqBean.setOcr_IDSex("");// 性别
                    idReqBean.setOcr_IDName("");//身份证姓名
                    idReqBean.setOcr_IDBirthday("");//身份证出生日期
                    idReqBean.setOcr_IDNation("");// 民族
                    idReqBean.setOcr_IDAddress("");//身份证地址
                    bindIdFragment.clearIDName();
                } else {//国徽面
                    idReqBean.setOcr_IDValidityDate("");//身份证期限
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
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        hideProgressDialog();
        // A missing result or an undecodable compressed image returns silently after the progress
        // dialog has been hidden.
        if (null == result || null == result.getImage()) {
            return;
        }
        String compressPath = result.getImage().getCompressPath();
        Bitmap bitmap = BitmapFactory.decodeFile(compressPath);
        if (bitmap == null) {
            return;
        }
        // ID photos go to recognition with idType 1. For licences, the back view uploads the
        // compressed file directly and any other view goes to DRManager with driveType 1.
        switch (certType) {
            case 0:
                idType = 1;
                IDCardManager.getInstance().recPhoto(bitmap, this);
                break;
            case 1:
                driveType = 1;
                if (bindDrivingFragment != null) {
                    if (bindDrivingFragment.currentViewID == R.id.back) {
                        addUploadParams(compressPath);
                    } else {
                        DRManager.getInstance().recPhoto(bitmap, this);
                    }
                }
                break;
        }
    }

    @Override
    public void takeCancel() {
        hideProgressDialog();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void onPermissionListener(int type) {
        startCamera(type);
    }

    // Starts CameraActivity with type unchanged, unlike CameraLaunchCallback, which remaps it
    // first.
    public void startCustomCamera(int type) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("page", 1);
        startActivity(intent);
    }


    public void noopMaterialAction(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

    }

    // Every customer service handler in this group opens the GF008 service with the cached list.
    public void onRecertifyCustomerServiceClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        CustomerServiceHelper.showCustomerService(CertificationActivityNew.this, "GF008", customerListBean, "");
    }

    public void onRecognizeRetryClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        showViewFace();
    }

    public void onCallPhoneClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        CustomerServiceHelper.showCustomerService(CertificationActivityNew.this, "GF008", customerListBean, "");
    }

    public void onPermissionCallPhoneClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        CustomerServiceHelper.showCustomerService(CertificationActivityNew.this, "GF008", customerListBean, "");
    }

    // Choosing cancel in the 1806 dialog closes the certification screen.
    public void onPermissionCancelClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        finish();
    }
}
