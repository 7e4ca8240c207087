/*
 * Binds the parking screen's views to fields of ParkingActivity and routes their clicks and
 * search-text edits to it, then undoes all of that on unbind. The constructor first lets
 * MapActivity_ViewBinding bind its part. It then looks up each id under the given root and casts
 * it where the field has a narrower type. It attaches listeners that all call target.onClick or
 * target.onTextChanged. Every view that gets a listener is also kept in a view field of this
 * binding, so unbind can detach those exact listeners later. unbind clears the activity's fields,
 * then the listeners, then calls the parent's unbind, and it may run only once per binding.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.FlowLayout;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkingActivity_ViewBinding extends MapActivity_ViewBinding {
    /**
     * The bound activity, set in the constructor and nulled by unbind; unbind treats a null here
     * as its marker that the bindings were already cleared.
     */
    public ParkingActivity target;

    /**
     * Each of these fields holds a view that received a listener in the constructor, whether or
     * not an activity field was also set for it. unbind needs them to call
     * setOnClickListener(null), because it nulls the activity's fields before it reaches the
     * listeners.
     */
    public View viewParking1;
    public View viewParking2;
    public View viewParking3;
    public View viewTitle;
    public View viewOftenHead;
    public View viewDelete;
    public View viewParkingDetails;
    public View viewSearchActivity;
    public View viewAmountCountHint;
    public View viewSelectCity;
    public View viewUseReturnPoint;
    /**
     * The exact watcher instance added to return_et_search. removeTextChangedListener finds
     * listeners by identity, so this reference must be kept to detach it.
     */
    public TextWatcher viewEtSearchTextWatcher;
    public View viewSuperTips;
    public View viewSure;
    public View viewLinTop;
    public View viewEtSearch;
    public View viewNavigation;
    public View viewDeletePoi;
    public View viewBack;
    public View viewShowMore;
    public View viewRefresh;
    public View viewLinBack;
    public View viewReturnSelectCity;
    public View viewToMap;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content must already be set; otherwise the first required lookup
     * throws.
     */
    @UiThread
    public ParkingActivity_ViewBinding(ParkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is looked up under source. If an id is missing, or its view has the wrong class,
     * ButterKnife's Utils throws an IllegalStateException naming the field from the quoted
     * description, so the layout and these ids must change together.
     */
    @UiThread
    public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
        // The parent binding runs first, so its bindings exist before this one adds its own.
        // unbind mirrors this by calling super last.
        super(target, source);

        this.target = target;

        // Reused for each view that gets a listener. It holds the uncast View for the listener and
        // the binding field, while the activity field takes the cast type.
        View view;
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.use_return_point, "field 'useReturnPointView' and method 'onClick'");
        target.useReturnPointView = view;
        viewUseReturnPoint = view;
        // DebouncingOnClickListener ignores further clicks until a message it posts re-enables it,
        // so a rapid double tap reaches onClick once. Every click handler here forwards to the
        // same target.onClick, which has to tell the views apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.often_go_layout = Utils.findRequiredViewAsType(source, R.id.often_go_layout, "field 'often_go_layout'", LinearLayout.class);
        target.lin_address = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'lin_address'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_amount_count_hint_v10, "field 'lin_amount_count_hint' and method 'onClick'");
        // castView checks the view already found against LinearLayout instead of looking it up
        // again. A type mismatch throws with a message naming lin_amount_count_hint.
        target.lin_amount_count_hint = Utils.castView(view, R.id.lin_amount_count_hint_v10, "field 'lin_amount_count_hint'", LinearLayout.class);
        viewAmountCountHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIconHint = Utils.findRequiredViewAsType(source, R.id.icon_hint, "field 'mIconHint'", ImageView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", LottieAnimationView.class);
        target.lin_arrow = Utils.findRequiredViewAsType(source, R.id.lin_arrow, "field 'lin_arrow'", LinearLayout.class);
        // The three tv_parking_N text views and lin_parking_N containers are bound in pairs, and
        // only the containers take clicks.
        target.mTvParking1 = Utils.findRequiredViewAsType(source, R.id.tv_parking_1, "field 'mTvParking1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_parking_1, "field 'mLinParking1' and method 'onClick'");
        target.mLinParking1 = Utils.castView(view, R.id.lin_parking_1, "field 'mLinParking1'", LinearLayout.class);
        viewParking1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvParking2 = Utils.findRequiredViewAsType(source, R.id.tv_parking_2, "field 'mTvParking2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_parking_2, "field 'mLinParking2' and method 'onClick'");
        target.mLinParking2 = Utils.castView(view, R.id.lin_parking_2, "field 'mLinParking2'", LinearLayout.class);
        viewParking2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvParking3 = Utils.findRequiredViewAsType(source, R.id.tv_parking_3, "field 'mTvParking3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_parking_3, "field 'mLinParking3' and method 'onClick'");
        target.mLinParking3 = Utils.castView(view, R.id.lin_parking_3, "field 'mLinParking3'", LinearLayout.class);
        viewParking3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.urpTvParkingName = Utils.findRequiredViewAsType(source, R.id.urp_tv_parking_name, "field 'urpTvParkingName'", MarqueeTextView.class);
        target.urp_tv_juhe_business_hours = Utils.findRequiredViewAsType(source, R.id.urp_tv_juhe_business_hours, "field " +
                "'urp_tv_juhe_business_hours'", TypefaceTextView.class);
        target.urp_tv_reward = Utils.findRequiredViewAsType(source, R.id.urp_tv_reward, "field 'urp_tv_reward'", TypefaceTextView.class);
        target.imgParkingDetails = Utils.findRequiredViewAsType(source, R.id.img_parking_details, "field 'imgParkingDetails'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.parking_details, "field 'parking_details' and method 'onClick'");
        target.parking_details = Utils.castView(view, R.id.parking_details, "field 'parking_details'", RelativeLayout.class);
        viewParkingDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.urpTvContent = Utils.findRequiredViewAsType(source, R.id.urp_tv_content, "field 'urpTvContent'", TextView.class);
        target.urpTvAmountCount = Utils.findRequiredViewAsType(source, R.id.urp_tv_amount_count, "field 'urpTvAmountCount'", TextView.class);
        target.urpTvAmountCount2 = Utils.findRequiredViewAsType(source, R.id.urp_tv_amount_count2, "field 'urpTvAmountCount2'", TextView.class);
        target.urpTvAmountCountV10 = Utils.findRequiredViewAsType(source, R.id.urp_tv_amount_count_v10, "field 'urpTvAmountCountV10'", TextView.class);
        target.urpTvCustomaryAmount = Utils.findRequiredViewAsType(source, R.id.urp_tv_customary_amount, "field 'urpTvCustomaryAmount'", TextView.class);
        target.urpTvAmountCountHint = Utils.findRequiredViewAsType(source, R.id.urp_tv_amount_count_hint, "field 'urpTvAmountCountHint'", TextView.class);
        target.urpTvHours = Utils.findRequiredViewAsType(source, R.id.urp_tv_Hours, "field 'urpTvHours'", TextView.class);
        target.urpTvHours10 = Utils.findRequiredViewAsType(source, R.id.urp_tv_Hours10, "field 'urpTvHours10'", TextView.class);
        view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onClick'");
        target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_parking_lot_title1 = Utils.findRequiredViewAsType(source, R.id.tv_parking_lot_title1, "field 'tv_parking_lot_title1'", TextView.class);
        target.tv_parking_lot_title2 = Utils.findRequiredViewAsType(source, R.id.tv_parking_lot_title2, "field 'tv_parking_lot_title2'", TextView.class);
        target.lin_parking_lot_state = Utils.findRequiredViewAsType(source, R.id.lin_parking_lot_state, "field 'lin_parking_lot_state'", LinearLayout.class);
        target.lintate2 = Utils.findRequiredViewAsType(source, R.id.lin_state2, "field 'lintate2'", LinearLayout.class);
        // Bound as plain View with no class check, so these ids may point to a view of any type in
        // the layout.
        target.mParkingLot = Utils.findRequiredView(source, R.id.parking_lot, "field 'mParkingLot'");
        target.linParkingLot = Utils.findRequiredView(source, R.id.lin_parking_lot, "field 'linParkingLot'");
        view = Utils.findRequiredView(source, R.id.lin_often_head, "field 'linOftenHead' and method 'onClick'");
        target.linOftenHead = view;
        viewOftenHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linLotBotton = Utils.findRequiredView(source, R.id.linr_lot_bottom, "field 'linLotBotton'");
        target.iv_img_rotate = Utils.findRequiredViewAsType(source, R.id.iv_img_rotate, "field 'iv_img_rotate'", ImageView.class);
        target.iv_location_icon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'iv_location_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgSuperTips, "field 'imgSuperTips' and method 'onClick'");
        target.imgSuperTips = Utils.castView(view, R.id.imgSuperTips, "field 'imgSuperTips'", ImageView.class);
        viewSuperTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        view = Utils.findRequiredView(source, R.id.cv_title, "field 'mCvTitle' and method 'onClick'");
        target.mCvTitle = view;
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_SelectCity = Utils.findRequiredViewAsType(source, R.id.tv_SelectCity, "field 'tv_SelectCity'", TextView.class);
        // mTvSearch is bound to et_search. mEtSearch further down is bound to return_et_search,
        // and only that one gets the text watcher.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mTvSearch'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.rc_SuperTimeFrame = Utils.findRequiredViewAsType(source, R.id.rc_super_time_frame_date, "field 'rc_SuperTimeFrame'",
                RecyclerView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_businessDate, "field 'mFlowLayout'", FlowLayout.class);
        target.virtual_parking_layout = Utils.findRequiredViewAsType(source, R.id.virtual_parking_layout, "field 'virtual_parking_layout'",
                LinearLayout.class);
        target.super_parking_layout = Utils.findRequiredViewAsType(source, R.id.super_parking_layout, "field 'super_parking_layout'",
                LinearLayout.class);
        target.super_parking_10view = Utils.findRequiredViewAsType(source, R.id.super_parking_10view, "field 'super_parking_10view'",
                LinearLayout.class);
        // The field is cast to LinearLayout, while the raw view goes to viewSearchActivity for
        // later listener removal.
        view = Utils.findRequiredView(source, R.id.search_activity_layout, "field 'searchActivityLayout' and method 'onClick'");
        target.searchActivityLayout = Utils.castView(view, R.id.search_activity_layout, "field 'searchActivityLayout'",
                LinearLayout.class);
        viewSearchActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.rl_back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDelete' and method 'onClick'");
        target.llDelete = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDelete'", LinearLayout.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deleteForSearch_poi, "field 'll_deleteForSearch_poi' and method 'onClick'");
        target.ll_deleteForSearch_poi = Utils.castView(view, R.id.ll_deleteForSearch_poi, "field 'll_deleteForSearch_poi'",
                LinearLayout.class);
        viewDeletePoi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SelectCity, "field 'll_SelectCity' and method 'onClick'");
        target.ll_SelectCity = Utils.castView(view, R.id.ll_SelectCity, "field 'll_SelectCity'", LinearLayout.class);
        viewSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_super_errmsg = Utils.findRequiredViewAsType(source, R.id.ll_super_errmsg, "field 'll_super_errmsg'", LinearLayout.class);
        target.ll_normal_errMsg = Utils.findRequiredViewAsType(source, R.id.ll_normal_errMsg, "field 'll_normal_errMsg'", LinearLayout.class);
        target.tv_SuperErrorMsg = Utils.findRequiredViewAsType(source, R.id.super_parking_error_msg, "field 'tv_SuperErrorMsg'", TextView.class);
        target.tv_NormalErrorMsg = Utils.findRequiredViewAsType(source, R.id.normal_parking_error_msg, "field 'tv_NormalErrorMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_top, "field 'mLinTop' and method 'onClick'");
        target.mLinTop = Utils.castView(view, R.id.lin_top, "field 'mLinTop'", LinearLayout.class);
        viewLinTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view gets a TextWatcher instead of a click listener. The later cast to TextView
        // cannot fail, because castView has already checked it against EditText.
        view = Utils.findRequiredView(source, R.id.return_et_search, "field 'mEtSearch' and method 'onTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.return_et_search, "field 'mEtSearch'", EditText.class);
        viewEtSearch = view;
        // Only onTextChanged is forwarded, with the TextWatcher's arguments unchanged. For
        // example, typing one letter at the end of "ab" gives s="abc", start=2, before=0, count=1.
        // The other two callbacks are left empty.
        viewEtSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(viewEtSearchTextWatcher);
        target.imgSearchPicture = Utils.findRequiredViewAsType(source, R.id.img_searchPicture, "field 'imgSearchPicture'",
                ImageView.class);
        target.sh_reyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'",
                NoScrollRecyclerview.class);
        target.sh_Layout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'sh_Layout'", LinearLayout.class);
        target.lin_search_head = Utils.findRequiredViewAsType(source, R.id.lin_history_label_ns, "field 'lin_search_head'",
                LinearLayout.class);
        target.rl_SearchBody = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'rl_SearchBody'",
                RelativeLayout.class);
        target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
        target.rl_bg_title = Utils.findRequiredViewAsType(source, R.id.return_rl_bg_title, "field 'rl_bg_title'",
                RelativeLayout.class);
        // Like the other clickable containers, the field gets the cast LinearLayout and
        // viewShowMore keeps the raw view for unbind.
        view = Utils.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout' and method 'onClick'");
        target.showMoreLayout = Utils.castView(view, R.id.show_more_layout, "field 'showMoreLayout'",
                LinearLayout.class);
        viewShowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.usuallyReyclerView = Utils.findRequiredViewAsType(source, R.id.usually_reyclerView, "field 'usuallyReyclerView'",
                NoScrollRecyclerview.class);
        target.commonReturnParkingLayout = Utils.findRequiredViewAsType(source, R.id.common_return_parking_layout, "field" +
                " 'commonReturnParkingLayout'", LinearLayout.class);
        target.tv_AnyWhereBusinessDate = Utils.findRequiredViewAsType(source, R.id.tv_AnyWhereBusinessDate, "field 'tv_AnyWhereBusinessDate'", TextView.class);
        // Bound only for the click: no activity field is set for img_navigation, img_refresh,
        // lin_back, return_ll_SelectCity or to_map. The binding's own fields are therefore the
        // only references used later to clear their listeners.
        view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onClick'");
        viewNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClick'");
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_ll_SelectCity, "method 'onClick'");
        viewReturnSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_map, "method 'onClick'");
        viewToMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * After this returns, every activity field set above is null, and code that still reads them
     * gets null. A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        ParkingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any of the work below, so a repeat call is rejected even if
        // something below throws.
        this.target = null;

        // Each activity field set in the constructor is nulled here, so the activity stops
        // referencing the views of this layout.
        target.lin_bottom = null;
        target.useReturnPointView = null;
        target.often_go_layout = null;
        target.lin_address = null;
        target.lin_amount_count_hint = null;
        target.mIconHint = null;
        target.mIvArrow = null;
        target.lin_arrow = null;
        target.mTvParking1 = null;
        target.mLinParking1 = null;
        target.mTvParking2 = null;
        target.mLinParking2 = null;
        target.mTvParking3 = null;
        target.mLinParking3 = null;
        target.urpTvParkingName = null;
        target.urp_tv_juhe_business_hours = null;
        target.urp_tv_reward = null;
        target.imgParkingDetails = null;
        target.parking_details = null;
        target.urpTvContent = null;
        target.urpTvAmountCount = null;
        target.urpTvAmountCount2 = null;
        target.urpTvAmountCountV10 = null;
        target.urpTvCustomaryAmount = null;
        target.urpTvAmountCountHint = null;
        target.urpTvHours = null;
        target.urpTvHours10 = null;
        target.urpTvSure = null;
        target.tv_parking_lot_title1 = null;
        target.tv_parking_lot_title2 = null;
        target.lin_parking_lot_state = null;
        target.lintate2 = null;
        target.mParkingLot = null;
        target.linParkingLot = null;
        target.linOftenHead = null;
        target.linLotBotton = null;
        target.iv_img_rotate = null;
        target.iv_location_icon = null;
        target.imgSuperTips = null;
        target.mDialogLayer = null;
        target.mCvTitle = null;
        target.tv_city = null;
        target.tv_SelectCity = null;
        target.mTvSearch = null;
        target.rl_title = null;
        target.rc_SuperTimeFrame = null;
        target.mFlowLayout = null;
        target.virtual_parking_layout = null;
        target.super_parking_layout = null;
        target.super_parking_10view = null;
        target.searchActivityLayout = null;
        target.list = null;
        target.back = null;
        target.llDelete = null;
        target.ll_deleteForSearch_poi = null;
        target.ll_SelectCity = null;
        target.ll_super_errmsg = null;
        target.ll_normal_errMsg = null;
        target.tv_SuperErrorMsg = null;
        target.tv_NormalErrorMsg = null;
        target.mLinTop = null;
        target.mEtSearch = null;
        target.imgSearchPicture = null;
        target.sh_reyclerView = null;
        target.sh_Layout = null;
        target.lin_search_head = null;
        target.rl_SearchBody = null;
        target.transitionView = null;
        target.rl_bg_title = null;
        target.showMoreLayout = null;
        target.usuallyReyclerView = null;
        target.commonReturnParkingLayout = null;
        target.tv_AnyWhereBusinessDate = null;

        // Listeners are removed through the binding's own copies, because the activity fields are
        // already null and some of these views were never stored on the activity.
        viewUseReturnPoint.setOnClickListener(null);
        viewUseReturnPoint = null;
        viewAmountCountHint.setOnClickListener(null);
        viewAmountCountHint = null;
        viewParking1.setOnClickListener(null);
        viewParking1 = null;
        viewParking2.setOnClickListener(null);
        viewParking2 = null;
        viewParking3.setOnClickListener(null);
        viewParking3 = null;
        viewParkingDetails.setOnClickListener(null);
        viewParkingDetails = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewOftenHead.setOnClickListener(null);
        viewOftenHead = null;
        viewSuperTips.setOnClickListener(null);
        viewSuperTips = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewSearchActivity.setOnClickListener(null);
        viewSearchActivity = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewDeletePoi.setOnClickListener(null);
        viewDeletePoi = null;
        viewSelectCity.setOnClickListener(null);
        viewSelectCity = null;
        viewLinTop.setOnClickListener(null);
        viewLinTop = null;
        ((TextView) viewEtSearch).removeTextChangedListener(viewEtSearchTextWatcher);
        // The watcher reference is nulled only after removeTextChangedListener has used it;
        // nulling it first would leave the watcher attached to the EditText.
        viewEtSearchTextWatcher = null;
        viewEtSearch = null;
        viewShowMore.setOnClickListener(null);
        viewShowMore = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewReturnSelectCity.setOnClickListener(null);
        viewReturnSelectCity = null;
        viewToMap.setOnClickListener(null);
        viewToMap = null;

        // The parent's unbind runs last, mirroring the constructor, where the parent bound first.
        super.unbind();
    }
}
