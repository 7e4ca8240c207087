/*
 * Runs the screen where a user picks a center point and an optional place tag, then submits a
 * parking recommendation. The constructor binds the views with ButterKnife and sets up the tabs,
 * the search list and the tips text, so no click is handled before binding. Typing in the search
 * box starts an async POI search limited to the activity's city. Tapping a result moves the
 * activity's search location, asks it for nearby parking and reverse-geocodes the point into
 * activity.centerPoint. On commit, the activity's parking list and the counters stored by
 * bindEnergyUse decide between an energy dialog and a confirm dialog, and the confirm dialog hands
 * the tag, center point and parking list to the activity's presenter.
 */
package com.jaldelin.dalvivo.module.recommenbuild.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendToBuildParkingActivity;
import com.jaldelin.dalvivo.module.recommenbuild.adapter.RecommendSearchAdapter;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.recommend.presenter.RecommendSubmitPresenterImpl;

import app.common.AppPrefs;

/**
 * Keeps UI state for RecommendToBuildParkingActivity and reads and writes its cityCode,
 * centerPoint and parkingList. It also uses the inherited getString2, showToast and startActivity2
 * helpers from BaseHelper.
 */
public class RecommendToBuildHelper extends BaseHelper {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_commitBtn)
    public TypefaceTextView tvCommitBtn;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_homeText)
    public TextView tvHomeText;
    @BindView(R.id.img_home)
    public ImageView imgHome;
    @BindView(R.id.img_company)
    public ImageView imgCompany;
    @BindView(R.id.tv_companyText)
    public TextView tvCompanyText;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.rl_recommend_tips)
    public View mRlRecommendTips;
    @BindView(R.id.tv_recommend_tips)
    public TextView mTvRecommendTips;
    @BindView(R.id.img_school)
    public ImageView imgSchool;
    @BindView(R.id.tv_schoolText)
    public TextView tvSchoolText;
    @BindView(R.id.img_oftenGo)
    public ImageView imgOftenGo;
    @BindView(R.id.tv_oftenGoText)
    public TextView tvOftenGoText;
    @BindView(R.id.tv_recommendTitle)
    public TypefaceTextView tvRecommendTitle;
    @BindView(R.id.tv_readRule)
    public TextView tvReadRule;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.img_PPicture)
    public ImageView imgPPicture;
    @BindView(R.id.img_bottomCircle)
    public ImageView imgBottomCircle;
    @BindView(R.id.tv_bottomLine)
    public TextView tvBottomLine;
    @BindView(R.id.rl_bottomLayout)
    public LinearLayout rlBottomLayout;
    @BindView(R.id.rl_addressLabelLayout)
    public RelativeLayout rlAddressLabelLayout;
    @BindView(R.id.ll_recommendToBuildTips)
    public RelativeLayout llRecommendToBuildTips;
    @BindView(R.id.tv_recommendToBuildTipsText)
    public TextView tvRecommendToBuildTipsText;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.img_searchTips)
    public ImageView imgSearchTips;
    @BindView(R.id.tv_searchLine)
    public TextView tvSearchLine;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.ll_searchContent)
    public LinearLayout llSearchContent;
    @BindView(R.id.img_tipsLabel)
    public ImageView imgTipsLabel;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.img_clearSearchContent)
    public ImageView imgClearSearchContent;
    @BindView(R.id.ll_submitUseEnergyBuild)
    public LinearLayout llSubmitUseEnergyBuild;
    @BindView(R.id.tv_submitUseEnergyCount)
    public TextView tvSubmitUseEnergyCount;

    /**
     * Owning screen: the source of cityCode, centerPoint, parkingList and the presenter. Most
     * handlers check it for null, but several reach it directly.
     */
    public RecommendToBuildParkingActivity activity;

    /**
     * Stays empty until setRuleUrl is called; the tv_readRule click opens it in WebActivity.
     */
    public String ruleUrl = "";
    /**
     * Parallel to tabImages. updateTabState reads both lists with the same index, so both must
     * have the same length and order: 0 home, 1 company, 2 school, 3 often-go.
     */
    public List<TextView> tabTexts = new ArrayList<>();
    public List<ImageView> tabImages = new ArrayList<>();
    /**
     * Localized tag text of the selected tab, or empty when none is selected. commitRecommend
     * sends it as it is.
     */
    public String selectedType = "";
    /**
     * Any value outside 0..3 means no tab is selected. Starting at 4 makes the first tap on any
     * tab a selection, not a toggle-off.
     */
    public int selectedIndex = 4;

    public RecommendSearchAdapter searchAdapter;

    /**
     * Null until bindEnergyUse runs. It is passed as the "url" extra when the user chooses to get
     * more energy.
     */
    public String energyH5Url; //赠送能量url
    /**
     * Only the value 1, together with a surplusPointCount of zero or less, sends the commit click
     * to the energy dialog instead of the confirm dialog.
     */
    public int userEnergyState = 0; //用户能量状态
    /**
     * Set by bindEnergyUse. A value of zero or less also swaps the commit button for the
     * pay-with-energy layout.
     */
    public int surplusPointCount = 0; //剩余推荐点数

    public RecommendToBuildHelper(RecommendToBuildParkingActivity activity, View rootView, AMap mAMap) {
        super(activity, mAMap);
        this.activity = activity;
        // Binding must come before initTabs, which adds the bound views to the tab lists; without
        // it those lists would hold nulls.
        ButterKnife.bind(this, rootView);
        initTabs();
    }

    /**
     * The order of the adds sets the index-to-tab mapping that onViewClicked passes to selectTab.
     * It then calls initList, which calls initTipsText, so one constructor call runs all three
     * setups.
     */
    public final void initTabs() {
        tabTexts.add(tvHomeText);
        tabTexts.add(tvCompanyText);
        tabTexts.add(tvSchoolText);
        tabTexts.add(tvOftenGoText);
        tabImages.add(imgHome);
        tabImages.add(imgCompany);
        tabImages.add(imgSchool);
        tabImages.add(imgOftenGo);

        initList();
    }

    public final void initList() {
        // Starts with no data; searchPoi later fills it through replace.
        searchAdapter = new RecommendSearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);

        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem item, int position) {
                // A tap first moves the activity's search location and starts its parking search.
                // It then reverse-geocodes the point, passing the item's title so that title wins
                // over any geocoded name. Last, it collapses the search panel and hides the
                // keyboard.
                if (item != null) {
                    double lat = item.getLat();
                    double lng = item.getLon();
                    String centerPointName = item.getTitle();

                    activity.setLocationForSearch(lat, lng);
                    activity.searchPoiParking(item);
                    resolveAddress(lat, lng, centerPointName);
                    hideSearchContent();

                }
            }
        });

        initTipsText();
    }

    public final void initTipsText() {
        // 209 of 255 leaves the tips background about 82% opaque.
        mRlRecommendTips.getBackground().setAlpha(209); //不透明度 从 0 - 255（完全透明 -> 完全不透明 ）
        mRlRecommendTips.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // Builds the text as the first part in plain color, the second part fully colored, a line
        // break, then the third part. The color span covers 0..length of its own builder, so it
        // colors only the middle piece once appended.
        spannableBuilder.append(ResourceUtils.getString(R.string.fun_500_tips1));
        String funFor1 = ResourceUtils.getString(R.string.fun_500_tips2);
        SpannableStringBuilder spanFor = new SpannableStringBuilder(funFor1);
        //设置不同部分文字样式,依然是对SpannableStringBuilder操作为主
        spanFor.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n14DB4D)), 0, funFor1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(spanFor);
        spannableBuilder.append("\n");
        spannableBuilder.append(ResourceUtils.getString(R.string.fun_500_tips3));

        mTvRecommendTips.setText(spannableBuilder);
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    /**
     * Reverses hideBottomLayout. The pin drops from -18 px to 0, the circle shrinks from 1.5x to
     * 1x while fading in from 0.3, and the bottom layout rises by 25dip and fades in from 0.1. All
     * three run in parallel for 200 ms.
     */
    public void showBottomLayout() {
        mRlRecommendTips.setVisibility(View.VISIBLE);
        if (imgPPicture != null) {
            imgPPicture.clearAnimation();
        }
        if (imgBottomCircle != null) {
            imgBottomCircle.clearAnimation();
        }
        if (rlBottomLayout != null) {
            rlBottomLayout.clearAnimation();
        }

        float currY = 0;
        ObjectAnimator objectAnimator_transY = ObjectAnimator.ofFloat(imgPPicture, "translationY", -18, currY);
        objectAnimator_transY.setDuration(200);
        objectAnimator_transY.start();


        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(imgBottomCircle, "scaleX", 1.5F, 1f);
        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(imgBottomCircle, "scaleY", 1.5F, 1f);
        ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(imgBottomCircle, "alpha", 0.3F, 1f);
        // 创建组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_scaleX, animator_scaleY, animator_alpha);
        animatorSet.setDuration(200);// 设置动画执行时间
        animatorSet.start();

        // Converts the dimen to whole pixels. hideBottomLayout uses the same offset, so each
        // animation starts where the other one ended.
        float transY = activity.getResources().getDimensionPixelSize(R.dimen.dimen_25_dip);

        ObjectAnimator animator_trans = ObjectAnimator.ofFloat(rlBottomLayout, "translationY", transY, 0);
        ObjectAnimator animator_alpha_rl = ObjectAnimator.ofFloat(rlBottomLayout, "alpha", 0.1f, 1f);
        // 创建组合动画
        AnimatorSet rl_animatorSet = new AnimatorSet();
        rl_animatorSet.playTogether(animator_trans, animator_alpha_rl);
        rl_animatorSet.setDuration(200);// 设置动画执行时间
        rl_animatorSet.start();
    }

    /**
     * Hides the tips and runs the reverse animations. The bottom layout ends at alpha 0.1 and is
     * moved down, but it stays VISIBLE, and the views keep these end values until showBottomLayout
     * runs.
     */
    public void hideBottomLayout() {
        mRlRecommendTips.setVisibility(View.GONE);
        if (imgPPicture != null) {
            imgPPicture.clearAnimation();
        }
        if (imgBottomCircle != null) {
            imgBottomCircle.clearAnimation();
        }
        if (rlBottomLayout != null) {
            rlBottomLayout.clearAnimation();
        }

        float currY = -18;
        ObjectAnimator objectAnimator_transY = ObjectAnimator.ofFloat(imgPPicture, "translationY", 0, currY);
        objectAnimator_transY.setDuration(200);
        objectAnimator_transY.start();


        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(imgBottomCircle, "scaleX", 1f, 1.5F);
        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(imgBottomCircle, "scaleY", 1f, 1.5F);
        ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(imgBottomCircle, "alpha", 1F, 0.3f);
        // 创建组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_scaleX, animator_scaleY, animator_alpha);
        animatorSet.setDuration(200);// 设置动画执行时间
        animatorSet.start();

        float transY = activity.getResources().getDimensionPixelSize(R.dimen.dimen_25_dip);

        ObjectAnimator animator_trans = ObjectAnimator.ofFloat(rlBottomLayout, "translationY", 0, transY);
        ObjectAnimator animator_alpha_rl = ObjectAnimator.ofFloat(rlBottomLayout, "alpha", 1f, 0.1f);
        // 创建组合动画
        AnimatorSet rl_animatorSet = new AnimatorSet();
        rl_animatorSet.playTogether(animator_trans, animator_alpha_rl);
        rl_animatorSet.setDuration(200);// 设置动画执行时间
        rl_animatorSet.start();

    }

    /**
     * A null or empty name is ignored and the previous address text stays. The geocode fallback
     * relies on this.
     */
    public void setAddressText(String centerPointName) {
        if (!TextUtils.isEmpty(centerPointName)) {
            tvAddress.setText(centerPointName);
        }
    }

    /**
     * Works as a toggle. Example: with selectedIndex 4, tapping company (1) calls
     * updateTabState(1), which sets selectedIndex to 1, and selectedType becomes the company text.
     * Tapping company again matches 1 == 1, so every tab is cleared, selectedIndex returns to 4
     * and selectedType becomes empty. The tag-selected event is reported in both cases.
     */
    public final void selectTab(int index, String type) {
        if (selectedIndex == index) {
            updateTabState(4);
            selectedIndex = 4;
            selectedType = "";
        } else {
            // This branch does not set selectedIndex itself; updateTabState does, when it reaches
            // the matching index.
            updateTabState(index);
            selectedType = type;
        }

        if (activity != null) {
            ReportEvents.reportTagSelected(AppPrefs.getUserToken(), activity.cityCode);
        }
    }

    /**
     * Highlights the tab at the given index and shows its image, and greys out the rest. An index
     * outside 0..3 matches nothing, so every tab is greyed out and selectedIndex is left for the
     * caller to set.
     */
    public final void updateTabState(int selected) {
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tv = tabTexts.get(i);
            ImageView img = tabImages.get(i);
            if (i == selected) {
                selectedIndex = i;
                tv.setBackgroundColor(AndroidUtils.getColor(R.color.n6417FF));
                tv.setTextColor(AndroidUtils.getColor(R.color.white));
                img.setVisibility(View.VISIBLE);
            } else {
                tv.setBackgroundColor(AndroidUtils.getColor(R.color.nE4ECF2));
                tv.setTextColor(AndroidUtils.getColor(R.color.n778690));
                img.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Grows the tips container from 20% to full width while its text fades in, over 500 ms with
     * acceleration. The container is made visible when the animation starts, and when the width
     * animation ends the tips label bounces in.
     */
    public void showRecommendTips() {
        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(llRecommendToBuildTips, "scaleX", 0.2F, 1f);
        ObjectAnimator objectAnimator_alpha = ObjectAnimator.ofFloat(tvRecommendToBuildTipsText, "alpha", 0f, 1f);

        // A pivot at the top-left corner makes the scale grow out from the left edge, not from the
        // center.
        llRecommendToBuildTips.setPivotX(0);
        llRecommendToBuildTips.setPivotY(0);

        animator_scaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                llRecommendToBuildTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animateTipsLabel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animator_scaleX, objectAnimator_alpha);
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    /**
     * 隐藏 小tips
     */
    public void hideRecommendTips() {

        // Shrinks the container to zero width from its left edge while the text fades out, over
        // 300 ms.
        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(llRecommendToBuildTips, "scaleX", 1f, 0F);
        ObjectAnimator objectAnimator_alpha = ObjectAnimator.ofFloat(tvRecommendToBuildTipsText, "alpha", 1f, 0f);

        llRecommendToBuildTips.setPivotX(0);
        llRecommendToBuildTips.setPivotY(0);

        animator_scaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // INVISIBLE, not GONE, so the container keeps its layout space for the next
                // showRecommendTips.
                llRecommendToBuildTips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_scaleX, objectAnimator_alpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * The dialog cannot be closed by tapping outside it, so the user must pick a button. Only the
     * positive button submits, and it does so before dismissing. This dialog also receives
     * mDialogLayer, while the energy dialog does not.
     */
    public final void showCommitConfirmDialog() {
        if (activity != null) {
            new DarkDialog.Builder(activity)
                    .setMessage(getString2(R.string.recommend_is_commit_text))
                    .setCancelable(false) // 点击空白处不能关闭dialog
                    .setShowButtons(true) // 显示确定和取消按钮
                    .setShowTitleBold(false) // 显示标题 + 粗体
                    .setShowButtonLine(true) // 显示确定和取消按钮线
                    .setDialogLayer(mDialogLayer)
                    .setStyle(1)
                    .setNegativeText(getString2(R.string.cancel))
                    .setPositiveText(getString2(R.string.ok))
                    .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            commitRecommend();
                            dialog.dismiss();
                        }
                    }).setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
        }
    }


    /**
     * 获取马上赠送能量的弹框
     */
    public void showGetMoreEnergyDialog() {
        // Also requires the activity to be attached. The positive button opens energyH5Url in
        // WebActivity, which may be null if bindEnergyUse has not run.
        if (activity != null && activity.isAttached()) {
            new DarkDialog.Builder(activity)
                    .setMessage(getString2(R.string.recommend_get_more_energy_content))
                    .setCancelable(false) // 点击空白处不能关闭dialog
                    .setShowButtons(true) // 显示确定和取消按钮
                    .setShowTitleBold(false) // 显示标题 + 粗体
                    .setShowButtonLine(true) // 显示确定和取消按钮线
                    .setStyle(1)
                    .setNegativeText(getString2(R.string.cancel))
                    .setPositiveText(getString2(R.string.recommend_get_more_energy_text))
                    .setOnPositiveClick(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", energyH5Url);
                            startActivity2(intent);
                            dialog.dismiss();
                        }
                    }).setOnNegativeClick(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
        }
    }

    /**
     * 提交
     */
    public final void commitRecommend() {
        if (activity == null) {
            return;
        }
        // Sends the tag (empty when none is selected), the center point filled by resolveAddress
        // and the activity's parking list. Nothing here checks that resolveAddress has finished.
        RecommendSubmitPresenterImpl presenter = activity.getPresenter();
        presenter.submitRecommend(selectedType, activity.centerPoint, activity.parkingList);
    }

    /**
     * rl_commitBtn is wired here by id even though no field is bound to it.
     */
    @OnClick({R.id.img_back, R.id.rl_commitBtn, R.id.ll_address, R.id.tv_address,
            R.id.tv_homeText, R.id.tv_companyText, R.id.tv_schoolText,
            R.id.tv_oftenGoText, R.id.tv_readRule, R.id.edit_search, R.id.img_clearSearchContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                activity.finish();
                break;
            case R.id.rl_commitBtn:
                if (activity != null) {
                    ReportEvents.reportCommitClick(AppPrefs.getUserToken(), activity.cityCode);
                    // An empty or null parking list only shows a toast. When parking exists, the
                    // counters choose the dialog: surplus 0 and state 1 opens the energy dialog,
                    // surplus 0 and state 0 opens the confirm dialog, and surplus 3 opens the
                    // confirm dialog whatever the state.
                    if (activity.parkingList != null && activity.parkingList.size() > 0) {
                        if (surplusPointCount <= 0 && userEnergyState == 1) {
                            showGetMoreEnergyDialog();
                        } else {
                            showCommitConfirmDialog();
                        }
                    } else {
                        showToast(getString2(R.string.recommend_is_commit_not_parking_text));
                    }
                }
                break;
            // Opens the search panel, then focuses the input and raises the keyboard. Unlike the
            // commit case, this reads activity.cityCode without a null check.
            case R.id.tv_address:
                ReportEvents.reportAddressClick(AppPrefs.getUserToken(), activity.cityCode);
                showSearchContent();
                editSearch.findFocus();
                showSearchInput();

                break;
            case R.id.tv_homeText:
                // The indices 0..3 match the order set in initTabs. The localized label text
                // becomes the submitted tag.
                selectTab(0, ResourceUtils.getString(R.string.recommend_home_text));
                break;
            case R.id.tv_companyText:
                selectTab(1, ResourceUtils.getString(R.string.recommend_company_text));
                break;
            case R.id.tv_schoolText:
                selectTab(2, ResourceUtils.getString(R.string.recommend_school_text));
                break;
            case R.id.tv_oftenGoText:
                selectTab(3, ResourceUtils.getString(R.string.recommend_often_text));
                break;
            case R.id.tv_readRule:
                String cityCode = activity.cityCode;
                ReportEvents.reportReadRuleClick(AppPrefs.getUserToken(), cityCode);
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", ruleUrl);
                startActivity2(intent);

                break;
            case R.id.edit_search:
                showSearchInput();
                break;
            case R.id.img_clearSearchContent:
                hideSearchContent();
                break;
        }
    }

    /**
     * 显示搜索栏
     */
    public final void showSearchInput() {
        // Making the field focusable first matters, because requestFocus does nothing on a view
        // that cannot take focus. SHOW_FORCED asks the input method to show even though the
        // request is not tied to a direct touch.
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        editSearch.findFocus();
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 输入文字之后 搜索数据
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
        // Reads the field's current text instead of the callback arguments. Once the field is
        // emptied, no search runs and the last results stay in the list.
        if (editSearch.getText().toString().length() > 0) {
            searchAdapter.setKeyword(editSearch.getText().toString());
            searchPoi(editSearch.getText().toString());
        }
    }

    /**
     * 搜索poi点
     */
    public final void searchPoi(String keyWord) {
        // Blank or whitespace-only keywords are ignored. The query uses no type filter, the
        // activity's city code (empty if there is no activity), 20 items per page and a strict
        // city limit.
        if (keyWord != null && keyWord.trim().length() != 0) {
            String cityCode = "";
            if (activity != null) {
                cityCode = activity.cityCode;
            }
            PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setCityLimit(true);//限制搜索范围为当前城市
            PoiSearch poiSearch;
            try {
                poiSearch = new PoiSearch(activity, query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int resultCode) {
                        // Results are shown only when there is at least one item and the keyword
                        // still equals the field text. Example: after typing "ab" then "abc", a
                        // late reply for "ab" is dropped. A reply with zero items leaves the
                        // previous list on screen.
                        if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                            List<DalvivoPoiItem> poiItems = new ArrayList<>();
                            if (poiResult.getPois() != null) {
                                for (PoiItem item : poiResult.getPois()) {
                                    poiItems.add(new DalvivoPoiItem(item));
                                }
                                if (poiItems.size() > 0
                                        && keyWord.equals(editSearch.getText().toString())) {
                                    searchAdapter.replace(poiItems);
                                    list.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collapses the panel vertically over 500 ms and sets it GONE when the animation ends. Focus
     * is cleared and the keyboard hidden right away, without waiting for the animation.
     */
    public final void hideSearchContent() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSearchContent, "scaleY", 1f, 0f);
        llSearchContent.setPivotX(0);
        // Pivot Y is twice the 260dip dimen measured from the panel's top. At density 3 that is 2
        // × 780 = 1560 px, so the panel shrinks toward that point, not toward its own center.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_260_dip) * 2;
        llSearchContent.setPivotY(height);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                llSearchContent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
        editSearch.clearFocus();
        hideSoftInput();
    }

    /**
     * Uses the same pivot as hideSearchContent, so the panel opens from the point it closed
     * toward. It is made visible at the start so the scale-up can be seen.
     */
    public final void showSearchContent() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSearchContent, "scaleY", 0f, 1f);
        llSearchContent.setPivotX(0);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_260_dip) * 2;
        llSearchContent.setPivotY(height);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                llSearchContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                llSearchContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.start();

        ReportEvents.reportSearchShow();
    }

    public final void hideSoftInput() {
        // peekDecorView returns null when the window has no decor view yet; in that case nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(activity.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    //动画显示 tips
    public final void animateTipsLabel() {
        // The label starts 20 px right and 20 px up, then bounces into place over 500 ms. It
        // becomes visible as the animation starts.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(imgTipsLabel, "translationX", 20, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(imgTipsLabel, "translationY", -20, 0);

        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgTipsLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // 将两个的动画加到动画集合中
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(translationX, translationY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Reverse-geocodes the point within a 200 m radius using AMap coordinates, then writes the
     * result into activity.centerPoint on the callback. A null result or a null address leaves the
     * center point and the address text unchanged.
     */
    public void resolveAddress(double lat, double lng, String title) {
        final LatLng latLng = new LatLng(lat, lng);
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(activity);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            return;
                        }
                        String address = regeocodeAddress.getFormatAddress();
                        if (activity != null) {
                            // The building name may be null or empty; the fallback below covers
                            // both cases.
                            String centerPointName = regeocodeAddress.getBuilding();
                            List<PoiItem> itemList = regeocodeAddress.getPois();
                            // The first POI with a non-empty snippet replaces the building name;
                            // POIs with empty snippets are skipped.
                            if (itemList != null && itemList.size() > 0) {
                                for (PoiItem item : itemList) {
                                    String snippet = item.getSnippet();
                                    if (!TextUtils.isEmpty(snippet)) {
                                        //第一个有 snippet 的 poi点 名称
                                        centerPointName = item.getTitle();
                                        break;
                                    }
                                }
                            }

                            // The name is chosen in this order: a caller-given title, then the
                            // first POI with a snippet, then the building name. If none exist, the
                            // fallback string is stored as the name while the full formatted
                            // address is shown. Example: an empty title, no such POI and an empty
                            // building store the fallback and display the address.
                            if (!TextUtils.isEmpty(title)) {
                                setAddressText(title);

                                activity.centerPoint.setCenterPointName(title);
                            } else {
                                if (TextUtils.isEmpty(centerPointName)) {
                                    centerPointName = getString2(R.string.my_recommend_parkingId_text);
                                    setAddressText(address);
                                } else {
                                    setAddressText(centerPointName);
                                }
                                activity.centerPoint.setCenterPointName(centerPointName);
                            }

                            // These fields are written in every successful case. The stored
                            // lat/lon are the requested coordinates as strings, not the ones from
                            // the geocode result.
                            activity.centerPoint.setAdCode(regeocodeAddress.getAdCode());
                            activity.centerPoint.setUserPickCityCode(regeocodeAddress.getCityCode()); // 用户锁定区域
                            activity.centerPoint.setLat(String.valueOf(lat));
                            activity.centerPoint.setLon(String.valueOf(lng));
                            activity.centerPoint.setCenterPointAddress(address);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(LatLngConverter.toLatLonPoint(latLng), 200, GeocodeSearch.AMAP));
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定能量消耗 数据
     */
    public void bindEnergyUse(RecommendEnergyUse energyUse) {
        // energyUse must be non-null, since it is read straight away. A missing or empty
        // use-energy value is formatted as an empty string.
        userEnergyState = energyUse.getUserEnergyState();
        energyH5Url = energyUse.getEnergyH5Url();
        String useEnergy = "";
        if (!TextUtils.isEmpty(energyUse.getUseEnergy())) {
            useEnergy = energyUse.getUseEnergy();
        }
        surplusPointCount = energyUse.getSurplusPointCount();
        // Zero or less swaps the commit button for the pay-with-energy layout, which keeps its
        // space via INVISIBLE. The tips then show a free count of 0, so a negative count is never
        // displayed.
        if (surplusPointCount <= 0) {
            //隐藏提交按钮
            llSubmitUseEnergyBuild.setVisibility(View.VISIBLE);
            tvCommitBtn.setVisibility(View.INVISIBLE);
            String useEnergyText = String.format(ResourceUtils.getString(R.string.pay_energy_to_build), useEnergy);
            tvSubmitUseEnergyCount.setText(useEnergyText);
            //再次调整文案
            String recommendText = String.format(ResourceUtils.getString(R.string.have_free_recommend_to_build), 0);
            tvRecommendToBuildTipsText.setText(recommendText);
        } else {
            //隐藏能量提交布局
            llSubmitUseEnergyBuild.setVisibility(View.GONE);
            tvCommitBtn.setVisibility(View.VISIBLE);
            //再次调整文案
            String recommendText = String.format(ResourceUtils.getString(R.string.have_free_recommend_to_build), surplusPointCount);
            tvRecommendToBuildTipsText.setText(recommendText);
        }

    }
}
