/*
 * Runs the signed-in user's profile screen: avatar, nickname, masked phone number, ID and
 * driving-license review states, and the company row. initData2 binds the views, creates the Glide
 * manager and fills the screen from cached preferences. initViews creates the presenter and asks
 * it to load fresh data, which comes back through setInfo. Each row opens another screen with its
 * own request code, and every activity result reloads the data. An avatar change goes from the
 * storage permission check to a cropped pick, then takeSuccess, presenter upload,
 * uploadImageSuccess, commitUserInfo and finally commitSuccess, which stores the new values and
 * broadcasts a refresh.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import com.jaldelin.dalvivo.ui.activity.ModifyUserNameActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import account.UserSession;

import person.presenter.UserInfoPresenter;

import app.common.AppPrefs;
import app.common.MaskTransformation;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import app.certification2.ReportEvents;

import account.contract.UserInfoContract;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import java.io.File;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity-router annotation registers this screen under the route "userinfo", so it can be
 * opened by route name as well as by class.
 */
@Router("userinfo")
public class UserInfoActivity_ extends BasePhotoActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView, BasePhotoActivity.PhotoActionListener,
        ScreenAutoTracker {

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.user_infor_TvPhone)
    public TextView userInforTvPhone;
    @BindView(R.id.user_infor_TvID)
    public TextView userInforTvID;
    @BindView(R.id.user_infor_TvDriving_license)
    public TextView userInforTvDrivingLicense;
    @BindView(R.id.imgNext2)
    public ImageView imgNext2;
    @BindView(R.id.imgNext3)
    public ImageView imgNext3;
    @BindView(R.id.imgNext4)
    public ImageView mImgNext4;
    @BindView(R.id.imgNext5)
    public ImageView mImgNext5;
    @BindView(R.id.rela_Phone)
    public RelativeLayout relaPhone;
    @BindView(R.id.rela_ID)
    public RelativeLayout relaID;
    @BindView(R.id.rela_DrivingLicense)
    public RelativeLayout relaDrivingLicense;
    @BindView(R.id.rela_Avatar)
    public RelativeLayout relaAvatar;
    @BindView(R.id.user_infor_TvNick)
    public TextView userInforTvNick;
    @BindView(R.id.rela_Nick)
    public RelativeLayout relaNick;
    @BindView(R.id.user_info_auth_biz_layout)
    public RelativeLayout userInfoAuthBizLayout;
    @BindView(R.id.user_info_auth_biz_tv)
    public TextView userInfoAuthBizTv;
    /**
     * Banner that explains a pending permission request; showTipTask makes it visible after a
     * delay and hidePermissionInfo hides it again.
     */
    @BindView(R.id.ll_permissions_top_tip)
    public LinearLayoutCompat ll_permissions_top_tip;

    /**
     * Nickname from the last setInfo call, sent to the rename screen under the extra key
     * "nikeName"; it stays null until server data arrives.
     */
    public String nickName;

    /**
     * Target file for the cropped image; a fresh timestamp-named file is made on every gallery or
     * camera pick.
     */
    public File photoFile;
    /**
     * Last vcardState from setInfo; the value 4 sends the ID row to CertificationActivityNew
     * instead of CertificationActivity.
     */
    public int idCardState;
    /**
     * Last vlicenseState from setInfo; it uses the same codes as the ID state plus 10 for the
     * update case.
     */
    public int drivingLicenseState;

    /**
     * Created in initData2 and paused in onDestroy; loadHeadImage does nothing while it is null.
     */
    public RequestManager glideManager;

    /**
     * Set only by uploadImageSuccess and read by commitSuccess, so it holds the avatar URL the
     * server returned for the latest upload.
     */
    public String uploadedHeadUrl;

    // Shows the permission explanation banner
    public Runnable showTipTask = new Runnable() {
        @Override
        public void run() {
            // Runs 500 ms after showPermissionInfo schedules it; the null check skips the work
            // when the banner view is not bound.
            if (ll_permissions_top_tip != null) {
                ll_permissions_top_tip.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Rationale callback for the permission request: the banner is hidden before the request
     * continues so it does not stay over the system dialog.
     */
    private void resumePermissionRequest(int requestCode, Rationale permissionRequest) {
        hidePermissionInfo();
        permissionRequest.resume();
    }

    @Override
    public void initViews() {
        // The presenter must exist before addUploadParams, onActivityResult or uploadImageSuccess
        // run, since each of them calls it without a null check.
        presenter = new UserInfoPresenter(this);
        presenter.loadUserInfo();
    }
    
    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binding must come before initData, which writes into tvTitle, mIvSex and
        // userInforTvNick.
        ButterKnife.bind(this);
        glideManager = Glide.with(this);
        initData();
    }

    public final void loadHeadImage(String url) {
        // Starts a load only while the activity is alive, attached and has a Glide manager, so a
        // late server reply does not load into a screen that is closing. The image is masked with
        // the profile-photo drawable and shows the default head while loading.
        if (!isFinishing() && !isDestroyed() && glideManager != null && isAttached()) {
            glideManager
                    .load(url)
                    .transform(new MaskTransformation(R.drawable.img_ucenter_musk_profilephoto))
                    .placeholder(R.drawable.defult_head_image)
                    .into(mIvHead);
        }
    }

    public final void sendUserInfoRefreshBroadcast() {
        Intent intent = new Intent();
        // Local broadcast sent through the application context; receivers of
        // "action.refresh.userinfo" in this process reload their user data.
        intent.setAction("action.refresh.userinfo");
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    public final void addUploadParams(String path) {
        // A null path uploads nothing; otherwise the cached phone number is sent with the file to
        // identify the account.
        if (null != path) {
            String phone = AppPrefs.getUserPhone();
            File file = new File(path);
            presenter.uploadHeadImage(phone, file);
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_user_info_;
    }

    @OnClick({R.id.rl_back, R.id.rela_Phone, R.id.rela_ID, R.id.rela_DrivingLicense, R.id.rela_Nick, R.id.rela_Avatar, R.id.tv_Right})
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();

        switch (vId) {
            case R.id.rl_back:
                finish();
                break;
            // Logout: the session, the cached user info, the "opearte" entry and the account cache
            // are cleared, and the logout flag is set to "1" before the app returns to the home
            // screen.
            case R.id.tv_Right:
                UserSession.getInstance().clearSession();
                UserSession.getInstance().setHeadImg("");
                AppPrefs.remove("user_info");
                AppPrefs.remove("opearte");
                AppPrefs.setLogoutFlag("1");
                AppPrefs.setAccountCache("");
                DalviVoApp.setSessionId();
                RentalEventReporter.getInstance().clear();
                // Home is started before the loop, so the task still has a screen after every
                // other tracked activity, this one included, is finished.
                startActivity(new Intent(this, HomeActivity.class));
                // The list is checked for null and emptiness first, and null entries are skipped
                // inside the loop.
                if (AppManager.getAppManager().getAllActivity() != null && AppManager.getAppManager().getAllActivity().size() > 0) {
                    for (Activity activity : AppManager.getAppManager().getAllActivity()) {
                        if (!(activity instanceof HomeActivity) && activity != null) {
                            activity.finish();
                        }
                    }
                }
                break;
            case R.id.rela_Phone:
                startActivity(new Intent(this, ModifyPhoneNumberActivity.class).putExtra("type", "UserInfoActivity_"));
                break;
            case R.id.rela_ID:
                // State 4 opens the new certification flow with "buquan" true and page id "002".
                // Any other state opens the older screen with page id "020", where the "type"
                // extra always evaluates to false. Both use request code 3019.
                if (idCardState == 4) {
                    Intent intent = new Intent(this, CertificationActivityNew.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("frompageid", "002");
                    intent.putExtra("buquan", true);
                    startActivityForResult(intent, 3019);
                } else {
                    Intent intent = new Intent(this, CertificationActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("frompageid", "020");
                    intent.putExtra("type", idCardState == 4);
                    startActivityForResult(intent, 3019);
                }
                break;
            case R.id.rela_DrivingLicense:
                // Same split for the driving license: state 4 goes to the new flow, anything else
                // to the older screen, with position 1 and request code 3020.
                if (drivingLicenseState == 4) {
                    Intent intent = new Intent(this, CertificationActivityNew.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("frompageid", "002");
                    intent.putExtra("buquan", true);
                    startActivityForResult(intent, 3020);
                } else {
                    Intent intent = new Intent(this, CertificationActivity.class);
                    intent.putExtra("frompageid", "020");
                    intent.putExtra("position", 1);
                    startActivityForResult(intent, 3020);
                }
                break;
            case R.id.rela_Nick:
                // Request code 3018; the current nickname is passed so the rename screen can start
                // from it.
                Intent intent = new Intent(this, ModifyUserNameActivity.class);
                intent.putExtra("nikeName", nickName);
                startActivityForResult(intent, 3018);
                break;
            case R.id.rela_Avatar:
                // The avatar action runs only when ThrottleGuard.shouldTrigger allows it for this
                // view id.
                if (ThrottleGuard.shouldTrigger(R.id.rela_Avatar)) {
                    // With both storage permissions already granted, the gallery opens at once and
                    // no banner is shown.
                    if (checkWRPerMission(this)) {
                        hidePermissionInfo();
                        selectPhotoFromGallery();
                    } else {
                        // The banner is only scheduled, 500 ms ahead, so a permission reply that
                        // arrives sooner cancels it through hidePermissionInfo before it ever
                        // appears.
                        showPermissionInfo(1);
                        AndPermission.with(this)
                                .permission(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .rationale((requestCode, permissionRequest) -> resumePermissionRequest(requestCode, permissionRequest))
                                .callback(new PermissionListener() {
                                    // On denial, only the banner is removed and no photo is
                                    // picked.
                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                                        hidePermissionInfo();
                                    }

                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                                        // The banner is hidden before the gallery opens so it is
                                        // not left on screen behind the picker.
                                        hidePermissionInfo();
                                        selectPhotoFromGallery();
                                    }
                                })
                                .start();
                    }
                }
                break;
            default:
                break;
        }
        // Click tracking runs after every branch, including logout and back, where finish has
        // already been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean checkWRPerMission(Context context) {
        // True only when both write and read external storage are granted.
        return AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code, cancelled results included, so changes
        // made in any child screen appear here.
        presenter.loadUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pending Glide requests are paused before the base class tears the activity down.
        if (glideManager != null) {
            glideManager.pauseRequests();
        }
        super.onDestroy();
    }

    public void stepToCallPhone(String telNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission; for example "123" becomes the URI "tel:123".
        Uri data = Uri.parse("tel:" + telNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void setInfo(UserInfo info) {
        // A null reply leaves the screen with whatever initData or an earlier call put there.
        if (info == null) {
            return;
        }
        String headImg = info.headImg;
        if (!CheckLogicUtil.isEmpty(headImg)) {
            loadHeadImage(headImg);
        }
        nickName = info.nickName;
        String sim = info.sim;
        // Mask the middle digits of the phone number
        if (!TextUtils.isEmpty(sim) && sim.length() > 7) {
            // Keeps the first three and everything from index 7 on, so "12345678901" becomes
            // "123****8901". Numbers of 7 characters or fewer, and empty ones, leave the phone
            // text unchanged.
            sim = sim.substring(0, 3) + "****" + sim.substring(7);
            userInforTvPhone.setText(sim);
        }
        // A null nickname is shown as empty text instead of throwing.
        userInforTvNick.setText(nickName == null ? "" : nickName);
        // Codes 0 to 2 (reviewing, passed, not passed) use the grey colour; 3 and 4 (go to review,
        // go to completion) switch to the accent typeface and colour. Any other value leaves the
        // text as it was.
        idCardState = info.vcardState;
        switch (idCardState) {
            case 0:
                userInforTvID.setText(R.string.status_reviewing);
                userInforTvID.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 1:
                userInforTvID.setText(R.string.status_review_pass);
                userInforTvID.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 2:
                userInforTvID.setText(R.string.status_review_no_pass);
                userInforTvID.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 3:
                userInforTvID.setText(R.string.status_not_review_go_to_review);
                userInforTvID.setTypeface(TypefaceHolder.fzLtChjw);
                userInforTvID.setTextColor(getResources().getColor(R.color.n6417FF));
                break;
            case 4:
                userInforTvID.setText(R.string.status_not_review_go_to_completion);
                userInforTvID.setTypeface(TypefaceHolder.fzLtChjw);
                userInforTvID.setTextColor(getResources().getColor(R.color.n6417FF));
                break;

        }

        // Same mapping as the ID row, plus code 10, which asks the user to update the license with
        // the accent style.
        drivingLicenseState = info.vlicenseState;
        switch (drivingLicenseState) {
            case 0:
                userInforTvDrivingLicense.setText(R.string.status_reviewing);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 1:
                userInforTvDrivingLicense.setText(R.string.status_review_pass);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 2:
                userInforTvDrivingLicense.setText(R.string.status_review_no_pass);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n9dafbd));
                break;
            case 3:
                userInforTvDrivingLicense.setText(R.string.status_not_review_go_to_review);
                userInforTvDrivingLicense.setTypeface(TypefaceHolder.fzLtChjw);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n6417FF));
                break;
            case 4:
                userInforTvDrivingLicense.setText(R.string.status_not_review_go_to_completion);
                userInforTvDrivingLicense.setTypeface(TypefaceHolder.fzLtChjw);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n6417FF));
                break;
            case 10:
                userInforTvDrivingLicense.setText(R.string.status_not_review_go_to_update);
                userInforTvDrivingLicense.setTypeface(TypefaceHolder.fzLtChjw);
                userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.n6417FF));
                break;
        }

        // 企业实名认证
        int companyNameState = info.companyNameState;
        // Only state 1 shows the company row; any other value hides it. The company name text is
        // replaced only when a non-empty name arrives.
        userInfoAuthBizLayout.setVisibility(companyNameState == 1 ? View.VISIBLE : View.GONE);
        if (!CheckLogicUtil.isEmpty(info.companyName)) {
            userInfoAuthBizTv.setText(info.companyName);
        }

        // Reports both certification states with the source code "001" every time data is shown.
        ReportEvents.reportCertificationState(idCardState, drivingLicenseState, "001");
        // Posted so the scroll to the top runs after the layout has absorbed the new texts.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    public final void initData() {
        // Fills the screen from cached preferences so it shows something before the presenter's
        // reply reaches setInfo.
        tvTitle.setText(getResources().getString(R.string.title_userinfo));
        String headImg = AppPrefs.getUserHeadImg();
        String nickname = AppPrefs.getUserNickname();
        if (isAttached()) {
            loadHeadImage(headImg);
        }
        String sex = AppPrefs.getSex();
        if (!TextUtils.isEmpty(sex)) {
            // Sex "0" shows the male badge and any other non-empty value the female badge; an
            // empty value leaves the image untouched.
            if ("0".equals(sex)) {
                mIvSex.setImageResource(R.drawable.bg_profile_male);
            } else {
                mIvSex.setImageResource(R.drawable.bg_profile_female);
            }
        }
        if (!CheckLogicUtil.isEmpty(nickname)) {
            userInforTvNick.setText(nickname);
        }
    }

    @Override
    public void
    selectPhotoFromGallery() {
        // The timestamp name gives each pick its own file in the external cache directory, so an
        // earlier crop is not overwritten.
        photoFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        chosePhotoFromGalleryWithCrop(photoFile);
    }

    @Override
    public void onClickTakePhoto() {
        // Same file naming as the gallery path, used for the camera capture and crop.
        photoFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        takePhotoWithCrop(photoFile);
    }

    @Override
    public void commitSuccess() {
        // Runs after the presenter commits the profile. The displayed nickname and the uploaded
        // avatar URL are written to preferences and the session, and then other screens are told
        // to refresh.
        AppPrefs.setUserNickname(userInforTvNick.getText().toString().trim());
        AppPrefs.setUserHeadImg(uploadedHeadUrl);
        UserSession.getInstance().setHeadImg(uploadedHeadUrl);
        showToast(getString(R.string.success_commit_message));
        sendUserInfoRefreshBroadcast();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name used by the analytics auto-tracker for this screen.
        return PageNameApi.getPageName("grzx_grxx");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void setStatusBar() {
        // Light status bar mode with a white bar is applied everywhere except Oppo devices below
        // API 23.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        }
    }

    @Override
    public void uploadImageSuccess(UploadImage image) {
        // A missing image or an empty URL ends the flow here, with no commit made.
        if (image != null && !CheckLogicUtil.isEmpty(image.getUrl())) {
            uploadedHeadUrl = image.getUrl();
            if (isAttached()) {
                loadHeadImage(uploadedHeadUrl);
            }
            // The commit sends the cached nickname, not the on-screen text, together with the new
            // avatar URL.
            presenter.commitUserInfo(AppPrefs.getUserNickname(), uploadedHeadUrl);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed output of the crop and compress step, not the raw picked file.
        String path = result.getImage().getCompressPath();
        // The progress dialog is shown before the upload starts. A null compress path means no
        // upload is made, so no dialog is shown.
        if (path != null) {
            showProgressDialog();
        }
        addUploadParams(path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Error messages that start with "/storage" are not shown to the user; empty ones are
        // ignored too.
        if (!CheckLogicUtil.isEmpty(msg) && !msg.startsWith("/storage")) {
            showToast(msg);
        }
    }

    /**
     * Cancelling the pick leaves the avatar and the upload state unchanged.
     */
    @Override
    public void takeCancel() {

    }

    public void showPermissionInfo(int code) {
        // Does nothing if the banner is missing or already visible. Code 1 sets the photo texts,
        // code 2 the camera texts, and any other code keeps the current texts.
        if (ll_permissions_top_tip != null && ll_permissions_top_tip.getVisibility() != View.VISIBLE) {
            TextView show_info_title = ((TypefaceTextView) ll_permissions_top_tip.findViewById(R.id.show_info_title));
            TextView show_info_desc = ((TypefaceTextView) ll_permissions_top_tip.findViewById(R.id.show_info_desc));
            // If either text view is missing, the method returns before scheduling, so the banner
            // is never shown.
            if (show_info_title == null || show_info_desc == null) {
                return;
            }

            if (code == 1) {
                show_info_title.setText(getString(R.string.request_photos_info_title));
                show_info_desc.setText(getString(R.string.request_photos_info_desc));
            } else if (code == 2) {
                show_info_title.setText(getString(R.string.request_camera_info_title));
                show_info_desc.setText(getString(R.string.request_camera_info_desc));
            }

            AsyncTaskUtils.delayedRunOnMainThread(showTipTask, 500L);
        }
    }

    public void hidePermissionInfo() {
        // The pending show task is removed first, so a scheduled show cannot bring the banner back
        // after it has been hidden.
        AsyncTaskUtils.removeMainThreadTask(showTipTask);
        if (ll_permissions_top_tip != null && ll_permissions_top_tip.getVisibility() != View.GONE) {
            ll_permissions_top_tip.setVisibility(View.GONE);
        }
    }
}
