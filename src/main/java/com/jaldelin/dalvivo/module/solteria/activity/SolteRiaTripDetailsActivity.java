/*
 * Shows one completed whole-rent trip order and lets the user open price, deposit, installment,
 * service, invoice and car picture screens from it. The order id comes from the "orderId" intent
 * extra, and initViews creates the presenter and hands it that id. setTripInfo receives the order
 * model and fills the car, fee, maintenance, deposit and installment sections. It also stores
 * tripDetails, orderFeeDetail and the car and company ids that the click handlers and the
 * customer-service lookup read later. Maintenance picture taps, showPictures and setupBanner share
 * pictureModels and currentPictureIndex to open a full-screen pager at the tapped image, and
 * onResume reloads the questionnaire card each time the screen returns.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.checkcar.activity.CheckCarPicActivity;
import com.jaldelin.dalvivo.module.order.adapter.MarginDesWholeAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaMaintainAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.RuleDetailAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.OverdueDetailAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.RenewalDetailAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.PictureFragmentAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.LookAtPictureFragment;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentPerformanceBean;
import com.jaldelin.dalvivo.module.solteria.model.LookPictureModel;
import com.jaldelin.dalvivo.module.solteria.model.MaintainPictureShowBean;
import com.jaldelin.dalvivo.module.solteria.model.MaintainRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.OverdueDetailBean;
import com.jaldelin.dalvivo.module.solteria.model.QuestionRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.RenewalBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsDynamic;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsModel;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.module.solteria.view.ShowInstallDepositDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.dialog.ServiceDialogInTrip;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.TripDetailsContract;

import app.presenter.TripDetailsPresenter;

import app.certification2.ReportEvents;

import app.common.ApiRequests;
import app.common.DebouncedClickListener2;
import app.common.CustomerServiceHelper;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity bound to the trip details presenter and view contract; for ScreenAutoTracker analytics
 * it supplies a page name from getTrackProperties and a null screen url.
 */
public class SolteRiaTripDetailsActivity extends BaseActivity<TripDetailsPresenter> implements TripDetailsContract.TripDetailsView, ScreenAutoTracker {
    /**
     * Deposit breakdown adapter, created empty in initData2 and refilled from the deposit node
     * list in setTripInfo.
     */
    public MarginDesWholeAdapter marginAdapter;
    @BindView(R.id.tv_installment_amount)
    public TypefaceTextViewDefault tv_installment_amount;

    @BindView(R.id.tv_installment_amount_desc)
    public TypefaceTextViewDefault tv_installment_amount_desc;

    @BindView(R.id.listView)
    public MyListView listView;

    @BindView(R.id.solteRiaListView)
    public MyListView solteRiaListView;

    @BindView(R.id.solteRiaListView_yq)
    public MyListView solteRiaListView_yq;

    /**
     * Maintenance record adapter; its picture callback is wired in initData2, and setTripInfo
     * replaces its data only when the maintenance list is non-empty.
     */
    public SolteRiaMaintainAdapter maintainAdapter;

    @BindView(R.id.margin_value_des)
    public RecyclerView marginValueDes;

    @BindView(R.id.rl_showPicture)
    public RelativeLayout rlShowPicture;

    @BindView(R.id.rl_installment)
    public RelativeLayout rl_installment;

    @BindView(R.id.tv_installment_amount_status)
    public TypefaceTextViewDefault tv_installment_amount_status;

    @BindView(R.id.rc_maintainInfo)
    public RecyclerView rc_maintainInfo;

    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    @BindView(R.id.banner)
    public ViewPager banner;

    @BindView(R.id.tv_special_offer)
    public TypefaceTextView tv_special_offer;

    @BindView(R.id.view_special_offer)
    public View view_special_offer;

    /**
     * 当前看图的图片地址，用以指示是哪一个位置
     */
    public String currentPictureUrl = "";
    /**
     * 当前看图的图片index
     */
    public int currentPictureIndex = 0;

    /**
     * Reused for every maintenance picture tap: cleared and refilled from the tapped record before
     * showPictures, so it holds the pictures of the most recent tapped record.
     */
    public List<LookPictureModel> pictureModels = new ArrayList<>();
    public CustomLinearLayoutManager linearLayoutManager;
    /**
     * One pager fragment per picture, rebuilt from scratch on each setupBanner call.
     */
    public List<LookAtPictureFragment> pictureFragments = new ArrayList<>();
    /**
     * Overwritten in initViews by the "orderId" extra, which is null when the intent lacks it;
     * price, margin, questionnaire and car picture requests all use this id.
     */
    public String mOrderId = "";
    /**
     * Created lazily and shared by getPriceHelper and showPriceOnCompleted, so both paths reuse
     * one helper.
     */
    public ShowPriceHelper priceHelper;
    /**
     * Created on first use and reused; showInstallDeposit sets fresh data on it before each show.
     */
    public ShowInstallDepositDialog installDepositDialog;
    /**
     * Built once on first showServiceDialog call, so the flags and urls it holds come from the
     * trip details at that moment.
     */
    public ServiceDialogInTrip serviceDialog;
    /**
     * Fee detail of the latest model given to setTripInfo; the service entry does nothing while it
     * is null, and its order id is sent when the service dialog is confirmed.
     */
    public TripDetailsDynamic orderFeeDetail;
    public TripDetailsModel tripDetails;
    /**
     * Latest customer list result; null until a lookup returns a non-null model, and handed
     * unchanged to the customer service screen.
     */
    public CustomerListBean customerBean;
    public TripDetailsPresenter presenter;
    /**
     * lastCarTypeId, lastCarId and companyId are filled by setTripInfo just before
     * loadCustomerList, which reads all three.
     */
    public String lastCarTypeId;
    public String lastCarId;
    public String companyId;

    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;

    @BindView(R.id.rl_titleBar)
    public RelativeLayout rlTitleBar;

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @BindView(R.id.tv_Right)
    public ImageView tvRight;

    @BindView(R.id.img_pictureSave)
    public ImageView img_pictureSave;

    @BindView(R.id.img_carPicture)
    public ImageView imgCarPicture;

    @BindView(R.id.tv_carModel)
    public TextView tvCarModel;

    @BindView(R.id.ll_carModelMileage)
    public LinearLayout llCarModelMileage;

    @BindView(R.id.tv_carMileageLabel)
    public TypefaceTextView tvCarMileageLabel;

    @BindView(R.id.tv_carMileage)
    public TextView tvCarMileage;

    @BindView(R.id.tv_carMileageText)
    public TextView tvCarMileageText;

    @BindView(R.id.tv_rentCarDate)
    public TypefaceTextView tvRentCarDate;

    @BindView(R.id.tv_rentFree)
    public TypefaceTextView tvRentFree;

    @BindView(R.id.tv_getCarParking)
    public TypefaceTextView tvGetCarParking;

    @BindView(R.id.tv_backCarParking)
    public TypefaceTextView tvBackCarParking;

    @BindView(R.id.tv_getCarParkingText)
    public TypefaceTextView tvGetCarParkingText;

    @BindView(R.id.tv_tripRentFreeText)
    public TypefaceTextView tvTripRentFreeText;

    @BindView(R.id.tv_carModelText)
    public TextView tvCarModelText;

    @BindView(R.id.tv_backCarParkingText)
    public TypefaceTextView tvBackCarParkingText;

    @BindView(R.id.ll_tripFree)
    public RelativeLayout llTripFree;

    @BindView(R.id.tv_depositAmount)
    public TypefaceTextView tvDepositAmount;

    @BindView(R.id.ll_rentFreeDetails)
    public LinearLayout llRentFreeDetails;

    @BindView(R.id.img_arrow)
    public ImageView imgArrow;

    @BindView(R.id.rl_invoice)
    public LinearLayout rlInvoice;

    @BindView(R.id.ty_carTitle)
    public TypefaceTextView ty_carTitle;

    @BindView(R.id.ty_carTitleDesc)
    public TypefaceTextView ty_carTitleDesc;

    @BindView(R.id.ty_carPictureCount)
    public TypefaceTextView ty_carPictureCount;

    @BindView(R.id.rl_carPictureDetailsLayout)
    public RelativeLayout rl_carPictureDetailsLayout;

    @BindView(R.id.tv_maintainRecordText)
    public TypefaceTextView tv_maintainRecordText;
    @BindView(R.id.rl_maintain_Info)
    public RelativeLayout rl_maintain_Info;

    @Override
    public void initViews() {
        // The order id must be read before the presenter gets it, since the presenter is given
        // mOrderId right away.
        mOrderId = getIntent().getStringExtra("orderId");
        presenter = new TripDetailsPresenter(this);
        presenter.deleteTrip(mOrderId);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_trip_details;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE, so the save icon keeps its space in the layout.
        img_pictureSave.setVisibility(View.INVISIBLE);
        setStatusBarColor(ResourceUtils.getColor(R.color.nEEF3F1));
        linearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_maintainInfo.setLayoutManager(linearLayoutManager);
        // Starts with no data; setTripInfo supplies the records.
        maintainAdapter = new SolteRiaMaintainAdapter(getActivity(), null, true);
        rc_maintainInfo.setAdapter(maintainAdapter);
        maintainAdapter.setPictureClickListener(new SolteRiaMaintainAdapter.PictureClickListener() {
            @Override
            public void onPictureClick(String url, MaintainRecordBean maintainRecordBean) {
                // A null record or one with no pictures leaves the overlay and pictureModels
                // untouched.
                if (maintainRecordBean != null) {
                    pictureModels.clear();
                    int businessType = maintainRecordBean.getBusinessType();
                    List<MaintainPictureShowBean> carPictureList = maintainRecordBean.getCarPictureList();
                    if (carPictureList != null && carPictureList.size() >0) {
                        for (MaintainPictureShowBean maintainBean : carPictureList) {
                            String carPictureUrl = maintainBean.getUrl();
                            LookPictureModel lookPictureModel = new LookPictureModel();
                            lookPictureModel.setUrl(carPictureUrl);
                            // businessType 1 titles every picture with maintaining_desc_text; any
                            // other value uses bao_yang_desc_text.
                            if (businessType == 1) {
                                lookPictureModel.setMainTitle(getString(R.string.maintaining_desc_text));
                            } else {
                                lookPictureModel.setMainTitle(getString(R.string.bao_yang_desc_text));
                            }
                            pictureModels.add(lookPictureModel);
                        }
                        // The tapped url decides which page the pager opens on.
                        showPictures(url, pictureModels);
                    }
                }
            }
        });
        marginAdapter = new MarginDesWholeAdapter(this, null);
        marginValueDes.setLayoutManager(new LinearLayoutManager(this));
        marginValueDes.setAdapter(marginAdapter);
    }

    public final void loadCustomerList() {
        // Only the "GF022" ability key is requested; the same key drives the button visibility
        // here and the customer service click.
        List<String> keys = new ArrayList<>();
        keys.add("GF022");
        // Relies on lastCarId, lastCarTypeId and companyId, so it is only meaningful after
        // setTripInfo has assigned them.
        CustomerServiceHelper.fetchCustomerList(lastCarId, lastCarTypeId, companyId, keys,
                new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean model) {
                        if (model != null) {
                            customerBean = model;
                            // The status is applied directly as the right button's visibility; a
                            // null model leaves both the button and customerBean unchanged.
                            tvRight.setVisibility(CustomerServiceHelper.getAbilityStatus("GF022", model));
                        }
                    }
                });
    }

    /**
     * 获取PriceHelper，只创建一个
     */
    public final ShowPriceHelper getPriceHelper() {
        // Lazy creation keeps a single helper per activity instance.
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        return priceHelper;
    }

    /**
     * 获取SpanEnd
     */
    public final int getSpanEnd(int index, String text) {
        int spanEnd;
        // Example: index 4 with text "12.5" gives 8; index -1 gives 0, which with a -1 start means
        // no span is applied.
        if (index != -1) {
            spanEnd = index + text.length();
        } else {
            spanEnd = 0;
        }
        return spanEnd;
    }

    /**
     * 获取 text在content中的起始位置
     */
    public final int indexOfText(String content, String text) {
        // String.valueOf turns a null text into the literal "null", so a null text searches for
        // that word; a null content throws.
        return content.indexOf(String.valueOf(text));
    }

    /**
     * 展示客服弹窗
     */
    public final void showServiceDialog() {
        // Nothing is shown before trip details have arrived.
        if (tripDetails == null) {
            return;
        }
        // Later setTripInfo calls do not rebuild the dialog, so it keeps the flags and urls from
        // its first creation.
        if (serviceDialog == null) {
            serviceDialog = ServiceDialogInTrip.create(this, mDialogLayer, new ServiceDialogInTrip.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming sends the fee detail's order id with "1" to deleteTripRecord, and
                    // does nothing while orderFeeDetail is null.
                    if (orderFeeDetail != null) {
                        presenter.deleteTripRecord(orderFeeDetail.getOrderId(), "1");
                    }
                }
            }, tripDetails.calmetecFlag, tripDetails.calmetecUrl, tripDetails.trafficFlag, tripDetails.trafficUrl,
                    tripDetails.accidentFlag, tripDetails.accidentUrl);
        }
        // 展示 serviceDialog
        serviceDialog.show3();
    }

    /**
     * 设置Banner
     */
    public final void setupBanner(List<LookPictureModel> list) {
        // Old fragments are dropped and a new adapter replaces the old one on every call.
        pictureFragments.clear();
        for (LookPictureModel bean : list) {
            LookAtPictureFragment vFragment = LookAtPictureFragment.newInstance(bean.getUrl());
            pictureFragments.add(vFragment);
        }
        PictureFragmentAdapter adapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictureFragments);
        adapter.notifyDataSetChanged();
        banner.setAdapter(adapter);
        // Keeps the "n/total" counter one-based as the user swipes; the bounds check skips
        // positions outside the list.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (list != null && position < list.size()) {
                    ty_carPictureCount.setText((position + 1) + "/" + list.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The counter starts at "1/N" and is overwritten below when a later start index applies.
        ty_carPictureCount.setText("1" + "/" + pictureFragments.size());
        // Index 0 needs no jump, and an out-of-range index is ignored. After the jump the field is
        // incremented to give the one-based counter: index 2 of 5 selects the third page, the
        // field becomes 3 and the counter reads "3/5". The field keeps that value until
        // showPictures next matches a url.
        if (currentPictureIndex > 0 && currentPictureIndex < pictureFragments.size()) {
            banner.setCurrentItem(currentPictureIndex);
            currentPictureIndex++;
            ty_carPictureCount.setText(currentPictureIndex + "/" + pictureFragments.size());
        }
    }

    /**
     * 显示看图
     */
    public final void showPictures(String url, List<LookPictureModel> list) {
        // An empty list, an empty url or a detached activity all return without opening the
        // overlay.
        if (list == null || list.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isAttached()) {
            return;
        }
        currentPictureUrl = url;
        // The first picture whose url equals the tapped url sets the start index; if none matches,
        // currentPictureIndex keeps its earlier value.
        for (int j = 0; j < list.size(); j++) {
            LookPictureModel bean = list.get(j);
            if (bean != null && TextUtils.equals(bean.getUrl(), currentPictureUrl)) {
                currentPictureIndex = j;
                break;
            }
        }
        setupBanner(list);
        rlShowPicture.setVisibility(View.VISIBLE);
    }

    /**
     * Restyles only the first occurrence of rightStr inside leftStr to fontSize pixels and the
     * colour of colorResId. For example, leftStr "Total 120" and rightStr "120" give start 6 and
     * end 9.
     */
    public final SpannableStringBuilder buildHighlightText(String leftStr, String rightStr,
                                                      int fontSize, int colorResId, int typeface) {
        // If rightStr is not found, start is -1 and getSpanEnd returns 0, so no span is set.
        int start = indexOfText(leftStr, rightStr);
        int end = getSpanEnd(start, rightStr);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(leftStr);
        ColorStateList color = ColorStateList.valueOf(AndroidUtils.getColor(colorResId));
        Typeface fontFamily;
        // A typeface of 2 or 3 picks fzLtChjw; any other value picks fzLtHjw.
        if (typeface == 2 || typeface == 3) {
            fontFamily = TypefaceHolder.fzLtChjw;
        } else {
            fontFamily = TypefaceHolder.fzLtHjw;
        }
        if (start != -1) {
            // Only the chosen typeface's style is used; the font family is passed as null, so the
            // span does not change the family.
            spannableString.setSpan(new TextAppearanceSpan(null, fontFamily.getStyle(),
                    fontSize, color, null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 动态设置状态栏颜色
     */
    public final void setStatusBarColor(@ColorInt int color) {
        // Skipped only on Oppo devices below API 23; elsewhere the status bar gets light mode and
        // the given solid colour.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, color);
        }
    }

    public final void showPrice(String url) {
        try {
            // Callers pass an order id or an order fee id as url; the fixed 5 is sent with it, and
            // any exception is printed and swallowed.
            getPriceHelper().loadTravelPrice(mOrderId, url, null, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInstallDeposit() {
        // Returns silently unless trip details, the fee detail and its installment performance all
        // exist.
        if (tripDetails == null || tripDetails.getOrderFeeDetail() == null || tripDetails.getOrderFeeDetail().getInstallmentPerformance() == null) {
            return;
        }

        if (installDepositDialog == null) {
            installDepositDialog = new ShowInstallDepositDialog(this);
        }
        // The performance is set on every call, so a reused dialog shows the current data.
        installDepositDialog.setPerformance(tripDetails.getOrderFeeDetail().getInstallmentPerformance())
                .show();
    }

    public final void showPriceOnCompleted() {
        // Shares the priceHelper field with getPriceHelper, so only one helper is ever created
        // here.
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        // Loads the margin with type 3, anchored to the shared dialog layer.
        priceHelper.loadMargin(mOrderId, 3, mDialogLayer, "整租-已完成页");
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The page name for analytics comes from a fixed key.
        return PageNameApi.getPageName("grzx_xc_zzxcd");
    }

    @Override
    public void onResume() {
        super.onResume();
        //问卷调查
        ApiRequests.fetchQuestionRecord(mOrderId, new MyApiCallback<QuestionRecordBean>() {
            @Override
            public void onSuccess(QuestionRecordBean questionRecordBean) {
                if (questionRecordBean != null) {
                    String imageUrl = questionRecordBean.getQuestionBanner();
                    String carTypeName = questionRecordBean.getCarTypeName();
                    String questionUrl = questionRecordBean.getQuestionUrl();
                    // The card shows only when the question state is 1 and a banner url exists;
                    // its text and image are set either way.
                    viewHolder.setVisible(R.id.que_cl, questionRecordBean.getQuestionState() == 1 && !StringUtils.isEmptyString(imageUrl));
                    viewHolder.setText(R.id.que_car_type, carTypeName);
                    viewHolder.setImage(R.id.que_img, questionRecordBean.getQuestionBanner());
                    // A debounced listener opens the questionnaire url; each successful response
                    // replaces the previous listener.
                    viewHolder.setOnClickListener(R.id.que_cl, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            ViewUtil.openUrl(questionUrl);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_invoice, R.id.tv_Right, R.id.rl_carPictureDetailsLayout, R.id.icon_point, R.id.ll_ServiceInfo,
            R.id.img_pictureClose, R.id.icon_point_install, R.id.rl_freeShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.icon_point_install:
                showInstallDeposit();
                break;
            case R.id.rl_invoice:
                // Throttled by ThrottleGuard keyed on this view id, then opens the invoice page in
                // WebActivity with its title.
                if (ThrottleGuard.shouldTrigger(R.id.rl_invoice)) {
                    Intent intent2 = new Intent(this,WebActivity.class);
                    intent2.putExtra("title", getString(R.string.title_draw_a_bill));
                    intent2.putExtra("url", Constants.H5.INVOICE);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_carPictureDetailsLayout:
                // Not throttled; passes the order id under the lowercase "orderid" key with order
                // type "5".
                Intent intent = new Intent(this, CheckCarPicActivity.class);
                intent.putExtra("orderid", mOrderId);
                intent.putExtra("order_type", "5");
                startActivity(intent);
                break;
            case R.id.icon_point:
                showPriceOnCompleted();
                break;
            case R.id.tv_Right:
                if (ThrottleGuard.shouldTrigger(R.id.tv_Right)) {
                    CustomerServiceHelper.showCustomerService(this, "GF022", customerBean, "");
                }
                break;
            case R.id.ll_ServiceInfo:
                // The event is reported before the null check, so taps that show nothing are still
                // counted.
                ReportEvents.reportEventPair3(127, 12702);
                if (orderFeeDetail == null) {
                    return;
                }
                showServiceDialog();
                break;
            case R.id.img_pictureClose:
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureClose)) {
                    rlShowPicture.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_freeShow:
                // Hiding clears the animation so the arrow returns to its start; showing rotates
                // it 0 to 180 degrees about its centre in 100 ms, and setFillAfter keeps it
                // flipped.
                if (llRentFreeDetails.getVisibility() == View.VISIBLE) {
                    llRentFreeDetails.setVisibility(View.GONE);
                    if (imgArrow != null) {
                        imgArrow.clearAnimation();
                    }
                } else {
                    llRentFreeDetails.setVisibility(View.VISIBLE);
                    RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setFillAfter(true);
                    animation.setDuration(100);
                    animation.setInterpolator(new AccelerateInterpolator());
                    imgArrow.startAnimation(animation);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTripInfo(TripDetailsModel model) {
        // Stored first, so the service and installment dialogs can use it even when this method
        // returns early.
        tripDetails = model;
        boolean isShowCarPictureDetails = false;
        if (model != null) {
            // Only an isShowPic value of 1 shows the car picture entry.
            if (model.getIsShowPic() == 1) {
                isShowCarPictureDetails = true;
            }
        }
        if (isShowCarPictureDetails) {
            rl_carPictureDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            rl_carPictureDetailsLayout.setVisibility(View.GONE);
        }
        // A null or empty maintenance list hides the section and its header but leaves the
        // adapter's earlier data in place.
        List<MaintainRecordBean> maintainList = model.getMaintainList();
        if (maintainList != null && maintainList.size() > 0) {
            maintainAdapter.replace(maintainList);
            rl_maintain_Info.setVisibility(View.VISIBLE);
            tv_maintainRecordText.setVisibility(View.VISIBLE);
        } else {
            rl_maintain_Info.setVisibility(View.GONE);
            tv_maintainRecordText.setVisibility(View.GONE);
        }
        // When the fee detail or its car type is missing the method returns early, so the car
        // info, fee lists, completion time, red dot, deposit, special offer and installment views
        // keep their previous state.
        orderFeeDetail = model.getOrderFeeDetail();
        companyId = model.getCompanyId();
        if (orderFeeDetail == null) {
            return;
        }
        DynamicCarTypeInfo carType = orderFeeDetail.getCartype();
        // lastCarId is saved before the car type check; lastCarTypeId and the customer list lookup
        // only run when a car type exists.
        lastCarId = orderFeeDetail.getLastCarId();
        if (carType == null) {
            return;
        }
        if (!TextUtils.isEmpty(carType.getImageUrlSlope())) {
            GlideUtils.loadImage(getActivity(), carType.getImageUrlSlope(), imgCarPicture);
        }
        lastCarTypeId = carType.getLastCarTypeId();
        loadCustomerList();
        if (!TextUtils.isEmpty(carType.getCarTypeName())) {
            tvCarModel.setText(carType.getCarTypeName());
        }
        String textStr;
        // Energy 1 uses deposit_battery; any other value uses deposit_oil_car.
        if (carType.getEnergy() == 1) {
            textStr = getString(R.string.deposit_battery);
        } else {
            textStr = getString(R.string.deposit_oil_car);
        }
        tvCarModelText.setText(textStr);
        if (!TextUtils.isEmpty(carType.getCarPlateNum())) {
            String carPlateNum = carType.getCarPlateNum();
            int length = carPlateNum.length();
            // The plate is split: the first character goes to the label and the rest to the large
            // text, so "X123" gives "X" and "123". A one-character plate leaves both views
            // unchanged.
            if (length > 1) {
                tvCarMileageLabel.setText(carPlateNum.substring(0, 1));
                tvCarMileage.setText(carPlateNum.substring(1));
            }
        }
        // The mileage suffix is hidden because the mileage views show the plate here.
        tvCarMileageText.setVisibility(View.INVISIBLE);
        // The rental period is set only when a start time exists, and is shown as start and end
        // joined by "-".
        if (!TextUtils.isEmpty(orderFeeDetail.getStartTimeStr())) {
            tvRentCarDate.setText(orderFeeDetail.getStartTimeStr() + "-" + orderFeeDetail.getEndTimeStr());
        }
        if (!TextUtils.isEmpty(orderFeeDetail.getTakeCarParkingName())) {
            tvGetCarParking.setText(orderFeeDetail.getTakeCarParkingName());
        }

        if (!TextUtils.isEmpty(orderFeeDetail.getReturnCarParkingName())) {
            tvBackCarParking.setText(orderFeeDetail.getReturnCarParkingName());
        }
        if (!TextUtils.isEmpty(orderFeeDetail.getAmountStr())) {
            // The amount is shown with a yuan sign in front.
            tvRentFree.setText("¥" + orderFeeDetail.getAmountStr());
        }
        List<RuleDetailListBean> ruleDetailList = orderFeeDetail.getRuleDetailList();
        List<RenewalBean> rerentList = orderFeeDetail.getRerentList();
        List<OverdueDetailBean> overdueDetailList = orderFeeDetail.getOverdueDetailList();
        // An empty rule list leaves listView with whatever adapter it had.
        if (ruleDetailList != null && ruleDetailList.size() > 0) {
            MileInfo mileInfo = model.getOrderExMileageVO();
            if (mileInfo != null) {
                // Type-5 rule entries get the order's extra mileage info attached in place before
                // they reach the adapter; renewal cost entries below get the same treatment.
                for (RuleDetailListBean bean : ruleDetailList) {
                    if (bean != null && bean.getType() == 5) {
                        bean.setOrderExMileageVO(mileInfo);
                    }
                }
            }
            // Tapping re-rent in a rule row loads the price for the given order id through
            // showPrice.
            RuleDetailAdapter adapter = new RuleDetailAdapter(this, ruleDetailList) {
                @Override
                public void startRerent(String orderId) {
                    showPrice(orderId);
                }
            };
            listView.setAdapter(adapter);
        }
        // The renewal section is shown only when the list is non-empty and hidden otherwise.
        if (rerentList != null && rerentList.size() > 0) {
            solteRiaListView.setVisibility(View.VISIBLE);
            MileInfo mileInfo = model.getOrderExMileageVO();
            if (mileInfo != null) {
                for (RenewalBean renewalBean : rerentList) {
                    if (renewalBean != null && renewalBean.getRerentCostList() != null && renewalBean.getRerentCostList().size() > 0) {
                        for (RuleDetailListBean bean1 : renewalBean.getRerentCostList()) {
                            if (bean1 != null && bean1.getType() == 5) {
                                bean1.setOrderExMileageVO(mileInfo);
                            }
                        }
                    }
                }
            }
            // Tapping a renewal cost item loads the price for that fee id.
            RenewalDetailAdapter renewalDetailAdapter = new RenewalDetailAdapter(this, rerentList) {
                @Override
                public void onCostItemClick(String orderFeeId) {
                    showPrice(orderFeeId);
                }
            };
            solteRiaListView.setAdapter(renewalDetailAdapter);
        } else {
            solteRiaListView.setVisibility(View.GONE);
        }
        // The overdue section follows the same show-when-non-empty rule.
        if (overdueDetailList != null && overdueDetailList.size() > 0) {
            solteRiaListView_yq.setVisibility(View.VISIBLE);
            OverdueDetailAdapter overdueDetailAdapter = new OverdueDetailAdapter(this, overdueDetailList);
            solteRiaListView_yq.setAdapter(overdueDetailAdapter);
        } else {
            solteRiaListView_yq.setVisibility(View.GONE);
        }
        //格式化完成时间
        String formatedTime = model.getOrderCompleteTime();
        // The completion time is filled into the order_complete_tv format and hidden when empty.
        viewHolder.setText(R.id.tv_complete, R.string.order_complete_tv, formatedTime);
        viewHolder.setVisible(R.id.tv_complete, !StringUtils.isEmptyString(formatedTime));

        // The red dot shows when any of the accident, calmetec or traffic flags is set.
        viewHolder.setVisible(R.id.v_red_dot, model.accidentFlag || model.calmetecFlag || model.trafficFlag);
        NodeBean marginBean = model.marginBean;
        // The deposit group is visible only when marginBean is non-null, and its text is the name
        // and value joined directly.
        viewHolder.setVisible(R.id.deposit_group, marginBean != null);
        if (marginBean != null) {
            viewHolder.setText(R.id.tv_depositAmount, marginBean.getName() + marginBean.getValue());
            List<NodeValueBean> node = marginBean.getNode();
            marginAdapter.replaceAll(node);
            // The breakdown list is hidden when the node list is empty.
            ViewUtil.setVisibility(marginValueDes, !StringUtils.isEmptyList(node));
        }

        // The special offer marker and its text show only when preferOrder is 1.
        if (model.getPreferOrder() == 1) {
            view_special_offer.setVisibility(View.VISIBLE);
            tv_special_offer.setVisibility(View.VISIBLE);
        } else {
            view_special_offer.setVisibility(View.GONE);
            tv_special_offer.setVisibility(View.GONE);
        }

        //分期履约
        if (model.getOrderFeeDetail()!=null && model.getOrderFeeDetail().getInstallmentPerformance() != null) {
            rl_installment.setVisibility(View.VISIBLE);
            InstallmentPerformanceBean performance = model.getOrderFeeDetail().getInstallmentPerformance();
            tv_installment_amount.setText(performance.getInstallmentStr());
            tv_installment_amount_status.setText(performance.getInstallmentIsRefundStr());
            tv_installment_amount_desc.setText(performance.getInstallmentDesc());

            List<InstallmentPerformanceBean.NodeBean> node = performance.getNodes();
            viewHolder.setVisible(R.id.icon_point_install, !StringUtils.isEmptyList(node));
        }
    }

    @Override
    public String getScreenUrl() {
        // No screen url is given to the analytics tracker.
        return null;
    }

    @Override
    public void showDeleteError(String tip) {
        // The delete failure message is shown as a toast.
        DialogUtil.ToastMessage(tip);
    }

    @Override
    public void showDeleteSuccess() {
        // After a successful delete the activity shows a toast and closes.
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.delete_success));
        finish();
    }
}
