/*
 * Shows the details of one recommended point inside its host activity and lets the user share it
 * to WeChat, open the home map at the linked parking spot, or open the rule page. onAttach checks
 * the host first. onCreateImpl then runs initView, which registers the WeChat API, reads the
 * serialized bean and URLs from the arguments, and switches the layout between the succeeded and
 * pending states. It also draws the three-digit hot value and level image, adds friend avatars,
 * and picks the share texts. Those texts and URLs stay in fields that the click handler later
 * passes to the share dialog, and onDestroy cancels the looping button animation.
 */
package com.jaldelin.dalvivo.module.recommenbuild.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendParkingDetailsActivity;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendFriendList;
import com.jaldelin.dalvivo.module.userCoupons.model.SuccessModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.BottomWxShareDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.certification2.ReportEvents;

import app.recommend.contract.RecommendContract;
import app.recommend.presenter.RecommendEnergyPresenterImpl;

import app.common.TypefaceHolder;
import app.common.AppPrefs;
import app.common.BitmapUtil;

import wechat.WeChatConfig;

/**
 * The presenter is built in initPresenter with this fragment as its view. The host activity must
 * satisfy the casts and interface check done in onAttach.
 */
public class RecommendDetailsFragment extends BaseMvpFragment<RecommendEnergyPresenterImpl> implements RecommendContract.RecommendEnergyView {

    public Unbinder unbinder;
    /**
     * These fields are injected by ButterKnife from the layout ids. initView writes to them
     * directly, so it can only run after they are bound.
     */
    @BindView(R.id.tv_recommendTag)
    public TextView tvRecommendTag;
    @BindView(R.id.tv_recommendTitle)
    public TextView tvRecommendTitle;
    @BindView(R.id.tv_recommendAddressName)
    public TextView tvRecommendAddressName;
    @BindView(R.id.tv_recommendAddress)
    public TextView tvRecommendAddress;
    @BindView(R.id.tv_recommendTime)
    public TextView tvRecommendTime;
    @BindView(R.id.tv_hotText)
    public TextView tvHotText;
    @BindView(R.id.tv_hotCountRuleText)
    public TextView tvHotCountRuleText;
    @BindView(R.id.tv_bottomLine)
    public TextView tvBottomLine;
    @BindView(R.id.rl_buildParkingHotCount)
    public RelativeLayout rlBuildParkingHotCount;
    @BindView(R.id.rl_carAddressTips)
    public RelativeLayout rlCarAddressTips;
    @BindView(R.id.img_hotCountPictureOne)
    public ImageView imgHotCountPictureOne;
    @BindView(R.id.img_hotCountPictureTwo)
    public ImageView imgHotCountPictureTwo;
    @BindView(R.id.img_hotCountPictureThree)
    public ImageView imgHotCountPictureThree;
    @BindView(R.id.tv_everyHotCount)
    public TextView tvEveryHotCount;
    @BindView(R.id.img_hotPicture)
    public ImageView imgHotPicture;
    @BindView(R.id.tv_waitFriendHelp)
    public TextView tvWaitFriendHelp;
    @BindView(R.id.img_goPictureGoTo)
    public ImageView imgGoPictureGoTo;
    @BindView(R.id.img_pictureP)
    public ImageView imgPictureP;
    @BindView(R.id.tv_recommendParkingName)
    public TextView tvRecommendParkingName;
    @BindView(R.id.rl_info)
    public RelativeLayout rlInfo;
    @BindView(R.id.rl_Show)
    public RelativeLayout rlShow;
    @BindView(R.id.rl_successfulBuildParkingText)
    public ImageView rlSuccessfulBuildParkingText;
    @BindView(R.id.rl_successfulShow)
    public RelativeLayout rlSuccessfulShow;
    @BindView(R.id.rl_unSuccessfulShow)
    public RelativeLayout rlUnSuccessfulShow;
    @BindView(R.id.ll_friendsContent)
    public LinearLayout llFriendsContent;
    @BindView(R.id.ll_noFriendsTips)
    public LinearLayout llNoFriendsTips;
    @BindView(R.id.rl_shareGetHotCount)
    public RelativeLayout rlShareGetHotCount;
    /**
     * This button label is both the text switched by the succeeded/pending state and the target of
     * the pulse animation started in setShareForFriends.
     */
    @BindView(R.id.tv_shareGetHotCount)
    public TypefaceTextView tvShareGetHotCount;

    @BindView(R.id.tv_friends)
    public TextView tvFriends;

    // 里程碑数据
    public RecommendBuildPointBean recommendBean = null;

    /**
     * Set in onAttach from the host context. Attaching fails unless the host implements this
     * interface.
     */
    private EnergyGetListener listener;

    /**
     * Created and registered in initView. share() sends through it, so no share request can be
     * made before initView has run.
     */
    public IWXAPI wxApi;// 用于分享

    // 推荐点的rangeId
    private String rangeId = "";

    // 分享的标题
    private String shareTitle = "";

    /**
     * Used as the title of the scene 1 share, which showShareDialog sends with an empty
     * description. The other share path uses shareTitle and shareContent instead.
     */
    private String shareFriendTitle = "";

    // 点击跳转的网络地址
    private String shareUrl = "";

    // 分享的内容
    private String shareContent = "";

    // 规则说明的url
    private String urlRule = "";

    // 所处的城市Code
    private String currentCityCode = "";

    // 跳转到首页的停车点Lat
    private double currentParkingLat;

    // 跳转到首页的停车点Lon
    private double currentParkingLon;

    // 跳转到首页的停车点Id
    private String parkingId = "";

    /**
     * Built by initPresenter, which passes this fragment as the view side of the contract.
     */
    private RecommendEnergyPresenterImpl presenter;

    // 领取成功分享按钮的动画
    private AnimatorSet animatorSet;

    /**
     * Creates the presenter, handing it this fragment so the presenter can call back into the view
     * methods.
     */
    @Override
    public void initPresenter() {
        presenter = new RecommendEnergyPresenterImpl(this);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // 微信分享接口注册
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(getActivity()), true);

        // Registers the same app id that the API was created with. This is done once per initView,
        // before any sendReq call in share().
        wxApi.registerApp(WeChatConfig.getAppId(getActivity()));

        // The arguments carry four keys: the serialized bean under "recommendBean", the int
        // "cardAhp", and the strings "urlShare" and "urlRule".
        Bundle bundle = getArguments();
        if (bundle != null) {
            recommendBean = (RecommendBuildPointBean) bundle.getSerializable("recommendBean");
            // Bundle.getInt returns 0 when the key is absent, so the address tips are hidden only
            // when the caller explicitly passes 1.
            int cardAhp = bundle.getInt("cardAhp");
            String rangeId = recommendBean.getRangeId();
            String shareUrlBasePath = bundle.getString("urlShare");
            // The share URL is the base path with the rangeId appended; for example, base "p/" and
            // rangeId "88" give "p/88". If "urlShare" is absent, getString returns null and the
            // string concatenation starts with "null".
            shareUrl = shareUrlBasePath + rangeId;
            urlRule = bundle.getString("urlRule");

            if (recommendBean != null) {
                // The status flag decides which of the two layouts below is shown. The same flag
                // is read again further down for the friend texts and share texts.
                boolean status = recommendBean.isStatus();
                // The city code is replaced only when the bean has a non-empty value; otherwise it
                // stays "" for the comparison at the end of initView.
                if (!TextUtils.isEmpty(recommendBean.getCityCode())) {
                    currentCityCode = recommendBean.getCityCode();
                }

                SuccessModel successModel = recommendBean.getSuccessModel();
                // Without a success model, the latitude and longitude keep their 0.0 defaults and
                // parkingId stays "". Those are the values the go-to click then sends to
                // HomeActivity.
                if (successModel != null) {
                    // 跳转到首页的停车点Lat
                    currentParkingLat = successModel.getParkingLat();
                    // 跳转到首页的停车点Lon
                    currentParkingLon = successModel.getParkingLon();
                    // 跳转到首页的停车点Id
                    parkingId = successModel.getParkingId();

                    if (!TextUtils.isEmpty(successModel.getParkingName())) {
                        tvRecommendParkingName.setText(successModel.getParkingName());
                    }
                }

                String tempListCenterPointName = recommendBean.getCenterPointName();
                if (!TextUtils.isEmpty(tempListCenterPointName)) {
                    tvRecommendAddressName.setText(String.format(ResourceUtils.getString(R.string.recommend_home_hot_value_success_desc), tempListCenterPointName));
                }

                // Succeeded state: shows the success views, hides the address tips, the hot-value
                // counter and the per-help text, relabels the button, and starts the pulse
                // animation.
                if (status) {
                    rlSuccessfulBuildParkingText.setVisibility(View.VISIBLE);
                    rlSuccessfulShow.setVisibility(View.VISIBLE);
                    rlUnSuccessfulShow.setVisibility(View.GONE);
                    rlCarAddressTips.setVisibility(View.GONE);
                    rlBuildParkingHotCount.setVisibility(View.GONE);
                    tvEveryHotCount.setVisibility(View.GONE);
                    tvShareGetHotCount.setText(R.string.recommend_success_friend_btn);
                    tvFriends.setText(R.string.my_friends);

                    setShareForFriends();

                    rlShareGetHotCount.setBackgroundResource(R.drawable.recommend_details_btn_bg);
                } else {
                    rlSuccessfulBuildParkingText.setVisibility(View.GONE);
                    rlSuccessfulShow.setVisibility(View.GONE);
                    rlUnSuccessfulShow.setVisibility(View.VISIBLE);
                    rlCarAddressTips.setVisibility(View.VISIBLE);
                    rlBuildParkingHotCount.setVisibility(View.VISIBLE);
                    tvEveryHotCount.setVisibility(View.VISIBLE);
                    tvShareGetHotCount.setText(R.string.share_get_hot_value);
                    if (tvShareGetHotCount != null) {
                        tvShareGetHotCount.clearAnimation();
                    }

                    rlShareGetHotCount.setBackgroundResource(R.drawable.recommend_to_build_btn_bg);
                }
            }

            // An alpha of 0 makes the address tips invisible straight away, without changing their
            // visibility flag.
            if (cardAhp == 1) {
                setCardDismissAnimation(0);
            }

            // 里程碑 ID
            if (!TextUtils.isEmpty(recommendBean.getRangeId())) {
                this.rangeId = recommendBean.getRangeId();
            }

            // 里程碑标题
            if (!TextUtils.isEmpty(recommendBean.getCenterPointName())) {
                tvRecommendTitle.setText(recommendBean.getCenterPointName());
            }

            // 里程碑地址
            if (!TextUtils.isEmpty(recommendBean.getCenterPointAddress())) {
                tvRecommendAddress.setText(recommendBean.getCenterPointAddress());
            }

            if (!TextUtils.isEmpty(recommendBean.getApplyTimeStr())) {
                tvRecommendTime.setText(String.format(ResourceUtils.getString(R.string.recommend_point_card_text), recommendBean.getApplyTimeStr()));
            }

            // 里程碑 Tag
            if (TextUtils.isEmpty(recommendBean.getTag())) {
                tvRecommendTag.setVisibility(View.INVISIBLE);
            } else {
                tvRecommendTag.setText(recommendBean.getTag());
                tvRecommendTag.setVisibility(View.VISIBLE);
            }

            int hotPowerValue = recommendBean.getHotPowerValue();

            // Draws the total as three digit images; see setTotalHotValue for padding and
            // truncation.
            setTotalHotValue(hotPowerValue);

            int hotCount = recommendBean.getHotPowerValueEveryTime();

            // 好友助力值
            String tempEveryHotCount = String.format(ResourceUtils.getString(R.string.friend_help_every_time), hotCount);
            tvEveryHotCount.setText(tempEveryHotCount);

            int gear = recommendBean.getGear();

            // Only gear values 1 to 4 change the level image. Any other value leaves whatever
            // image the layout already shows.
            setHotPicture(gear);

            // Three friend cases follow. For a null list, the no-friends tip is shown and its text
            // depends on status. For a non-empty list, the tip is hidden and the header is set.
            // For an empty list, the tip is shown again.
            List<RecommendFriendList> firendList = recommendBean.getFirendList(); // 好友助力
            boolean status = recommendBean.isStatus();
            if (firendList == null) {
                if (status) {
                    tvFriends.setText(ResourceUtils.getString(R.string.friend_help_success_text));
                    tvWaitFriendHelp.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                    tvWaitFriendHelp.setText(ResourceUtils.getString(R.string.near_friends_for_hot_value));
                } else {
                    tvFriends.setText(ResourceUtils.getString(R.string.wait_friends_for_hot_value));
                    tvWaitFriendHelp.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                    tvWaitFriendHelp.setText(ResourceUtils.getString(R.string.wait_friends_for_hot_value));
                }
                llNoFriendsTips.setVisibility(View.VISIBLE);
            } else {
                int size = firendList.size();
                if (size > 0) {
                    // In the pending state with three friends, the header is
                    // friend_help_build_point formatted with 3. In the succeeded state, the plain
                    // my_friends text is used.
                    if (status) {
                        tvFriends.setText(ResourceUtils.getString(R.string.my_friends));
                    } else {
                        String tempString;
                        tempString = String.format(ResourceUtils.getString(R.string.friend_help_build_point), size);
                        tvFriends.setText(tempString);
                    }
                    llNoFriendsTips.setVisibility(View.GONE);
                } else {
                    // Empty list: the succeeded state shows the nearby-friends hint, while the
                    // pending state shows the build-point hint with the purple wait text.
                    String tempString;
                    if (status) {
                        tvFriends.setText(ResourceUtils.getString(R.string.friend_help_success_text));
                        tvWaitFriendHelp.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                        tvWaitFriendHelp.setText(ResourceUtils.getString(R.string.near_friends_for_hot_value));
                    } else {
                        if (size == 0) {
                            tempString = ResourceUtils.getString(R.string.friend_help_build_point_text);
                        } else {
                            tempString = String.format(ResourceUtils.getString(R.string.friend_help_build_point), size);
                        }
                        tvFriends.setText(tempString);
                        tvWaitFriendHelp.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                        tvWaitFriendHelp.setText(ResourceUtils.getString(R.string.wait_friends_for_hot_value));
                    }
                    llNoFriendsTips.setVisibility(View.VISIBLE);
                }
                // Avatars are collected for any non-null list, so an empty list simply adds no
                // images.
                List<String> strings = new ArrayList<>();
                for (RecommendFriendList recommendFriendList : firendList) {
                    strings.add(recommendFriendList.getXwIcon());
                }
                setFriendImg(strings);
            }
        }

        // From here on the code runs whether or not arguments were present, reading recommendBean
        // as already filled in.
        boolean status = recommendBean.isStatus();
        boolean fullFlag = recommendBean.isFullFlag();
        // The rule string is both inserted into the tip sentence and used as the span target, so
        // setTextColor can find it inside content.
        String rule = getString(R.string.recommend_point_rule_text);
        String content;
        if (fullFlag) {
            content = String.format(ResourceUtils.getString(R.string.recommend_point_hot_value_tips_text2), rule);
        } else {
            content = String.format(ResourceUtils.getString(R.string.recommend_point_hot_value_tips_text), rule);
        }
        // This is a pixel size resolved from the sp12 dimension. setTextColor hands it to
        // TextAppearanceSpan as the text size.
        int colorPosition = getResources().getDimensionPixelSize(R.dimen.sp12);
        SpannableStringBuilder spannableStringBuilder = setTextColor(content, rule, colorPosition, R.color.n00D83A);
        tvHotCountRuleText.setText(spannableStringBuilder);

        // There are three share-text sets: one for succeeded, one for pending-and-full (which also
        // relabels the button to the friend-share label), and one for pending-and-not-full.
        if (status) { // 领取成功
            shareTitle = getString(R.string.recommend_point_success_title_text);
            shareContent = getString(R.string.recommend_point_success_content_text);
            shareFriendTitle = getString(R.string.recommend_point_success_title_text);
        } else {
            if (fullFlag) {
                tvShareGetHotCount.setText(R.string.recommend_success_friend_btn);
                shareTitle = getString(R.string.recommend_point_full_title_text);
                shareContent = getString(R.string.recommend_point_full_content_text);
                shareFriendTitle = getString(R.string.recommend_point_full_friend_title_text);
            } else {
                shareTitle = getString(R.string.recommend_point_not_full_title_text);
                shareContent = getString(R.string.recommend_point_not_full_content_text);
                shareFriendTitle = getString(R.string.recommend_point_not_full_title_content_text);
            }
        }

        // The go-to arrow is shown only when the point's city code equals the city currently
        // selected in preferences. A point with no city code compares "" against that selection.
        String currentCityCodeNow = AppPrefs.getCityCodeSelect();
        if (currentCityCode.equals(currentCityCodeNow)) {
            imgGoPictureGoTo.setVisibility(View.VISIBLE);
        } else {
            imgGoPictureGoTo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取微信信息  判断微信是否可用
     *
     * @param context
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package's name for the WeChat package id and returns true on the
        // first match. It returns false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 填充好友助力的头像
     *
     * @param avatarList 头像数据
     */
    private void setFriendImg(List<String> avatarList) {
        // Each URL becomes a 32dip square ImageView loaded through Glide with a circle transform
        // and the default header image as placeholder and error image. The images are appended to
        // llFriendsContent, which is not cleared first, so a second call adds further avatars.
        if (avatarList == null) {
            return;
        }
        int dimension = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_32_dip);
        for (int i = 0; i < avatarList.size(); i++) {
            String url = avatarList.get(i);
            // While the fragment is not attached, each entry is skipped instead of creating an
            // ImageView from getActivity().
            if (!isAttached()) {
                continue;
            }
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimension, dimension);
            imageView.setLayoutParams(lp);
            GlideUtils.with(this)
                    .load(url)
                    .transform(new GlideCircleTransform())
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(imageView);
            llFriendsContent.addView(imageView);
        }
    }

    /**
     * 设置水位图片
     *
     * @param level 水位等级
     */
    private void setHotPicture(int level) {
        // Maps the level to one of four grade images. The default branch leaves the current image
        // untouched.
        switch (level) {
            case 1:
                imgHotPicture.setImageResource(R.drawable.img_grade1_prefer);
                break;
            case 2:
                imgHotPicture.setImageResource(R.drawable.img_grade2_prefer);
                break;
            case 3:
                imgHotPicture.setImageResource(R.drawable.img_grade3_prefer);
                break;
            case 4:
                imgHotPicture.setImageResource(R.drawable.img_grade4_prefer);
                break;
            default:
                break;
        }
    }

    /**
     * 设置领取成功，分享好友的动画
     */
    private void setShareForFriends() {
        // Each axis scales 1.0 to 1.05 and back over 1000 ms, repeating without end. The set is
        // kept in a field so onDestroy can cancel it; otherwise the loop would keep running.
        if (tvShareGetHotCount != null) {
            tvShareGetHotCount.clearAnimation();
        }

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvShareGetHotCount, "scaleX", 1.0f, 1.05f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(tvShareGetHotCount, "scaleY", 1.0f, 1.05f, 1.0f);

        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 获取Text里面的某个字符的结束坐标
     *
     * @param indexOf 开始坐标
     * @return 结束坐标
     */
    private int getStringEndIndex(int indexOf, String string) {
        // Returns the exclusive end of the match; for example, index 5 with a 3-character target
        // gives 8. When the index is -1 (not found), the result is 0.
        int startIndex = 0;
        if (indexOf != -1) {
            startIndex = indexOf + string.length();
        }
        return startIndex;
    }

    /**
     * 获取Text里面的某个字符的开始坐标
     *
     * @param cordString    数据内容
     * @param targetContent 目标内容
     * @return targetContent 在cordString 的 index
     */
    private int getStringIndex(String cordString, String targetContent) {
        // A plain indexOf: it returns the first occurrence of the target, or -1 when the target is
        // absent.
        return cordString.indexOf(String.valueOf(targetContent));
    }

    /**
     * 为String 中某个字符设置颜色
     *
     * @param titleString 标题字符串
     * @param targetText  目标字符串
     * @param textSize    字体大小
     * @param colorRes    颜色资源文件
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder setTextColor(String titleString, String targetText, int textSize, int colorRes) {
        SpannableStringBuilder spannableStringBuilder;
        int startIndex;
        int endIndex;
        // For example, with "rule" found at index 10, the span covers [10, 14).
        startIndex = getStringIndex(titleString, targetText);
        endIndex = getStringEndIndex(startIndex, targetText);

        spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder builder = new SpannableStringBuilder(titleString);

        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ColorStateList colorStateList = ColorStateList.valueOf(AndroidUtils.getColor(colorRes));
        // The span applies the style of the dinAlternateBold typeface, the given pixel size and a
        // single color, with no font family or link color.
        TextAppearanceSpan textSpan = new TextAppearanceSpan(null, TypefaceHolder.dinAlternateBold.getStyle(), textSize, colorStateList, null);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted right at either edge of the range does not
        // pick up the style. The builder holding the span is what gets returned.
        builder.setSpan(textSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Builds a webpage message whose thumbnail is the share_recommend drawable scaled to 150 by
     * 150 and encoded as PNG bytes. The source bitmap is recycled once the scaled copy exists.
     */
    private void share(String shareTitle, String shareContent, String shareUrl, int shareType) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareTitle;
        msg.description = shareContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_recommend);

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.bitmapToPng(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so
        // requests sent at different milliseconds get different ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // 0 微信好友  1 朋友圈
        req.scene = shareType;
        wxApi.sendReq(req);
    }

    /**
     * 唯一标志
     */
    public String buildTransaction(final String type) {
        // With a null type the id is just the millisecond timestamp; otherwise the timestamp is
        // appended to the type.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids the @BindView fields and the @OnClick handler refer to.
        return R.layout.fragment_recommend_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to RecommendParkingDetailsActivity before the interface check, so
        // any other host fails with a ClassCastException here. A host of the right class that does
        // not implement EnergyGetListener gets the IllegalArgumentException instead.
        mContext = (RecommendParkingDetailsActivity) context;
        if (context instanceof EnergyGetListener) {
            listener = (EnergyGetListener) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // All view setup happens in initView, on each creation of the fragment.
        initView();
    }

    @Override
    public void onDestroy() {
        // The infinite pulse is cancelled and dropped before the base class tears down.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_shareGetHotCount, R.id.img_goPictureGoTo, R.id.tv_hotCountRuleText})
    public void onViewClicked(View view) {
        Intent intent;
        // Each branch reports its click event first and then acts: the share button opens the
        // dialog with the current share fields, the arrow opens HomeActivity with the parking
        // coordinates and id, and the rule text opens WebActivity with urlRule.
        switch (view.getId()) {
            case R.id.rl_shareGetHotCount:
                // 点击数据上报
                ReportEvents.reportRecommendDetailsShareClick();
                showShareDialog(shareTitle, shareContent, shareUrl);
                break;
            case R.id.img_goPictureGoTo:
                // 我要去数据上报
                ReportEvents.reportRecommendDetailsGoClick();
                intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("currentParkingLat", currentParkingLat);
                intent.putExtra("currentParkingLon", currentParkingLon);
                intent.putExtra("RecommendParkingId", parkingId);
                startActivity(intent);
                break;
            case R.id.tv_hotCountRuleText: // 活动规则
                ReportEvents.reportRecommendDetailsRoleClick();

                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", urlRule);
                startActivity(intent);
                break;
        }
    }

    // 设置地址提示的透明度
    public void setCardDismissAnimation(float value) {
        // A value of 0 hides the address tips and 1 shows them fully. The visibility flag is left
        // as it is.
        rlCarAddressTips.setAlpha(value);
    }

    public void setTotalHotValue(int totalHotValue) {
        // Locale.US keeps the digits as ASCII '0' to '9', which setHotValuePicture matches. A
        // negative value such as -5 formats as "-05"; the minus sign then falls to the default
        // branch and shows as number_0.
        String tempTotalValue = String.format(Locale.US, "%03d", totalHotValue);
        // Values below 100 are padded with leading zeros, so 42 displays as 0, 4, 2. For four or
        // more digits only the first three digits are shown, so 1234 displays as 1, 2, 3.
        // Each digit character is mapped to its own drawable, so 507 sets number_5, number_0
        // and number_7 on the three images in order.
        char contentText = tempTotalValue.charAt(0);
        imgHotCountPictureOne.setBackgroundResource(setHotValuePicture(contentText));

        contentText = tempTotalValue.charAt(1);
        imgHotCountPictureTwo.setBackgroundResource(setHotValuePicture(contentText));

        contentText = tempTotalValue.charAt(2);
        imgHotCountPictureThree.setBackgroundResource(setHotValuePicture(contentText));
    }

    public void showShareDialog(final String shareTitle, final String shareContent, final String shareUrl) {
        final BottomWxShareDialog bottomWxShareDialog = new BottomWxShareDialog(getActivity());

        bottomWxShareDialog.setShareListener(new BottomWxShareDialog.ShareTypeListener() {
            @Override
            public void shareType(int type) {
                // WeChat installation is checked on every choice. If it is missing, only a toast
                // is shown.
                if (isWeixinAvilible(getActivity())) {
                    // Type 1001 sends the given title and content to scene 0. Any other type sends
                    // shareFriendTitle with an empty description to scene 1, and that title comes
                    // from the field rather than from a parameter.
                    if (type == 1001) {
                        share(shareTitle, shareContent, shareUrl, 0);
                    } else {
                        share(shareFriendTitle, "", shareUrl, 1);
                    }
                } else {
                    DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                }
            }
        });

        bottomWxShareDialog.show();
    }

    /**
     * 设置水位数字图片
     */
    private int setHotValuePicture(char contentText) {
        int sourcePicture;
        // Digits '1' to '9' map to their own drawables. '0' and any other character, such as a
        // minus sign, give number_0.
        switch (contentText) {
            case '1':
                sourcePicture = R.drawable.number_1;
                break;
            case '2':
                sourcePicture = R.drawable.number_2;
                break;
            case '3':
                sourcePicture = R.drawable.number_3;
                break;
            case '4':
                sourcePicture = R.drawable.number_4;
                break;
            case '5':
                sourcePicture = R.drawable.number_5;
                break;
            case '6':
                sourcePicture = R.drawable.number_6;
                break;
            case '7':
                sourcePicture = R.drawable.number_7;
                break;
            case '8':
                sourcePicture = R.drawable.number_8;
                break;
            case '9':
                sourcePicture = R.drawable.number_9;
                break;
            default:
                sourcePicture = R.drawable.number_0;
                break;
        }
        return sourcePicture;
    }

    /**
     * The host activity must implement this interface, because onAttach throws otherwise.
     */
    public interface EnergyGetListener {
        void setEnergyGet();
    }

}
