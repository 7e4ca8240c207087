/*
 * Lets the user search for a place with the map library's keyword POI search and hands the chosen
 * place back to the caller as a WayPoint. initData2 reads the launch extras and takes the city
 * from the current location, then setupList wires up the result list, scrolling and keyboard
 * handling. Each edit of the search box calls searchPoi, and its asynchronous reply fills the list
 * only if it still matches the box. Tapping a row, cancel or back all end in the overridden
 * finish, which plays an exit animation before the activity really closes. Picking another city
 * goes through CityListActivity and comes back in onActivityResult.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.AnimationListenerAdapter;
import app.common.RentalEventReporter;

public class SelectWayPointActivity extends BaseActivity {
    public static void emptyTask() {
    }

    @BindView(R.id.hint_ll)
    public LinearLayout hintLl;
    /**
     * The city shown in the title and the code that limits every POI search; set from the current
     * location in initData2 or from the city picker result.
     */
    public String cityName;
    public String cityCode;
    /**
     * Launch extra "type"; a value of 8 only fires an analytics event on open.
     */
    public int requestType;
    @BindView(R.id.list)
    public RecyclerView list;
    public SearchAdapter searchAdapter;
    /**
     * Set once scrolling has cleared the search focus and reset on each scroll movement, so a run
     * of state changes without movement clears focus only once.
     */
    public boolean focusCleared;
    /**
     * True while the search box is empty; replies that arrive while it is set are dropped.
     */
    public boolean searchEmpty;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.ll_delete)
    public LinearLayout mIvDelete;
    @BindView(R.id.modify_parking_search_layout)
    public RelativeLayout mModifyParkingSearchLayout;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.lin_top)
    public LinearLayout mLinTop;
    /**
     * Launch extra "bundle_data"; when it is 0 a picked row also puts "type" 1 on the result
     * intent.
     */
    public int bundleData;
    @BindView(R.id.rl_bg_title)
    public RelativeLayout rl_bg_title;
    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rl_SearchBody;
    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;
    @BindView(R.id.ll_SelectCity)
    public LinearLayout ll_SelectCity;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    /**
     * Launch extra "bundle_data_ext"; 1 hides the city picker and swaps the hint text.
     */
    public int lanlaViaMode;

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_way_point;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Missing extras read as 0, which means the city picker is shown, a pick adds "type" 1,
        // and no analytics event is sent.
        bundleData = getIntent().getIntExtra("bundle_data", 0);
        lanlaViaMode = getIntent().getIntExtra("bundle_data_ext", 0);
        requestType = getIntent().getIntExtra("type", 0);
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        // cityCode is still null on first entry unless set earlier, so the city comes from the
        // last known location; with no location both stay null and the title label keeps its
        // layout text.
        if (TextUtils.isEmpty(cityCode)) {
            if (null != aMapLocation) {
                cityName = aMapLocation.getCity();
                cityCode = aMapLocation.getCityCode();
            }
        }
        if (lanlaViaMode == 1) {
            ll_SelectCity.setVisibility(View.GONE);
            tv_hint.setText(R.string.where_pick_car);
        } else {
            ll_SelectCity.setVisibility(View.VISIBLE);
            tv_hint.setText(R.string.please_input_waypoint);
        }
        setCityName(cityName);
        setupList();
        if (requestType == 8) {
            RentalEventReporter.getInstance().trackEventWithProperty(
                    "clickSearch", "click_scene", "7");
        }
    }

    /**
     * Hides the soft keyboard for this window; does nothing if the decor view has not been created
     * yet or no input method service is returned.
     */
    public final void hideKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger == null) return;
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called once from initData2: paints the body white, slides the title in, shows the keyboard
     * when the transition view reports its animation end, and attaches the adapter, item click,
     * scroll and editor listeners.
     */
    public final void setupList() {
        rl_SearchBody.setBackgroundColor(Color.WHITE);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.enter_right_to_left);
        rl_bg_title.setAnimation(animation);
        rl_bg_title.startAnimation(animation);
        transitionView.setOnAnimEndListener(new CircleBgAnimView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                focusAndShowKeyboard();
            }
        });
        // The adapter starts empty; searchPoi fills it through replace.
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        searchAdapter
                .setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
                    @Override
                    public void onItemClick(DalvivoPoiItem data, int position) {
                        // Taps are ignored while the box holds only whitespace, which is when the
                        // list can still show rows from an earlier query, since searchPoi skips
                        // blank keywords.
                        if (CheckLogicUtil.isEmpty(mEtSearch.getText().toString().trim()))
                            return;
                        if (data != null) {
                            WayPoint wayPoint = new WayPoint();
                            wayPoint.setAddress(data.getTitle());//title
                            wayPoint.setLat(data.getLat());//lat
                            wayPoint.setLon(data.getLon());//lon

                            // The result reuses the launching intent, so the caller gets back its
                            // own extras plus the way point.
                            Intent intent = getIntent();
                            // Overwrites the int that brought lanlaViaMode in with the picked
                            // WayPoint under the same key.
                            intent.putExtra("bundle_data_ext", wayPoint);
                            if (bundleData == 0) {
                                intent.putExtra("type", 1);
                            }
                            // finish is the animated override below, so the screen closes only
                            // after the title exit animation.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag or fling state change hides the keyboard; the flag keeps several state
                // changes with no movement between them from clearing it again.
                if (!focusCleared) {
                    clearSearchFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                focusCleared = false;
            }
        });
        transitionView.postDelayed(() -> emptyTask(), 100);
        mEtSearch.setOnEditorActionListener(this::onSearchEditorAction);
}
    /**
     * Hides the keyboard on the search action but returns false so the editor's default handling
     * still runs; the search itself is driven by text changes.
     */
    private boolean onSearchEditorAction(TextView exchangeCarCityTv, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
        }
        return false;
    }


    /**
     * Called when the transition view's animation ends; forces the soft keyboard up on the search
     * box.
     */
    public final void focusAndShowKeyboard() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Blank keywords are skipped. The query is limited to cityCode and asks for pages of 20 items.
     */
    public final void searchPoi(final String keyword) {
        if (keyword == null || keyword.trim().length() == 0)
            return;
        final PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(20);
        query.setCityLimit(true);

        try {
            PoiSearch poiSearch = new PoiSearch(this.getApplicationContext(),
                    query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int code) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int code) {

                    if (code == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getPois() != null) {
                            List<DalvivoPoiItem> poiItens = new ArrayList<DalvivoPoiItem>();
                            for (PoiItem poiItem : result.getPois()) {
                                poiItens.add(new DalvivoPoiItem(poiItem));
                            }
                            // A reply is shown only if it has items, the box was not cleared
                            // meanwhile and the box still holds exactly this keyword. For example,
                            // typing "ab" fires searches for "a" and "ab", and a late reply for
                            // "a" is dropped. Empty or failed replies leave the previous rows in
                            // place.
                            if (poiItens.size() > 0 && !searchEmpty
                                    && keyword.equals(mEtSearch.getText().toString())) {
                                searchAdapter.setKeyword(keyword);
                                searchAdapter.replace(poiItens);
                                list.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * focusCleared is set first so the next scroll state change does not repeat this until the
     * list has moved.
     */
    public final void clearSearchFocus() {
        focusCleared = true;
        mEtSearch.clearFocus();
        hideKeyboard();
    }

    public ValueAnimator titleAnimator;
    public ValueAnimator searchBodyAnimator;
    public AlphaAnimation fadeAnimation;

    /**
     * Every exit path in this class, a row tap, cancel and back, comes through here, so the
     * keyboard is hidden and the title exit animation plays before the real finish.
     */
    @Override
    public void finish() {
        try {
            hideKeyboard();
            final Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.exit_top_out);

            rl_bg_title.setAnimation(animation);
            rl_bg_title.startAnimation(animation);

            final Animation animation_ = AnimationUtils.loadAnimation(this,
                    R.anim.exit_top_out_);
            // The activity only really finishes once the title exit animation ends
            animation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_bg_title.setVisibility(View.GONE);
                    SelectWayPointActivity.super.finish();
                    overridePendingTransition(0, R.anim.fade_out_250);
                }
            });
            animation_.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3032 is the request code used when opening CityListActivity; an entry without a city
        // name leaves the current city unchanged.
        if (requestCode == 3032 && resultCode == RESULT_OK && data != null) {
            CityEntity cityEntity = data.getParcelableExtra("cityEntity");
            if (cityEntity != null) {
                if (!TextUtils.isEmpty(cityEntity.cityName)) {
                    cityName = cityEntity.cityName;
                    cityCode = cityEntity.cityCode;
                    setCityName(cityName);
                }
            }
        }
    }

    /**
     * Back goes through the animated finish instead of the default close.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    @OnClick({R.id.ll_SelectCity, R.id.ll_delete, R.id.tv_cancel})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_SelectCity:
                // Opens the city list with the current code; the choice comes back to
                // onActivityResult under request 3032.
                Intent intent = new Intent(this, CityListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 3032);
                break;
            case R.id.ll_delete:
                // Clearing the text runs onTextChanged, which hides the list and the delete button
                // and shows the hint.
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                mEtSearch.setText("");
                // Cancel still reports RESULT_OK, with "type" set to 0 on the launching intent and
                // no way point added.
                Intent intent1 = getIntent();
                intent1.putExtra("type", 0);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
        // Reports every bound click to the analytics SDK after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    @Override
    public void onStop() {
        super.onStop();
        // The animators are cancelled and released only when the activity is finishing; a plain
        // stop keeps them.
        if (isFinishing()) {
            if (titleAnimator != null) {
                if (titleAnimator.isRunning()) {
                    titleAnimator.cancel();
                }
                titleAnimator = null;
            }
            if (searchBodyAnimator != null) {
                if (searchBodyAnimator.isRunning()) {
                    searchBodyAnimator.cancel();
                }
                searchBodyAnimator = null;
            }
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
        }
    }

    /**
     * Reads the box's current text rather than charSequence, which holds the same content.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.et_search)
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every keystroke fires a new asynchronous search with no debounce. The searchEmpty flag
        // and searchPoi's check of the box's text guard against late replies.
        if (mEtSearch.getText().toString().length() > 0) {
            searchEmpty = false;
            mIvDelete.setVisibility(View.VISIBLE);
            searchPoi(mEtSearch.getText().toString());
            hintLl.setVisibility(View.GONE);
        } else {
            // Marking the search empty makes any reply still in flight be dropped by searchPoi.
            searchEmpty = true;
            mIvDelete.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            hintLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Updates only the label: the parameter shadows the cityName field, which stays unchanged.
     * Every 市 character is removed, so a name ending in 市 is shown without it; null or empty names
     * leave the label as it is.
     */
    public void setCityName(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            cityName = cityName.contains("市") ? cityName.replace("市", "") : cityName;
            tv_city.setText(cityName);
        }
    }

}
