/*
 * Binds the home screen's views through ButterKnife and carries out MainView by switching their
 * visibility, text and images when the caller asks. Two flows hold more state. The filter panel
 * pairs a pager of filter pages with a MagicIndicator tab strip and reports each selected page to
 * the HomeChangeListener. The car pager asks HomeActivity.getCarCard for each page's card,
 * receives it through setCarAmount and caches it by page index until the list is replaced. Two
 * guide popups (filter, copy-address) appear 500 ms after being requested over a dim backdrop,
 * gated by UserPrefs flags. The Context passed in must be a HomeActivity, since several methods
 * cast it.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.HomeChangeListener;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.FilterViewPagerAdapter;
import com.jaldelin.dalvivo.module.home.model.CarAmountRespBean;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.util.AvatarTarget;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.MainThreadHelper;
import com.jaldelin.dalvivo.util.PopupBuilder;
import com.jaldelin.dalvivo.util.UserPrefs;
import com.rd.PageIndicatorView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainViewHelper implements MainView {

    /**
     * 我的
     */
    @BindView(R.id.user)
    ImageView user;
    /**
     * 标题
     */
    @BindView(R.id.main_logo_iv)
    ImageView mainLogoIv;
    /**
     * Receives the city name from setCityName, with the 市 character removed.
     */
    @BindView(R.id.main_city_name_tv)
    TextView mainCityNameTv;
    /**
     * 筛选按钮
     */
    @BindView(R.id.main_filter_iv)
    ImageView mfilterIv;
    /**
     * 筛选区域
     */
    @BindView(R.id.main_bottom_filter_layout)
    View mFilterlayout;
    /**
     * Tab strip for the filter pages; initFilterIndicator gives it a new navigator each time
     * showFilter receives an adapter.
     */
    @BindView(R.id.main_filter_indicator)
    MagicIndicator magicIndicator;
    /**
     * Pager holding the filter pages; tapping a title in magicIndicator moves it through
     * setCurrentItem.
     */
    @BindView(R.id.main_filter_viewpager)
    NoScrollViewPager mFilterViwPager;
    /**
     * Its visibility at call time decides whether showFilterTip shows anything.
     */
    @BindView(R.id.main_function_filter)
    View filterBtn;
    /**
     * 定位取车/还车
     */
    @BindView(R.id.main_bottom_llyt)
    LinearLayout mainBottomLlyt;
    /**
     * 选择取车区域
     */
    @BindView(R.id.main_select_car_layout)
    View mainSelectCarLayout;
    @BindView(R.id.main_select_car_h5)
    ImageView mainSelectCar_h5;
    /**
     * One page per car in carInfoList; its current item index is also the key into carAmountCache.
     */
    @BindView(R.id.main_select_car_viewpager)
    ViewPager mainSelectCarViewpager;
    /**
     * Dot indicator, attached to mainSelectCarViewpager again on each non-null setCarList.
     */
    @BindView(R.id.page_indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.main_select_car_address)
    TextView mainSelectCarAddress;
    /**
     * The copy-address popup is centred vertically on this view.
     */
    @BindView(R.id.main_no_select_car_llyt)
    LinearLayout mainNoSelectCarLlyt;
    @BindView(R.id.main_selct_car_funopen)
    ImageView mainSelctCarFunopen;
    @BindView(R.id.main_select_car_no_pay)
    TextView mainSelectCarNoPay;
    /**
     * Its checked state is read by isNoPayChecked and set by checkNoPay and uncheckNoPay.
     */
    @BindView(R.id.main_select_car_no_pay_checkbox)
    CheckBox mainSelectCarNoPayCheckbox;
    //选择还车区域
    @BindView(R.id.return_car_address)
    TextView returnCarAddress;
    @BindView(R.id.main_return_car_llyt)
    LinearLayout mainReturnCarLlyt;
    @BindView(R.id.main_selct_return_car_funopen)
    ImageView mainSelctReturnCarFunopen;
    @BindView(R.id.main_no_car_llyt)
    View mainNoCarLlyt;
    /**
     * 功能按钮
     */
    @BindView(R.id.main_function_btn)
    TextView mainFunctionBtn;
    /**
     * 广告
     */
    @BindView(R.id.main_ad_btn)
    Button mainAdBtn;
    /**
     * 热门推荐
     */
    @BindView(R.id.main_function_recommend)
    View mainFunctionRecommend;
    @BindView(R.id.lin_message)
    RelativeLayout linMessage;
    //气泡
    @BindView(R.id.rl_message_tips)
    RelativeLayout mRlMessageTips;
    /**
     * Shows the rule description of the car in front when its card has parking type "2".
     */
    @BindView(R.id.tv_message_tips)
    TextView mTvMessageTips;
    /**
     * 底部广告红包区域
     */
    @BindView(R.id.main_bottom_layout)
    View mainBottomLayout;
    /**
     * Red dot on the bottom ad area, switched by showBottomRedDot and hideBottomRedDot.
     */
    @BindView(R.id.main_bottom_layout_red_img)
    ImageView mainBottomLayoutRedImg;
    /**
     * 底部夜间广告红包区域
     */
    @BindView(R.id.main_bottom_night_layout)
    View mainBottomNightLayout;
    /**
     * Red dot on the night ad area, switched by showNightRedDot and hideNightRedDot.
     */
    @BindView(R.id.main_bottom_night_layout_red_img)
    ImageView mainBottomNightLayoutRedImg;

    /**
     * 底部消息通知状态TextView
     */
    @BindView(R.id.message_tvState)
    TextView mainMsgTvState;

    //取车车辆icon
    @BindView(R.id.main_select_car_icon)
    ImageView mainSelectCarIcon;

    /**
     * 蒙层
     */
    @BindView(R.id.pop_bg)
    View mPopBg;
    /**
     * 抬头显示复制
     */
    @BindView(R.id.iv_copy_address)
    ImageView mIvCopyAddress;

    /**
     * 抬头显示复制
     */
    @BindView(R.id.lin_copy_address)
    LinearLayout mLinCopyAddress;


    /**
     * Anchor view that both guide popups are attached to.
     */
    private View rootView;//根布局
    /**
     * Cast to HomeActivity for car-card requests, status changes and the fragment manager.
     */
    private Context context;//上下文
    /**
     * Null until the first setCarList with a non-null list; each such call replaces it, and
     * getSelectedCar checks for null.
     */
    private SelectCarAdapter selectCarAdapter;//车型适配器
    /**
     * Public flag: showFilter sets it true and hideFilter sets it false.
     */
    public boolean filterShowing = false;
    /**
     * Receives the index of each selected filter page.
     */
    private HomeChangeListener homeListener;
    /**
     * Kept so that bindIndicator can remove the listener it added before it adds a new one.
     */
    private ViewPager.OnPageChangeListener filterPageListener;
    /**
     * The last list passed to setCarList, refreshCarList or loadCarCard; page index n maps to
     * element n.
     */
    List<CarInfoRespBean> carInfoList;

    /**
     * Becomes true only through setBottomLayoutState(true) while the copy-address pref is on; the
     * popup's dismiss listener sets it back to false.
     */
    private boolean needCopyAddressTip = false;// 抬头地址弹框是否需要展示
    /**
     * The most recently built copy-address popup, kept so that setBottomLayoutState(false) can
     * dismiss it.
     */
    private PopupBuilder copyAddressPopup;
    /**
     * Keyed by pager index rather than by car id, so it has to be cleared whenever the car list is
     * replaced; a missing index gives null.
     */
    public SparseArray<CarAmountRespBean> carAmountCache = new SparseArray<>();


    public MainViewHelper(Context context, View rootView, HomeChangeListener listener) {
        this.rootView = rootView;
        this.context = context;
        // rootView must contain every bound id for the fields above to be filled.
        ButterKnife.bind(this, rootView);
        this.homeListener = listener;
    }

    /**
     * 展示筛选
     */
    @Override
    public void showFilter(FilterViewPagerAdapter adapter, List<String> data) {
        filterShowing = true;
        // Besides hiding the bottom area, this dismisses any copy-address popup through
        // setBottomLayoutState(false).
        hideBottomLayout();
        hideFunctionBtn();
        mfilterIv.setImageResource(R.drawable.icon_functionbtn_filter_selected);
        mFilterlayout.setVisibility(View.VISIBLE);
        // With a null adapter only the visibility and icon change; the earlier pages and tab strip
        // stay as they were.
        if (adapter != null) {
            // bindIndicator replaces the listener it added before, so the listener's change runs
            // once on each page change.
            bindIndicator(magicIndicator, mFilterViwPager, adapter);
            mFilterViwPager.setAdapter(adapter);
            // The tab count comes from data.size(), not from the adapter, so data should match the
            // adapter's pages.
            initFilterIndicator(data);
        }
    }

    /**
     * The MagicIndicator is not attached to the pager directly, so this listener forwards every
     * scroll event to it by hand.
     */
    private void bindIndicator(final MagicIndicator i, final ViewPager v, final FilterViewPagerAdapter a) {
        if (filterPageListener != null) {
            v.removeOnPageChangeListener(filterPageListener);
        }
        filterPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                i.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                i.onPageSelected(position);
                // Makes the filter adapter refresh its pages each time a page is selected.
                a.notifyDataSetChanged();
                // Reports the selected filter page index to the listener given in the constructor.
                homeListener.change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                i.onPageScrollStateChanged(state);
            }
        };
        v.addOnPageChangeListener(filterPageListener);
    }

    @Override
    public void hideFilter() {
        // Does not bring back the bottom layout or function button that showFilter hid; callers
        // have to show them separately.
        filterShowing = false;
        mfilterIv.setImageResource(R.drawable.icon_functionbtn_filter);
        mFilterlayout.setVisibility(View.GONE);
    }


    @Override
    public void showFilterTip(final Activity activity) {

        // Both conditions are checked once, before the 500 ms delay, and not again when the popup
        // is built.
        if (UserPrefs.isFilterTipNeeded() && filterBtn.getVisibility() == View.VISIBLE) {
            MainThreadHelper.runDelayed(() -> {
                // The dim backdrop is hidden again by the popup's dismiss listener.
                mPopBg.setVisibility(View.VISIBLE);
                final PopupBuilder popup = new PopupBuilder();
                popup.init(activity, R.layout.pop_show_filter, rootView);
                View popupView = popup.getContentView();
                // Measuring with a zero spec (MeasureSpec.UNSPECIFIED) yields the popup's natural
                // height before it is shown, which the offset below needs.
                popupView.measure(0, 0);
                int measuredHeight = popupView.getMeasuredHeight();

                int[] location = new int[2];
                mfilterIv.getLocationOnScreen(location);
                // Example: button top at 1200 px, button height 100 and popup height 300 give 1200
                // + 50 − 150 = 1100, which lines the popup's centre up with the button's centre.
                popup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //筛选按钮距上方高度+筛选按钮高度/2-气泡整体高度/2
                    .setOffset(0, 0, location[1] + mfilterIv.getHeight() / 2 - measuredHeight / 2)
                    .setFocusable(false)
                    .setOutsideTouchable(false)
                    .setClippingEnabled(false)
                    .setOnDismissListener(() -> mPopBg.setVisibility(View.GONE))
                    .setOnClickListener(id -> {
                        // Only a tap on tv_know writes the pref and closes the popup.
                        if (id == R.id.tv_know) {
                            UserPrefs.setFilterTipShown(false);
                            popup.dismiss();
                        }
                    }, new int[]{R.id.tv_know})
                    .show();

                // The text is set after show() on the same content view, so it updates the popup
                // that is already on screen.
                TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
                tv_content.setText(Html.fromHtml("点击这里可按" + "<br>" + "条件<font color='#0db95f'>筛选车型</font>"));

            }, 500);
        }
    }

    @Override
    public void showFilterBtn() {
        filterBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterBtn() {
        filterBtn.setVisibility(View.GONE);
    }

    /**
     * Builds a new CommonNavigator on each call; its adapter holds on to the data list it was
     * given, so later changes to that list change the tab count and titles.
     */
    private void initFilterIndicator(final List<String> data) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(context);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                // The title colour shifts between the normal and selected colours as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView =
                    new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(
                    MainViewHelper.this.context.getResources().getColor(R.color.naaaaaa));
                simplePagerTitleView.setSelectedColor(
                    MainViewHelper.this.context.getResources().getColor(R.color.n696969));
                simplePagerTitleView.setText(data.get(position));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager fires filterPageListener, which updates the indicator
                        // and notifies homeListener.
                        mFilterViwPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(final Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator =
                    new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(MainViewHelper.this.context.getResources().getColor(R.color.n0db95f));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Puts a divider only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so the divider only adds space; its
        // width comes from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // 15 dp turned into pixels; at a density of 3.0 this is about 45 px between
                // titles.
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(MainViewHelper.this.context, 15.0);
            }
        });
    }

    /**
     * 设置头像
     */
    @Override
    public void setAvatar(String url) {
        // An empty url loads the default avatar directly; otherwise the default serves as both
        // placeholder and error image.
        if (CheckLogicUtil.isEmpty(url)) {
            ImageLoader.with(getContext()).load(R.drawable.img_avatar_default)
                .transform(new AvatarTarget(context)).into(user);
        } else {
            ImageLoader.with(getContext()).load(url).transform(new AvatarTarget(context))
                .placeholder(R.drawable.img_avatar_default)
                .error(R.drawable.img_avatar_default)

                .into(user);
        }
    }

    @Override
    public void setLogo(int id) {
        // id is a drawable resource id passed straight to the image loader.
        ImageLoader.with(getContext()).load(id).into(mainLogoIv);
    }

    /**
     * 设置城市名称
     */
    @Override
    public void setCityName(final String cityName) {
        // String.replace removes every 市 character, so "广州市" becomes "广州"; empty names and names
        // without 市 are shown as given.
        if (!CheckLogicUtil.isEmpty(cityName) && cityName.contains("市")) {
            mainCityNameTv.setText(cityName.replace("市", ""));
        } else {
            mainCityNameTv.setText(cityName);
        }
    }

    @Override
    public void hideBottomLayout() {
        // Also dismisses the copy-address popup and, while that pref is on, clears
        // needCopyAddressTip; showBottomLayout does not set it again.
        mainBottomLlyt.setVisibility(View.GONE);
        setBottomLayoutState(false);
    }

    @Override
    public void showBottomLayout() {
        mainBottomLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectCarLayout() {
        mainSelectCarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectCarLayout() {
        mainSelectCarLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCarList(List<CarInfoRespBean> carlist, String location) {
        // The list is stored even when null; in that case nothing else changes.
        this.carInfoList = carlist;
        if (this.carInfoList != null) {
            // Cached cards refer to indexes in the old list, so they are dropped before the new
            // pages are built.
            carAmountCache.clear();
            // Creates a new adapter, stores it in selectCarAdapter and puts it on the pager.
            SelectCarAdapter adapter = createSelectCarAdapter(carlist, location);  // 设置车型列表 & 车辆信息 //
            pageIndicatorView.setViewPager(mainSelectCarViewpager);
            pageIndicatorView.setAnimationType(com.rd.animation.type.AnimationType.SLIDE);
            pageIndicatorView.setSelection(0);
            pageIndicatorView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

            // Shows the popup only if setBottomLayoutState(true) has set needCopyAddressTip.
            showCopyAddressTip((HomeActivity) context);// 检查是否弹出抬头提示

            int i = mainSelectCarViewpager.getCurrentItem();
            // Setting an adapter does not fire onPageSelected for the first page, so its card is
            // requested here; when the pager sits on any other page, nothing is requested at this
            // point.
            if (i == 0) {
                loadCarCard(i, this.carInfoList);
            }

            mainSelectCarViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int index) {
                    // The bubble of the previous car is hidden; setCarAmount shows it again if the
                    // new car's card asks for it.
                    if (mRlMessageTips.getVisibility() == View.VISIBLE) {
                        mRlMessageTips.setVisibility(View.GONE);
                    }

                    loadCarCard(index, MainViewHelper.this.carInfoList);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        }
    }

    /**
     * 加载车卡信息
     */
    private void loadCarCard(int index, List<CarInfoRespBean> carInfo) {
        // Overwrites carInfoList with the list passed in before it looks anything up.
        this.carInfoList = carInfo;
        if (this.carInfoList != null) {
            // 优先使用缓存的车卡信息
            CarAmountRespBean carAmountRespBean = carAmountCache.get(index);
            // On a cache hit the card is applied at once; on a miss HomeActivity is asked for it
            // by index and car id.
            if (carAmountRespBean == null) {
                // Nothing is requested when the index is out of range, the entry is null or its
                // car id is empty; for example, with 3 cars, index 3 fails 3 > 3.
                if (this.carInfoList != null && this.carInfoList.size() > index
                    && this.carInfoList.get(index) != null && !CheckLogicUtil.isEmpty(this.carInfoList.get(index).getCarId())) {
                    final String id = this.carInfoList.get(index).getCarId();
                    ((HomeActivity) context).getCarCard(index, id);
                }
            } else {
                setCarAmount(index, carAmountRespBean);
            }
        }
    }

    /**
     * Unlike setCarList, this keeps the adapter and pages; it only drops every cached card and
     * asks again for the card of the page in front. Other pages ask again when they are selected.
     */
    public void refreshCarList(List<CarInfoRespBean> carlist) {
        this.carInfoList = carlist;
        if (this.carInfoList != null) {
            carAmountCache.clear();
            final int index = mainSelectCarViewpager.getCurrentItem();
            if (this.carInfoList != null && this.carInfoList.size() > index
                && this.carInfoList.get(index) != null && !CheckLogicUtil.isEmpty(this.carInfoList.get(index).getCarId())) {
                final String id = this.carInfoList.get(index).getCarId();
                ((HomeActivity) context).getCarCard(index, id);
            }
        }
    }

    public void setCarAmount(int index, CarAmountRespBean carAmountRespBean) {

        // Cached before anything else, so later page selections and refreshEnergyTip find it.
        carAmountCache.put(index, carAmountRespBean);

        MainSelectCarFragment f = selectCarAdapter.getFragment(index);
        // When the adapter has no fragment for this index, only the cache and, for the page in
        // front, the bubble are updated.
        if (f != null) {
            f.updateCarAmount(carAmountRespBean);
        }

        // Cards arriving for pages other than the one in front only fill the cache and fragment;
        // the bubble and HomeActivity status stay as they are.
        if (mainSelectCarViewpager != null && mainSelectCarViewpager.getCurrentItem() == index) {
            String supportWhetherPayState = carAmountCache.get(index).getCarWithParkingType();
            String callApp = carAmountCache.get(index).getCarTypeCityRuleDesc();
            // "2".equals works for a null type too, which falls into the else branch; an empty
            // description keeps the bubble's earlier text but is still passed on.
            if ("2".equals(supportWhetherPayState)) {
                mRlMessageTips.setVisibility(View.VISIBLE);
                if (!CheckLogicUtil.isEmpty(callApp)) {
                    mTvMessageTips.setText(callApp);
                }
                ((HomeActivity) context).changeStutas(false, callApp);
            } else {
                if (mRlMessageTips.getVisibility() == View.VISIBLE) {
                    mRlMessageTips.setVisibility(View.GONE);
                }
                ((HomeActivity) context).changeStutas(true, null);
            }

        }
    }


    /**
     * The car page in front changed its car: its card is shown again, from the cache or asked
     * for anew.
     */
    public void refreshCarPanel() {
        if (mainSelectCarViewpager != null) {
            // Uses the cached card when there is one; otherwise asks HomeActivity for it.
            loadCarCard(mainSelectCarViewpager.getCurrentItem(), carInfoList);
        }
    }

    /**
     * The message bubble (the car's parking rule) of the page in front is shown again from its
     * cached card.
     */
    public void refreshEnergyTip() {
        if (mainSelectCarViewpager != null) {
            int index = mainSelectCarViewpager.getCurrentItem();
            CarAmountRespBean cached = carAmountCache.get(index);
            // Unlike refreshCarPanel, nothing is requested when the card is not cached.
            if (cached != null) {
                setCarAmount(index, cached);
            }
        }
    }

    @Override
    public void setSelectCarAddress(String address) {
        mainSelectCarAddress.setText(address);
    }

    @Override
    public void setReturnCarAddress(String address) {
        returnCarAddress.setText(address);
    }

    @Override
    public void showReturnCarLayout() {
        mainReturnCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReturnCarLayout() {
        mainReturnCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showNoSelectCarLayout() {
        mainNoSelectCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoSelectCarLayout() {
        mainNoSelectCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void hideFunctionBtn() {
        mainFunctionBtn.setVisibility(View.GONE);
    }

    @Override
    public void showFunctionBtn() {
        mainFunctionBtn.setVisibility(View.VISIBLE);
    }

    public boolean isOverlayShowing() {
        // True when the filter panel is visible, or when the bottom layout is visible while
        // copy-address is off; with copy-address on, the bottom layout alone gives false.
        return (mainBottomLlyt.getVisibility() == View.VISIBLE && !UserPrefs.isCopyAddressEnabled()) || mFilterlayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showFunctionRecommend() {
        mainFunctionRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFunctionRecommend() {
        mainFunctionRecommend.setVisibility(View.GONE);
    }

    @Override
    public void showNoCarLayout() {
        mainNoCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoCarLayout() {
        mainNoCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showBottomRedLayout() {
        mainBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomRedLayout() {
        mainBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomNightLayout() {
        mainBottomNightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomNightLayout() {
        mainBottomNightLayout.setVisibility(View.GONE);
    }

    @Override
    public void setNoPayText(String msg) {
        mainSelectCarNoPay.setText(msg);
    }

    @Override
    public boolean isNoPayChecked() {
        return mainSelectCarNoPayCheckbox.isChecked();
    }

    @Override
    public CarInfoRespBean getSelectedCar() {
        // Returns null before the first setCarList with a non-null list, or when that list is
        // empty.
        if (selectCarAdapter == null || selectCarAdapter.getCount() == 0) {
            return null;
        }
        // Looks up the car at the pager's current page through the adapter.
        return selectCarAdapter.getCarInfo(mainSelectCarViewpager.getCurrentItem());
    }

    @Override
    public void showSelectCarFunOpen() {
        mainSelctCarFunopen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectCarFunOpen() {
        mainSelctCarFunopen.setVisibility(View.GONE);
    }

    @Override
    public void showReturnCarFunOpen() {
        mainSelctReturnCarFunopen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReturnCarFunOpen() {
        mainSelctReturnCarFunopen.setVisibility(View.GONE);
    }

    @Override
    public void setSelectCarIconEnabled() {
        // Changes the background drawable, not the image source, of the car icon.
        mainSelectCarIcon.setBackgroundResource(R.drawable.img_dot_get);
    }

    @Override
    public void setSelectCarIconDisabled() {
        mainSelectCarIcon.setBackgroundResource(R.drawable.img_dot_disable);
    }

    @Override
    public void showBottomRedDot() {
        mainBottomLayoutRedImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomRedDot() {
        mainBottomLayoutRedImg.setVisibility(View.GONE);
    }

    @Override
    public void showNightRedDot() {
        mainBottomNightLayoutRedImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNightRedDot() {
        mainBottomNightLayoutRedImg.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 创建车型适配器
     */
    private SelectCarAdapter createSelectCarAdapter(List<CarInfoRespBean> carlist, String location) {
        // The adapter's fragments live in HomeActivity's support fragment manager.
        selectCarAdapter = new SelectCarAdapter(getContext(), ((HomeActivity) context).getSupportFragmentManager(), carlist, location);
        mainSelectCarViewpager.setAdapter(selectCarAdapter);
        return selectCarAdapter;
    }

    //显示mainAdBtn及消息状态
    @Override
    public void showAdButton() {
        mainAdBtn.setVisibility(View.VISIBLE);
        mainMsgTvState.setVisibility(View.VISIBLE);
    }

    /**
     * 根据保存的消息状态刷新消息提示
     */
    @Override
    public void refreshMsgState(){
        // With no saved message type id the status is hidden, whatever the three values are.
        if (!CheckLogicUtil.isEmpty(UserPrefs.getMsgTypeId())) {
            String resultMsgOne = UserPrefs.getMsgTypeOne();
            String resultMsgTwo = UserPrefs.getMsgTypeTwo();
            String resultMsgThree = UserPrefs.getMsgTypeThree();
            // The status is hidden only when none of the three values is "0"; "1", "0", "1" shows
            // both the status and the ad button.
            if(!resultMsgOne.equals("0") && !resultMsgTwo.equals("0") && !resultMsgThree.equals("0")){
                mainMsgTvState.setVisibility(View.GONE);
            }else{
                mainMsgTvState.setVisibility(View.VISIBLE);
                mainAdBtn.setVisibility(View.VISIBLE);
            }
        }else{
            mainMsgTvState.setVisibility(View.GONE);
        }
    }

    /**
     * 选中无忧停车
     */
    @Override
    public void checkNoPay() {
        mainSelectCarNoPayCheckbox.setChecked(true);
    }

    /**
     * 去掉无忧停车选中
     */
    @Override
    public void uncheckNoPay() {
        mainSelectCarNoPayCheckbox.setChecked(false);
    }

    public void setBottomLayoutState(boolean enabled) {
        // 设置本地flag确保layout显示后才会弹出tip
        // 如果隐藏layout,直接把popup隐藏,还原状态
        if (UserPrefs.isCopyAddressEnabled()) {
            // With the pref off the flag is left unchanged, so the tip cannot be armed here.
            needCopyAddressTip = enabled;
        }

        // Turning the layout off always dismisses an open popup, whatever the pref says.
        if (!enabled && copyAddressPopup != null) {
            copyAddressPopup.dismiss();
        }
    }

    @Override
    public void showCopyAddressTip(final Activity activity) {
        // 仅在需要时弹出
        if (needCopyAddressTip) {
            MainThreadHelper.runDelayed(() -> {
                mPopBg.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the copy icon's space so the layout does not shift; the dismiss
                // listener shows it again.
                mIvCopyAddress.setVisibility(View.INVISIBLE);
                // Each call replaces the field, so setBottomLayoutState dismisses only the newest
                // popup.
                copyAddressPopup = new PopupBuilder();
                copyAddressPopup.init(activity, R.layout.pop_copy_address, rootView);
                View popupView = copyAddressPopup.getContentView();
                popupView.measure(0, 0);
                int measuredHeight = popupView.getMeasuredHeight();

                int[] location = new int[2];
                mainNoSelectCarLlyt.getLocationOnScreen(location);
                copyAddressPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //取车网点区域距上方高度+该区域高度/2-气泡整体高度/2
                    .setOffset(0, 0, location[1] + mainNoSelectCarLlyt.getHeight() / 2 - measuredHeight / 2)
                    .setFocusable(false)
                    .setOutsideTouchable(false)
                    .setClippingEnabled(false)
                    .setOnDismissListener(() -> {
                        mPopBg.setVisibility(View.GONE);
                        mIvCopyAddress.setVisibility(View.VISIBLE);
                        // Cleared so that later setCarList calls do not show the tip again until
                        // setBottomLayoutState(true) arms it.
                        needCopyAddressTip = false;
                    })
                    .setOnClickListener(id -> {
                        if (id == R.id.tv_know) {
                            // Only a tap on tv_know writes the pref; other dismissals leave it as
                            // it was.
                            UserPrefs.setCopyAddressTipShown(false);
                            copyAddressPopup.dismiss();
                        }
                    }, new int[]{R.id.tv_know})
                    .show();

                TextView tv_content = (TextView) copyAddressPopup.getContentView().findViewById(R.id.tv_content);
                tv_content.setText(Html.fromHtml("点击这里即可快速选取当前<br>"+ "<font color='#0db95f'>取车网点</font> 作为 <font color='#0db95f'>还车网点</font>"));
            }, 500);
        }
    }
}
