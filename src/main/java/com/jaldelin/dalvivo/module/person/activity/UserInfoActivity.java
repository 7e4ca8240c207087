/*
 * Shows the signed-in user's profile (avatar, nickname, phone, ID and driving-licence review
 * states) and sends each row to the screen or dialog that edits it. Cached avatar and nickname
 * from UserPrefs appear first. The presenter's loadUserInfo then fills setInfo, which also stores
 * the review states and image values that onClick later reads. Sub-screens start with request
 * codes 3018, 3019 and 3020, and onActivityResult updates the nickname or reloads the profile when
 * one returns RESULT_OK. An avatar change runs through the photo callbacks, an upload, a profile
 * commit and a write of the new values back to UserPrefs.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.util.Util;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import person.presenter.UserInfoPresenter;
import account.contract.UserInfoContract.UserInfoView;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.ui.activity.BindDrivingLicenseActivity;
import com.jaldelin.dalvivo.ui.activity.ModifyUserNameActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.AvatarTarget;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.UserPrefs;
import org.devio.takephoto.model.TResult;

import java.io.File;

public class UserInfoActivity extends BasePhotoActivity<UserInfoPresenter> implements BasePhotoActivity.PhotoActionListener, UserInfoView {
    /**
     * Set only by uploadImageSuccess. The locals of the same name in initData2 and setInfo shadow
     * it, so commitSuccess saves an uploaded URL or this empty default.
     */
    private String avatarUrl = "";
    private String cardBackUrl;
    private String cardFrontUrl;
    public File file;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    /**
     * Licence image values from the latest setInfo, handed on as extras when the licence row opens
     * its binding screen.
     */
    private String licenseImgC;
    private String licenseImgO;
    /**
     * Nickname from the latest setInfo, passed to the rename screen.
     */
    private String nickName;
    private String promptUrl;
    @BindView(R.id.rela_Avatar)
    RelativeLayout relaAvatar;
    @BindView(R.id.rela_DrivingLicense)
    RelativeLayout relaDrivingLicense;
    @BindView(R.id.rela_ID)
    RelativeLayout relaID;
    @BindView(R.id.rela_Nick)
    RelativeLayout relaNick;
    @BindView(R.id.rela_Phone)
    RelativeLayout relaPhone;
    @BindView(R.id.rela_Prompt)
    RelativeLayout relaPrompt;
    /**
     * File path returned with the last accepted avatar upload.
     */
    public String returnPath;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.user_infor_ImgAvatar)
    ImageView userInforImgAvatar;
    @BindView(R.id.user_infor_TvDriving_license)
    TextView userInforTvDrivingLicense;
    @BindView(R.id.user_infor_TvID)
    TextView userInforTvID;
    @BindView(R.id.user_infor_TvNick)
    TextView userInforTvNick;
    @BindView(R.id.user_infor_TvPhone)
    TextView userInforTvPhone;
    /**
     * Review state codes copied from the latest setInfo. onClick uses them to decide whether a row
     * opens its binding screen or only shows a toast.
     */
    private int idState;
    private int drivingLicenseState;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Cached values give an immediate display before the network load finishes; an empty value
        // keeps the layout's default.
        String avatarUrl = UserPrefs.getAvatar();
        String nickName = UserPrefs.getNickName();
        if (!CheckLogicUtil.isEmpty(avatarUrl)) {
            ImageLoader.with(this).load(avatarUrl).transform(new AvatarTarget(this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(this.userInforImgAvatar);
        }
        if (!CheckLogicUtil.isEmpty(nickName)) {
            this.userInforTvNick.setText(nickName);
        }
    }

    @Override
    public void initViews() {
        // The presenter must exist before getInfo, which calls into it directly.
        this.presenter = new UserInfoPresenter(this);
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload while no presenter exists. Otherwise the profile is
        // refreshed each time the screen comes back to the foreground, for example after a binding
        // or web screen closes.
        if (this.presenter != null) {
            getInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled sub-screen changes nothing.
        if (-1 == resultCode) {
            if (requestCode == 3018) {
                if (data != null) {
                    // The rename screen returns its value under "nickname"; a result without data
                    // leaves the text as it is.
                    String name = data.getStringExtra("nickname");
                    this.userInforTvNick.setText(name);
                }
            } else if (requestCode == 3019) {
                // After ID or licence binding, the profile is reloaded so the new review state
                // shows; unlike getInfo, this shows no progress dialog.
                this.presenter.loadUserInfo();
            } else if (requestCode == 3020) {
                this.presenter.loadUserInfo();
            }
        }
    }

    public void getInfo() {
        showProgressDialog();
        this.presenter.loadUserInfo();
    }

    @Override
    public void setInfo(UserInfo bean) {
        // The avatar is reloaded only when the server sends a non-empty URL; otherwise the current
        // image stays.
        String avatarUrl = bean.headImg;
        if (!CheckLogicUtil.isEmpty(avatarUrl)) {
            ImageLoader.with(this).load(avatarUrl).transform(new AvatarTarget(this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(this.userInforImgAvatar);
        }
        this.nickName = bean.nickName;
        String sim = bean.sim;
        this.userInforTvPhone.setText(sim);
        this.idState = bean.vcardState;
        // Codes 0 to 3 select the reviewing, passed, not-passed and not-reviewed strings. Only 1
        // uses colour nb4b4b4, and the rest share nf26050. Any other code leaves the text and
        // colour unchanged.
        switch (this.idState) {
            case 0:
                this.userInforTvID.setText(R.string.status_reviewing);
                this.userInforTvID.setTextColor(getResources().getColor(R.color.nf26050));
                break;
            case 1:
                this.userInforTvID.setText(R.string.status_review_pass);
                this.userInforTvID.setTextColor(getResources().getColor(R.color.nb4b4b4));
                break;
            case 2:
                this.userInforTvID.setText(R.string.status_review_no_pass);
                this.userInforTvID.setTextColor(getResources().getColor(R.color.nf26050));
                break;
            case 3:
                this.userInforTvID.setText(R.string.status_not_review);
                this.userInforTvID.setTextColor(getResources().getColor(R.color.nf26050));
                break;
        }
        // The licence row uses the same code-to-text mapping as the ID row.
        this.drivingLicenseState = bean.vlicenseState;
        switch (this.drivingLicenseState) {
            case 0:
                this.userInforTvDrivingLicense.setText(R.string.status_reviewing);
                this.userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.nf26050));
                break;
            case 1:
                this.userInforTvDrivingLicense.setText(R.string.status_review_pass);
                this.userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.nb4b4b4));
                break;
            case 2:
                this.userInforTvDrivingLicense.setText(R.string.status_review_no_pass);
                this.userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.nf26050));
                break;
            case 3:
                this.userInforTvDrivingLicense.setText(R.string.status_not_review);
                this.userInforTvDrivingLicense.setTextColor(getResources().getColor(R.color.nf26050));
                break;
        }
        this.cardFrontUrl = bean.cardImg_F;
        this.cardBackUrl = bean.cardImg_B;
        // onClick forwards these two to the licence screen under the same key names.
        this.licenseImgO = bean.license_O;
        this.licenseImgC = bean.license_C;
    }

    @OnClick({R.id.back, R.id.rela_Prompt, R.id.rela_Avatar, R.id.rela_Nick, R.id.rela_Phone, R.id.rela_ID, R.id.rela_DrivingLicense})
    public void onClick(View view) {
        int id = view.getId();
        // Branches are tested in order. The avatar row is reached through the final else, because
        // every other bound id is matched before it.
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rela_DrivingLicense) {
            int licenseState = this.drivingLicenseState;
            // States 2 and 3 open the licence screen with the stored images for a new submission.
            // States 0 and 1 only repeat the status as a toast, so a licence under review or
            // already accepted cannot be resent. Any other value does nothing.
            if (licenseState == 2 || licenseState == 3) {
                Intent mIntent = new Intent(this, BindDrivingLicenseActivity.class);
                mIntent.putExtra("license_C", this.licenseImgC);
                mIntent.putExtra("license_O", this.licenseImgO);
                startActivityForResult(mIntent, 3020);
            } else if (licenseState == 0) {
                showToast(getString(R.string.status_reviewing));
            } else if (licenseState == 1) {
                showToast(getString(R.string.status_review_pass));
            }
        } else if (id != R.id.rela_Avatar) {
            if (id == R.id.rela_ID) {
                int idCardState = this.idState;
                // Same gating as the licence row, but the ID screen gets no extras.
                if (idCardState == 2 || idCardState == 3) {
                    Intent mIntent2 = new Intent(this, BindIdActivity.class);
                    startActivityForResult(mIntent2, 3019);
                } else if (idCardState == 0) {
                    showToast(getString(R.string.status_reviewing));
                } else if (idCardState == 1) {
                    showToast(getString(R.string.status_review_pass));
                }
            } else if (id == R.id.rela_Nick) {
                Intent mIntent3 = new Intent(this, ModifyUserNameActivity.class);
                // The current nickname goes out under the key "nikeName"; the edited one comes
                // back as "nickname" to onActivityResult with code 3018.
                mIntent3.putExtra("nikeName", this.nickName);
                startActivityForResult(mIntent3, 3018);
            } else if (id == R.id.rela_Phone) {
                Intent mIntent4 = new Intent(this, WebActivity.class);
                // The phone change opens a web page without a request code, so onResume's reload
                // is what picks up a new number afterwards.
                mIntent4.putExtra("url", AppConstants.WebUrl.MODIFY_PHONE);
                mIntent4.putExtra("title", getString(R.string.modify_phone));
                startActivity(mIntent4);
            } else if (id == R.id.rela_Prompt) {
                Intent mIntent5 = new Intent(this, WebActivity.class);
                mIntent5.putExtra("url", this.promptUrl);
                startActivity(mIntent5);
            }
        } else {
            new BasePhotoActivity.HeadPictureDialog(this).show();
        }
    }

    /**
     * A null path starts no upload. The file is sent with the user id cached in UserPrefs, not an
     * id from the loaded profile.
     */
    private void uploadAvatar(String avatar) {
        if (avatar != null) {
            String uid = UserPrefs.getUserId();
            File file = new File(avatar);
            this.presenter.uploadHeadImage(uid, file);
        }
    }

    @Override
    public void uploadImageSuccess(UploadImage imageData) {
        // Both the URL and the file path must be non-empty; a partial response is ignored, and the
        // avatar is neither shown nor committed.
        if (imageData != null && !CheckLogicUtil.isEmpty(imageData.getUrl()) && !CheckLogicUtil.isEmpty(imageData.getFilePath())) {
            this.avatarUrl = imageData.getUrl();
            this.returnPath = imageData.getFilePath();
            ImageLoader.with(this).load(this.avatarUrl).transform(new AvatarTarget(this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(this.userInforImgAvatar);
            // The empty first argument goes with the new avatar URL; commitSuccess runs when the
            // presenter reports success.
            this.presenter.commitUserInfo("", this.avatarUrl);
        }
    }

    @Override
    public void commitSuccess() {
        // The nickname saved is whatever the text view shows, trimmed, so a rename applied in
        // onActivityResult is cached here too.
        UserPrefs.setNickName(this.userInforTvNick.getText().toString().trim());
        UserPrefs.setAvatar(this.avatarUrl);
        showToast(getString(R.string.success_commit_message));
    }

    @Override
    public void takeSuccess(TResult result) {
        // The dialog covers the upload that uploadAvatar starts from the compressed image path in
        // the result.
        showProgressDialog();
        uploadAvatar(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure without a message stays silent.
        if (!CheckLogicUtil.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onClickTakePhoto() {
        // Each capture gets a fresh file in the external cache, named by the current millisecond,
        // so a clock reading of 1234 gives 1234.jpg. A new pick therefore does not reuse the
        // previous file.
        this.file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        takePhotoWithCrop(this.file);
    }

    @Override
    public void selectPhotoFromGallery() {
        // Same naming as onClickTakePhoto: one new cache file per pick.
        this.file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        chosePhotoFromGalleryWithCrop(this.file);
    }

    public void stepToCallPhone(String phone) {
        Intent mIntent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call; phone "123" becomes the URI tel:123.
        mIntent.setAction("android.intent.action.DIAL");
        mIntent.setData(Uri.parse("tel:" + phone));
        startActivity(mIntent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending image requests are paused only when the activity is finishing and this runs on
        // the main thread; a stop caused by going to the background keeps them.
        if (Util.isOnMainThread() && isFinishing()) {
            ImageLoader.with(this).pauseRequests();
        }
    }
}
