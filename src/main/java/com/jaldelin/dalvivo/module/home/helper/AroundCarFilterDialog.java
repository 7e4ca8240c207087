/*
 * Drives a left-side filter panel for nearby vehicles: it fills six lists from one FilterList,
 * tracks which options are chosen, and reports the combined choice through the builder's
 * TrackingSink callback. Seat, energy and grade taps update the key sets, and applyAllFilters then
 * rebuilds the car-type and recommended grids from the master lists. Items that fail the filters
 * are marked mode 2 and moved to the end. The grid, letter-grouped and recommended lists hold
 * separate copies of the same items, so a tap in one list is mirrored by key into the others.
 * dispatchFilter sends a primary event after each change, and the confirm and cancel buttons send
 * a secondary event.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.entity.LetterFilter;
import com.jaldelin.dalvivo.module.home.adapter.FilterAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterEnergyAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterLetterAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterSeatAdapter;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.common.CarTypeItemDecoration;
import app.common.DeepCopyUtil;
import app.common.GridLeftSpacingDecoration;
import app.ui.callback.TrackingSink;

/**
 * Dialog whose views are bound by ButterKnife in the constructor, after which initAdapters wires
 * every list and loads builder.filterList; no list method may run before that.
 */
public class AroundCarFilterDialog extends Dialog {
    public Context context;


    /**
     * Source of the FilterList and of the callback that receives filter events; dispatchFilter and
     * onClick read callback through it each time.
     */
    public Builder builder;

    @BindView(R.id.rv_car_type_level)
    public RecyclerView mRvCarTypeLevel;

    @BindView(R.id.rv_seat)
    public RecyclerView mRvSeat;


    @BindView(R.id.tv_default_sort)
    public TypefaceTextView mTvDefaultSort;

    @BindView(R.id.tv_abc_sort)
    public TypefaceTextView mTvAbcSort;

    @BindView(R.id.tv_mile_filter)
    public TypefaceTextView mTvMileFilter;

    @BindView(R.id.rv_car_type_by_letter)
    public RecyclerView mRvCarTypeByLetter;

    @BindView(R.id.rv_car_type)
    public RecyclerView mRvCarType;
    /**
     * Grid of car models built from deep copies of modelItems; its selectMode values are what
     * dispatchFilter turns into carTypeKeys, where 1 means chosen, 0 means not chosen and 2 means
     * excluded and not clickable.
     */
    public FilterAdapter carTypeAdapter;

    @BindView(R.id.rv_recommend_car_type)
    public RecyclerView mRvRecommendCarType;

    @BindView(R.id.tv_recommend_car_type)
    public TypefaceTextView tv_recommend_car_type;
    /**
     * Grid of recommended models built from deep copies of recommendItems and kept in step with
     * carTypeAdapter by key.
     */
    public FilterAdapter recommendAdapter;

    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;

    @BindView(R.id.rv_power_type)
    public RecyclerView mRvPowerType;

    @BindView(R.id.mile_slide_seek_bar)
    public MileSlideSeekBar mMileSlideSeekBar;

    /**
     * Car models grouped under their first letter; its FilterItem objects are copies distinct from
     * those in carTypeAdapter, so the selection state must be copied across by key.
     */
    public FilterLetterAdapter letterAdapter;


    public FilterEnergyAdapter energyAdapter;
    public FilterSeatAdapter seatAdapter;


    /**
     * Last list passed to bindFilterList; reset returns early while it is null.
     */
    public FilterList filterList;


    /**
     * Energy keys an item must match; applyCarTypeFilter skips the test when the set is empty, so
     * both an empty set and a set holding every key let all items through.
     */
    public Set<String> selectedEnergyKeys = new HashSet<>();
    public Set<String> selectedSeatKeys = new HashSet<>();

    /**
     * Slider value kept from the last release, or 0 after reset; dispatchFilter and onClick read
     * the seek bar directly instead.
     */
    public float mileValue;

    /**
     * Master model list from the FilterList, never shown directly; every rebuild and reset
     * deep-copies it so that adapter edits do not touch it.
     */
    public List<FilterItem> modelItems;
    public List<FilterItem> recommendItems;
    /**
     * Working map from first letter to models, used only while bindFilterList builds letterAdapter
     * and cleared on every bind.
     */
    public Map<String, List<FilterItem>> lettersMap = new HashMap<>();


    /**
     * Letter sort direction: 1 sorts ascending, and any other value, in practice 2, sorts
     * descending.
     */
    public int sortOrder = 1;
    /**
     * Which car-type view is showing: 0 for the grid, 1 for the letter-grouped list.
     */
    public int sortMode = 0;
    @BindView(R.id.lin_car_type_level)
    public View lin_car_type_level;

    /**
     * Rewrites selectedSeatKeys from the seat chips, adding checked keys and removing unchecked
     * ones. For example, with all keys {"4","5","7"} present after binding, checking only "5"
     * leaves {"5"}. Unchecking it again leaves an empty set, which turns the seat test off.
     */
    public final void syncSeatKeys() {
        if (seatAdapter != null && seatAdapter.getData() != null && seatAdapter.getData().size() > 0) {
            for (FilterItem seatBean : seatAdapter.getData()) {
                if (selectedSeatKeys != null) {
                    if (seatBean.isSelect()) {
                        selectedSeatKeys.add(seatBean.getKey());
                    } else {
                        selectedSeatKeys.remove(seatBean.getKey());
                    }
                }
            }
            applyAllFilters();
        }
    }

    /**
     * Rebuilds the car-type grid from a fresh deep copy of modelItems, testing each copy against
     * the energy, seat and grade key sets. A copy that passes keeps its current mode, except that
     * 2 becomes 0. A copy that fails becomes 2 and is appended after the passing ones. Nothing
     * happens while the grid or the master list is empty.
     */
    public final void applyCarTypeFilter() {
        if (carTypeAdapter != null && carTypeAdapter.getData() != null && carTypeAdapter.getData().size() > 0) {
            if (modelItems != null && modelItems.size() > 0) {
                List<FilterItem> selects = new ArrayList<>();
                List<FilterItem> unselects = new ArrayList<>();
                List<FilterItem> fillters = null;
                try {
                    // Copying keeps modelItems untouched, so a model excluded now can pass again
                    // when the keys widen later.
                    fillters = DeepCopyUtil.deepCopy(modelItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A failed copy leaves the grid as it was rather than clearing it.
                if (fillters == null) {
                    return;
                }

                // Example: with energy set {"EV"} and a model whose energy key is "PETROL",
                // contains stays false, have becomes false, and the model goes to the end of the
                // list with mode 2.
                for (FilterItem data : fillters) {
                    boolean have = true;
                    // Each of the three tests runs only when its set is non-empty, and all three
                    // must match for have to stay true.
                    if (getEnergyKeys() != null && getEnergyKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getEnergyKeys()) {
                            if (TextUtils.equals(energyKey, data.getEnergyKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }

                    if (getSeatKeys() != null && getSeatKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getSeatKeys()) {
                            if (TextUtils.equals(energyKey, data.getSeatKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }


                    if (getGradeKeys() != null && getGradeKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getGradeKeys()) {
                            if (TextUtils.equals(energyKey, data.getGradeKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }

                    // The passing copy takes its mode from the grid item with the same key, so
                    // choices made before the rebuild survive it.
                    if (have) {
                        for (FilterItem bean : carTypeAdapter.getData()) {
                            if (bean != null) {
                                if (TextUtils.equals(bean.getKey(), data.getKey())) {
                                    // An item that was excluded earlier but now passes comes back
                                    // as 0, that is, selectable but not chosen.
                                    if (bean.getSelectMode() == 2) {
                                        data.setSelectMode(0);
                                        selects.add(data);
                                    } else if (bean.getSelectMode() == 1) {
                                        data.setSelectMode(1);
                                        selects.add(data);
                                    } else {
                                        data.setSelectMode(0);
                                        selects.add(data);
                                    }


                                    // Mirrors the new mode into the matching letter-list item,
                                    // because those objects are separate copies.
                                    if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                                        for (LetterFilter bean1 : letterAdapter.getData()) {
                                            if (bean1 != null && bean1.getList() != null && bean1.getList().size() > 0) {
                                                for (FilterItem item : bean1.getList()) {
                                                    if (TextUtils.equals(data.getKey(), item.getKey())) {
                                                        item.setSelectMode(data.getSelectMode());
                                                        letterAdapter.notifyDataSetChanged();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // Excluded items are forced to 2 in both the grid and the letter list,
                        // which makes the click handlers ignore them.
                        data.setSelectMode(2);


                        if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                            for (LetterFilter bean3 : letterAdapter.getData()) {
                                if (bean3 != null && bean3.getList() != null && bean3.getList().size() > 0) {
                                    for (FilterItem item : bean3.getList()) {
                                        if (TextUtils.equals(data.getKey(), item.getKey())) {
                                            item.setSelectMode(2);
                                            letterAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        unselects.add(data);
                    }
                }
                // Passing items come first and excluded items after, each group in master-list
                // order.
                List<FilterItem> mixedList = new ArrayList<>();
                mixedList.addAll(selects);
                mixedList.addAll(unselects);
                carTypeAdapter.replace(mixedList);
            }
        }
    }

    /**
     * Runs after any seat, energy or grade change: refilter both grids first, then report, so that
     * dispatchFilter reads the rebuilt carTypeAdapter.
     */
    public final void applyAllFilters() {
        applyCarTypeFilter();

        applyRecommendFilter();

        dispatchFilter();
    }

    /**
     * Same filtering as applyCarTypeFilter, applied to recommendItems and recommendAdapter, with
     * no letter-list mirroring.
     */
    public final void applyRecommendFilter(){
        if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > 0) {
            if (recommendItems != null && recommendItems.size() > 0) {
                List<FilterItem> selects = new ArrayList<>();
                List<FilterItem> unselects = new ArrayList<>();
                List<FilterItem> fillters = null;
                try {
                    fillters = DeepCopyUtil.deepCopy(recommendItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (fillters == null) {
                    return;
                }

                for (FilterItem data : fillters) {
                    boolean have = true;
                    if (getEnergyKeys() != null && getEnergyKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getEnergyKeys()) {
                            if (TextUtils.equals(energyKey, data.getEnergyKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }

                    if (getSeatKeys() != null && getSeatKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getSeatKeys()) {
                            if (TextUtils.equals(energyKey, data.getSeatKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }


                    if (getGradeKeys() != null && getGradeKeys().size() > 0) {
                        boolean contains = false;
                        for (String energyKey : getGradeKeys()) {
                            if (TextUtils.equals(energyKey, data.getGradeKey())) {
                                contains = true;
                            }
                        }

                        if (contains == false) {
                            have = false;
                        }
                    }

                    if (have) {
                        for (FilterItem bean : recommendAdapter.getData()) {
                            if (bean != null) {
                                if (TextUtils.equals(bean.getKey(), data.getKey())) {
                                    if (bean.getSelectMode() == 2) {
                                        data.setSelectMode(0);
                                        selects.add(data);
                                    } else if (bean.getSelectMode() == 1) {
                                        data.setSelectMode(1);
                                        selects.add(data);
                                    } else {
                                        data.setSelectMode(0);
                                        selects.add(data);
                                    }

                                    break;
                                }
                            }
                        }
                    } else {
                        data.setSelectMode(2);
                        unselects.add(data);
                    }
                }
                List<FilterItem> mixedList = new ArrayList<>();
                mixedList.addAll(selects);
                mixedList.addAll(unselects);
                recommendAdapter.replace(mixedList);
            }
        }
    }

    /**
     * 获取车辆等级 KEY
     * @return keys
     */
    public Set<String> getGradeKeys() { return selectedGradeKeys; }

    /**
     * 获取车辆座位数 KEY
     * @return keys
     */
    public Set<String> getSeatKeys(){
        // Read by both filter passes; an empty set means no seat restriction.
        return selectedSeatKeys;
    }

    /**
     * Grade chips share the seat adapter type; their checked keys drive selectedGradeKeys and the
     * grades string.
     */
    public FilterSeatAdapter gradeAdapter;
    /**
     * Grade keys an item must match; filled with every grade key on bind and reset, so nothing is
     * excluded until a grade is toggled.
     */
    public Set<String> selectedGradeKeys = new HashSet<>();


    /**
     * Handles the sort tabs and the footer buttons; the view ids are from the filter_view layout.
     */
    @OnClick({R.id.tv_default_sort, R.id.tv_abc_sort, R.id.confirm_ll, R.id.cancel_ll, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_default_sort:
                sortMode = 0;
                mTvDefaultSort.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                mTvAbcSort.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mRvCarType.setVisibility(View.VISIBLE);
                mRvCarTypeByLetter.setVisibility(View.GONE);
                break;
            case R.id.tv_abc_sort:
                // The first tap on the letter tab only switches views. Only a tap while the letter
                // view is already showing flips sortOrder between 1 and 2 and re-sorts.
                if (sortMode == 1) {
                    if (sortOrder == 1) {
                        sortOrder = 2;
                    } else {
                        sortOrder = 1;
                    }
                    sortLetters();
                }
                // Marks the letter tab active and shows the letter list in place of the grid.
                sortMode = 1;
                mTvAbcSort.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                mTvDefaultSort.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mRvCarType.setVisibility(View.GONE);
                mRvCarTypeByLetter.setVisibility(View.VISIBLE);
                break;
            // Cancel clears every choice through reset and then, by falling through, reports the
            // now-empty state just as confirm would.
            case R.id.cancel_ll:
                reset();
                // 重置后继续执行确认逻辑
            case R.id.confirm_ll:
                // 1.座位数
                String levelIds = null;
                // Joins the keys of checked seats with commas, for example "5" and "7" into "5,7";
                // with none checked, levelIds stays null.
                List<FilterItem> levelLists = seatAdapter.getData();
                if(null == levelLists
                        || levelLists.size() <= 0){
                    levelIds = null;
                }else{
                    for(FilterItem item : levelLists){
                        if(null == item){
                            continue;
                        }
                        if(item.isSelect()){
                            if(TextUtils.isEmpty(levelIds)){
                                levelIds = item.getKey();
                            }else{
                                levelIds = levelIds + "," + item.getKey();
                            }
                        }
                    }
                }
                // 2.能源类型
                String energyType = null;
                List<FilterItem> typesList = energyAdapter.getData();
                if(null == typesList
                        || typesList.size() <= 0){
                    energyType = null;
                }else{
                    for(FilterItem item : typesList){
                        if(null == item){
                            continue;
                        }
                        if(item.isSelect()){
                            if(TextUtils.isEmpty(energyType)){
                                energyType = item.getKey();
                            }else{
                                energyType = energyType + "," + item.getKey();
                            }
                        }
                    }
                }

                // Only mode 1 counts here; both 0 and 2 are left out of carTypeKeys.
                String carTypeKeys = null;
                List<FilterItem> carTypeList = carTypeAdapter.getData();
                if(null == carTypeList
                        || carTypeList.size() <= 0){
                    carTypeKeys = null;
                }else{
                    for(FilterItem item : carTypeList){
                        if(null == item){
                            continue;
                        }
                        if(item.getSelectMode() == 1){
                            if(TextUtils.isEmpty(carTypeKeys)){
                                carTypeKeys = item.getKey();
                            }else{
                                carTypeKeys = carTypeKeys + "," + item.getKey();
                            }
                        }
                    }
                }

                String grades = null;
                List<FilterItem> gradeList = gradeAdapter.getData();
                if(null == gradeList
                        || gradeList.size() <= 0){
                    grades = null;
                }else{
                    for(FilterItem item : gradeList){
                        if(null == item){
                            continue;
                        }
                        if(item.isSelect()){
                            if(TextUtils.isEmpty(grades)){
                                grades = item.getKey();
                            }else{
                                grades = grades + "," + item.getKey();
                            }
                        }
                    }
                }

                // Confirm reports the whole selection as a secondary event, with the slider's
                // lower value cut to an int; nothing is sent when no callback was set.
                if(null != builder.callback){
                    builder.callback.sendSecondaryEvent((int) mMileSlideSeekBar.getSmallRange(),
                            levelIds, energyType, carTypeKeys, grades);
                }

                break;
        }
    }

    public float getMileValue() {
        return mileValue;
    }

    /**
     * 获取车辆能源类型 KEY
     * @return keys
     */
    public Set<String> getEnergyKeys(){
        return selectedEnergyKeys;
    }


    public final void initAdapters(Builder builder) {
        // A tap in the letter list flips the matching grid item between 0 and 1, refreshes that
        // cell and dispatches, then does the same for the recommended grid. When the grid item is
        // mode 2, the early return skips the recommended sync as well.
        letterAdapter = new FilterLetterAdapter(null, new FilterLetterAdapter.OnFilterItemSelectedListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                if (carTypeAdapter.getData() != null && carTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < carTypeAdapter.getData().size(); i++) {
                        FilterItem data = carTypeAdapter.getData().get(i);
                        if (data != null) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                // Excluded models stay excluded; the tap changes nothing.
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                carTypeAdapter.notifyItemChanged(i);
                                dispatchFilter();
                                break;
                            }
                        }
                    }
                }

                // Recommended items are matched by key; no dispatch follows this change, since
                // dispatchFilter does not read the recommended grid.
                if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > 0) {
                    for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                        FilterItem data = recommendAdapter.getData().get(i);
                        if (data != null) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                recommendAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mRvCarTypeByLetter.setLayoutManager(layoutManager);
        mRvCarTypeByLetter.setAdapter(letterAdapter);

        // Grid of three columns; it starts empty and is filled by bindFilterList.
        carTypeAdapter = new FilterAdapter(null);
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3);

        mRvCarType.addItemDecoration(new CarTypeItemDecoration());
        mRvCarType.setLayoutManager(layoutManager2);
        mRvCarType.setAdapter(carTypeAdapter);
        // A grid tap flips the item between 0 and 1 and dispatches. It then mirrors the change
        // into the letter list and the recommended grid. An excluded match in the letter list
        // returns before the recommended grid is updated.
        carTypeAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                // Mode 2 items are shown but not clickable.
                if (item.getSelectMode() == 2) {
                    return;
                }
                if (item.getSelectMode() == 1) {
                    item.setSelectMode(0);
                } else {
                    item.setSelectMode(1);
                }
                carTypeAdapter.notifyItemChanged(position);
                dispatchFilter();


                // The labelled loop stops at the first key match across all letter groups.
                if (letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                    outer:
                    for (LetterFilter bean : letterAdapter.getData()) {
                        for (FilterItem data : bean.getList()) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                letterAdapter.notifyDataSetChanged();
                                break outer;
                            }
                        }
                    }
                }

                if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > 0) {
                    for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                        FilterItem data = recommendAdapter.getData().get(i);
                        if (data != null) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                recommendAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });



        // Separate grid for recommended models, laid out like the main grid.
        recommendAdapter = new FilterAdapter(null);
        GridLayoutManager layoutManager3 = new GridLayoutManager(context, 3);

        mRvRecommendCarType.addItemDecoration(new CarTypeItemDecoration());
        mRvRecommendCarType.setLayoutManager(layoutManager3);
        mRvRecommendCarType.setAdapter(recommendAdapter);
        // A recommended tap flips the item, mirrors it into the main grid and the letter list, and
        // dispatches last. An early return on an excluded match in either list skips the rest,
        // including the dispatch.
        recommendAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                if (item.getSelectMode() == 2) {
                    return;
                }
                if (item.getSelectMode() == 1) {
                    item.setSelectMode(0);
                } else {
                    item.setSelectMode(1);
                }
                recommendAdapter.notifyItemChanged(position);

                // The toggle is copied onto the main grid, because dispatchFilter builds
                // carTypeKeys from there.
                if (carTypeAdapter != null && carTypeAdapter.getData() != null && carTypeAdapter.getData().size() > 0) {
                    for (int i = 0; i < carTypeAdapter.getData().size(); i++) {
                        FilterItem data = carTypeAdapter.getData().get(i);
                        if (data != null) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                carTypeAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }

                if (letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                    outer:
                    for (LetterFilter bean : letterAdapter.getData()) {
                        for (FilterItem data : bean.getList()) {
                            if (TextUtils.equals(item.getKey(), data.getKey())) {
                                if (data.getSelectMode() == 2) {
                                    return;
                                }
                                if (data.getSelectMode() == 1) {
                                    data.setSelectMode(0);
                                } else {
                                    data.setSelectMode(1);
                                }
                                letterAdapter.notifyDataSetChanged();
                                break outer;
                            }
                        }
                    }
                }

                // Reached only when neither mirror hit an excluded match.
                dispatchFilter();
            }
        });



        // Seat chips toggle a boolean flag; after each tap the key set is resynced and both grids
        // are refiltered.
        seatAdapter = new FilterSeatAdapter(null);
        GridLayoutManager layoutManager4 = new GridLayoutManager(context, 3);

        mRvSeat.addItemDecoration(new GridLeftSpacingDecoration());
        mRvSeat.setLayoutManager(layoutManager4);
        mRvSeat.setAdapter(seatAdapter);
        // notifyDataSetChanged refreshes all chips; syncSeatKeys then runs applyAllFilters, which
        // ends in dispatchFilter.
        seatAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                seatAdapter.notifyDataSetChanged();
                syncSeatKeys();
            }
        });


        // Energy chips behave like seat chips and feed selectedEnergyKeys.
        energyAdapter = new FilterEnergyAdapter(null);
        GridLayoutManager layoutManager5 = new GridLayoutManager(context, 3);

        mRvPowerType.addItemDecoration(new GridLeftSpacingDecoration());
        mRvPowerType.setLayoutManager(layoutManager5);
        mRvPowerType.setAdapter(energyAdapter);
        energyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                energyAdapter.notifyDataSetChanged();
                syncEnergyKeysFromAdapter();
            }
        });

        // Dragging only updates the label; the new range is reported only on release.
        mMileSlideSeekBar.setOnRangeListener(new MileSlideSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float value) {
                // The float is cut to an int, so 12.7 shows as ">12km" in the active colour, while
                // 0.4 gives "0" and shows ">0km" in the inactive colour.
                int n = (int) value;
                String showValue = String.valueOf(n);
                String showContent = ">" + showValue + "km";
                if (TextUtils.equals(showValue, "0")) {
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    showContent = ">0km";
                } else {
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
                mTvMileFilter.setText(showContent);
            }

            // Release stores the value and reports it, though dispatchFilter reads the seek bar's
            // lower value directly.
            @Override
            public void onRangeReleased(float value) {
                mileValue = value;
                dispatchFilter();
            }
        });

        // Grade chips reuse FilterSeatAdapter and, on a tap, resync selectedGradeKeys.
        gradeAdapter = new FilterSeatAdapter(null);
        GridLayoutManager layoutManager6 = new GridLayoutManager(context, 3);
        mRvCarTypeLevel.addItemDecoration(new GridLeftSpacingDecoration());
        mRvCarTypeLevel.setLayoutManager(layoutManager6);
        mRvCarTypeLevel.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                gradeAdapter.notifyDataSetChanged();
                syncGradeKeysFromAdapter();
            }
        });
        // Loads the data last, because bindFilterList clears and fills every adapter created
        // above.
        bindFilterList(builder.filterList);
    }

    /**
     * Turns the dialog into a full-height panel against the left edge that is only as wide as its
     * content, with the popwin_anim_style1 animation.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style1);  //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wl);
        window.setGravity(Gravity.LEFT);
    }

    /**
     * Reports the current selection as a primary event, built the same way as on confirm. When
     * nothing is chosen, meaning the slider's int value is 0 and all four strings are null or
     * empty, it resets the confirm label and sends nothing.
     */
    public final void dispatchFilter() {
        String levelIds = null;
        // Seat keys as a comma-joined string, or null when none are checked.
        List<FilterItem> levelLists = seatAdapter.getData();
        if (null == levelLists
                || levelLists.size() <= 0) {
            levelIds = null;
        } else {
            for (FilterItem item : levelLists) {
                if (null == item) {
                    continue;
                }
                if (item.isSelect()) {
                    if (TextUtils.isEmpty(levelIds)) {
                        levelIds = item.getKey();
                    } else {
                        levelIds = levelIds + "," + item.getKey();
                    }
                }
            }
        }


        // 2.能源类型
        String energyType = null;
        List<FilterItem> typesList = energyAdapter.getData();
        if (null == typesList
                || typesList.size() <= 0) {
            energyType = null;
        } else {
            for (FilterItem item : typesList) {
                if (null == item) {
                    continue;
                }
                if (item.isSelect()) {
                    if (TextUtils.isEmpty(energyType)) {
                        energyType = item.getKey();
                    } else {
                        energyType = energyType + "," + item.getKey();
                    }
                }
            }
        }

        String carTypeKeys = null;
        List<FilterItem> carTypeList = carTypeAdapter.getData();
        if(null == carTypeList
                || carTypeList.size() <= 0){
            carTypeKeys = null;
        }else{
            for(FilterItem item : carTypeList){
                if(null == item){
                    continue;
                }
                // Only chosen (mode 1) models are joined, so excluded and unchosen ones never
                // reach the callback.
                if(item.getSelectMode() == 1){
                    if(TextUtils.isEmpty(carTypeKeys)){
                        carTypeKeys = item.getKey();
                    }else{
                        carTypeKeys = carTypeKeys + "," + item.getKey();
                    }
                }
            }
        }

        String grades = null;
        List<FilterItem> gradeList = gradeAdapter.getData();
        if(null == gradeList
                || gradeList.size() <= 0){
            grades = null;
        }else{
            for(FilterItem item : gradeList){
                if(null == item){
                    continue;
                }
                if(item.isSelect()){
                    if(TextUtils.isEmpty(grades)){
                        grades = item.getKey();
                    }else{
                        grades = grades + "," + item.getKey();
                    }
                }
            }
        }

        // True only when every part of the filter is empty; the lower slider value is cut to an
        // int, so 0.9 counts as 0.
        boolean needSort = (int) mMileSlideSeekBar.getSmallRange() == 0
                && TextUtils.isEmpty(levelIds)
                && TextUtils.isEmpty(energyType)
                && TextUtils.isEmpty(carTypeKeys)
                && TextUtils.isEmpty(grades);
        // With no filter, the confirm label goes back to its plain text and the callback is
        // skipped.
        if(needSort){
            updateConfirmText(null);
        }else if(null != builder.callback){
            builder.callback.sendPrimaryEvent((int) mMileSlideSeekBar.getSmallRange(),
                    levelIds, energyType, carTypeKeys, grades);
        }
    }


    /**
     * 重置
     */
    public void reset() {
        // The confirm label is reset even when no list was bound.
        updateConfirmText(null);
        // Without a bound list, the lists and the slider are left as they are.
        if (filterList == null) {
            return;
        }

        // Refills each key set with every key, the same state bindFilterList creates, so the
        // filter passes treat all options as allowed.
        if (filterList.getEnergyItemList() != null) {
            for (FilterItem data : filterList.getEnergyItemList()) {
                selectedEnergyKeys.add(data.getKey());
            }
        }

        if (filterList.getSeatItemList() != null) {
            for (FilterItem data : filterList.getSeatItemList()) {
                selectedSeatKeys.add(data.getKey());
            }
        }

        if (filterList.getGradeItemList() != null){
            for (FilterItem data : filterList.getGradeItemList()) {
                selectedGradeKeys.add(data.getKey());
            }
        }


        // Clears grade, seat and energy chips in place and redraws them.
        if(gradeAdapter != null && gradeAdapter.getData() != null && gradeAdapter.getData().size() > 0){
            for(FilterItem item : gradeAdapter.getData()){
                item.setSelect(false);
            }

            gradeAdapter.notifyDataSetChanged();
        }

        if (seatAdapter != null && seatAdapter.getData() != null && seatAdapter.getData().size() > 0) {
            for(FilterItem item : seatAdapter.getData()){
                item.setSelect(false);
            }

            seatAdapter.notifyDataSetChanged();
        }

        if (energyAdapter != null && energyAdapter.getData() != null && energyAdapter.getData().size() > 0) {
            for (FilterItem typeBean : energyAdapter.getData()) {
                typeBean.setSelect(false);
            }

            energyAdapter.notifyDataSetChanged();
        }

        // Resets every letter-list model to 0, undoing both choices and exclusions.
        if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
            for (LetterFilter bean : letterAdapter.getData()) {
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    for (FilterItem data : bean.getList()) {
                        data.setSelectMode(0);
                    }
                }
            }
            letterAdapter.notifyDataSetChanged();
        }

        // The grid is rebuilt from a fresh copy of the master list; the existing items are not
        // reset in place, because earlier filtering may have reordered them.
        List<FilterItem> fillters = null;
        try {
            fillters = DeepCopyUtil.deepCopy(modelItems);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the copy fails, or the master list is empty, the grid keeps its current items.
        if (filterList != null && fillters != null && fillters.size() > 0) {
            for (FilterItem data : fillters) {
                data.setSelectMode(0);
            }

            carTypeAdapter.replace(fillters);
        }
        List<FilterItem> recommendCarTypes = null;
        try {
            recommendCarTypes = DeepCopyUtil.deepCopy(recommendItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filterList != null && recommendCarTypes != null && recommendCarTypes.size() > 0) {
            for (FilterItem data : recommendCarTypes) {
                data.setSelectMode(0);
            }

            recommendAdapter.replace(recommendCarTypes);
        }

        // Returns the slider to its minimum; together with mileValue = 0, this leaves no distance
        // filter.
        if(null != mMileSlideSeekBar){
            mMileSlideSeekBar.resetToMin();
        }
        mileValue = 0;
    }

    /**
     * Sets the footer label. Non-empty text fills the confirm_have_car format, and null or empty
     * text restores the plain submit label. Nothing happens while the dialog is hidden or the
     * label is not bound.
     */
    public void updateConfirmText(String text) {
        if (isShowing() == false) {
            return;
        }

        if (mTvConfirm == null) {
            return;
        }

        // For example, text "12" becomes the confirm_have_car string with "12" in its placeholder.
        if (!TextUtils.isEmpty(text)) {
            mTvConfirm.setText(String.format(ResourceUtils.getString(R.string.confirm_have_car), text));
        } else {
            mTvConfirm.setText(ResourceUtils.getString(R.string.pickerview_submit));
        }
    }


    /**
     * Sorts the letter groups in place with a Chinese-locale Collator and redraws the list; it
     * does nothing for fewer than two groups.
     */
    public final void sortLetters() {
        if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 1) {
            if (sortOrder == 1) {
                // Ascending order: a null group or one with an empty letter sorts before the
                // others.
                Collections.sort(letterAdapter.getData(), new Comparator<LetterFilter>() {
                    @Override
                    public int compare(LetterFilter o1, LetterFilter o2) {
                        if (o1 == null || TextUtils.isEmpty(o1.getLetter())) {
                            return -1;
                        } else if (o2 == null || TextUtils.isEmpty(o2.getLetter())) {
                            return 1;
                        } else {
                            Collator collator = Collator.getInstance(Locale.CHINA);
                            return collator.compare(o1.getLetter(), o2.getLetter());
                        }
                    }
                });
            } else {
                // Descending order: the operands are swapped, and null or empty letters sort last.
                Collections.sort(letterAdapter.getData(), new Comparator<LetterFilter>() {
                    @Override
                    public int compare(LetterFilter o1, LetterFilter o2) {
                        if (o1 == null || TextUtils.isEmpty(o1.getLetter())) {
                            return 1;
                        } else if (o2 == null || TextUtils.isEmpty(o2.getLetter())) {
                            return -1;
                        } else {
                            Collator collator = Collator.getInstance(Locale.CHINA);
                            return collator.compare(o2.getLetter(), o1.getLetter());
                        }
                    }
                });
            }
            letterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads a new FilterList into every list and resets all selection state. With null it only
     * stores the null and leaves the adapters as they are.
     */
    public void bindFilterList(FilterList filterList) {
        this.filterList = filterList;
        if (this.filterList == null) {
            return;
        }

        // Starts each key set with every option, so no model is excluded until the user toggles a
        // chip.
        if (this.filterList.getEnergyItemList() != null) {
            for (FilterItem data : this.filterList.getEnergyItemList()) {
                selectedEnergyKeys.add(data.getKey());
            }
        }

        if (this.filterList.getSeatItemList() != null) {
            for (FilterItem data : this.filterList.getSeatItemList()) {
                selectedSeatKeys.add(data.getKey());
            }
        }

        if (this.filterList.getGradeItemList() != null) {
            for (FilterItem data : this.filterList.getGradeItemList()) {
                selectedGradeKeys.add(data.getKey());
            }
        }



        // Clears every adapter and the letter map before refilling, so that a second bind does not
        // add to the first.
        carTypeAdapter.clear();
        seatAdapter.clear();
        energyAdapter.clear();
        gradeAdapter.clear();
        letterAdapter.clear();
        recommendAdapter.clear();
        lettersMap.clear();

        // The master lists are kept as references, and their modes are reset here, which also
        // changes the objects inside filterList.
        modelItems = this.filterList.getModelItemList();
        recommendItems = this.filterList.getRecommendCarType();

        // When modelItems is null, the grid and the letter list stay empty.
        if (modelItems != null) {
            for (FilterItem data : modelItems) {
                data.setSelectMode(0);
            }


            try {
                // The grid and the letter list each get their own deep copy, so their items are
                // distinct objects and change only through the mirroring code.
                List<FilterItem> fillters = DeepCopyUtil.deepCopy(modelItems);
                carTypeAdapter.add(fillters);

                // If either copy throws, the catch skips everything after it in this block, and
                // the letter list may stay empty.
                List<FilterItem> modelItemList = DeepCopyUtil.deepCopy(modelItems);
                List<LetterFilter> letterFilters = new ArrayList<>();
                if (modelItemList.size() > 0) {
                    // Groups models by first letter, for example first letters "B", "A", "B" give
                    // {A: [1 model], B: [2 models]}; models with no first letter do not appear in
                    // the letter list but stay in the grid.
                    for (FilterItem data : modelItemList) {
                        if (data != null && !TextUtils.isEmpty(data.getFirstLetter())) {
                            String firstLetter = data.getFirstLetter();
                            List<FilterItem> models = null;
                            if (lettersMap.containsKey(firstLetter)) {
                                models = lettersMap.get(firstLetter);
                            }

                            if (models == null) {
                                models = new ArrayList<>();
                            }

                            models.add(data);
                            lettersMap.put(firstLetter, models);
                        }
                    }


                    // HashMap iteration has no fixed order, so the groups are collected first and
                    // sorted below.
                    if (lettersMap != null && lettersMap.size() > 0 && lettersMap.values().size() > 0) {
                        Iterator iter = lettersMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            String code = (String) entry.getKey();
                            List<FilterItem> mList = (List<FilterItem>) entry.getValue();
                            LetterFilter letterFilter = new LetterFilter(code, mList);
                            letterFilters.add(letterFilter);
                        }
                    }

                    // Sorts ascending, which matches the default sortOrder of 1; the check counts
                    // models, not groups.
                    if (modelItemList.size() > 1) {
                        Collections.sort(letterFilters, new Comparator<LetterFilter>() {
                            @Override
                            public int compare(LetterFilter o1, LetterFilter o2) {
                                if (o1 == null || TextUtils.isEmpty(o1.getLetter())) {
                                    return -1;
                                } else if (o2 == null || TextUtils.isEmpty(o2.getLetter())) {
                                    return 1;
                                } else {
                                    Collator collator = Collator.getInstance(Locale.CHINA);
                                    return collator.compare(o1.getLetter(), o2.getLetter());
                                }
                            }
                        });
                    }

                    // The adapter receives this list, and sortLetters later sorts the adapter's
                    // own data in place.
                    letterAdapter.replace(letterFilters);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The recommended header is shown only when there is at least one recommended model.
        if (recommendItems != null && recommendItems.size() > 0) {
            for (FilterItem data : recommendItems) {
                data.setSelectMode(0);
            }

            try {
                List<FilterItem> fillters = DeepCopyUtil.deepCopy(recommendItems);
                recommendAdapter.add(fillters);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown even if the deep copy above failed and the grid stays empty.
            tv_recommend_car_type.setVisibility(View.VISIBLE);
        }else{
            tv_recommend_car_type.setVisibility(View.GONE);
        }

        // Seat and energy chips use the FilterList's own item objects, not copies, with every flag
        // cleared.
        if (this.filterList.getSeatItemList() != null) {
            for(FilterItem item : this.filterList.getSeatItemList()){
                item.setSelect(false);
            }
            seatAdapter.add(this.filterList.getSeatItemList());
        }

        if (this.filterList.getEnergyItemList() != null) {

            for(FilterItem item : this.filterList.getEnergyItemList()){
                item.setSelect(false);
            }

            energyAdapter.add(this.filterList.getEnergyItemList());

        }


        // The grade section and its header are shown only when the grade list is non-empty.
        if (this.filterList.getGradeItemList() != null && this.filterList.getGradeItemList().size() > 0) {

            for(FilterItem item : this.filterList.getGradeItemList()){
                item.setSelect(false);
            }

            gradeAdapter.add(this.filterList.getGradeItemList());
            lin_car_type_level.setVisibility(View.VISIBLE);
        }else{
            lin_car_type_level.setVisibility(View.GONE);
        }
    }
    /**
     * Rewrites selectedGradeKeys from the grade chips in the same way syncSeatKeys does for seats,
     * then refilters and dispatches; nothing happens while there are no grade chips.
     */
    public final void syncGradeKeysFromAdapter() {
        if (gradeAdapter != null && gradeAdapter.getData() != null && gradeAdapter.getData().size() > 0) {
            for (FilterItem item : gradeAdapter.getData()) {
                if (selectedGradeKeys != null) {
                    if (item.isSelect()) {
                        selectedGradeKeys.add(item.getKey());
                    } else {
                        selectedGradeKeys.remove(item.getKey());
                    }
                }
            }
            applyAllFilters();
        }
    }

    /**
     * 同步能源类型 KEY
     */
    public final void syncEnergyKeysFromAdapter(){
        // Rewrites selectedEnergyKeys from the chips, adding checked keys and removing unchecked
        // ones, then refilters and dispatches; with no chips, nothing changes.
        if(null != energyAdapter
                && null != energyAdapter.getData()
                && energyAdapter.getData().size() > 0){
            for(FilterItem item : energyAdapter.getData()){
                if(null != selectedEnergyKeys){
                    if(item.isSelect()){
                        selectedEnergyKeys.add(item.getKey());
                    }else{
                        selectedEnergyKeys.remove(item.getKey());
                    }
                }
            }
            applyAllFilters();
        }
    }


    /**
     * Built only through Builder.build, which passes the builder's context and filter data.
     */
    public AroundCarFilterDialog(Builder builder) {
        super(builder.context, R.style.filter_dialog_dim);
        this.context = builder.context;
        this.builder = builder;
        // The layout must be set before ButterKnife.bind, which looks up the views annotated
        // above.
        setContentView(R.layout.filter_view);
        ButterKnife.bind(this);


        // Runs after binding, because initAdapters attaches adapters to the bound RecyclerViews.
        initAdapters(builder);
    }

    /**
     * Collects the context, the filter data and the optional callback; build creates and fills the
     * dialog at once, so the setters must be called before it.
     */
    public static class Builder {
        public Context context;
        public FilterList filterList;

        /**
         * May be left unset; dispatchFilter and onClick then skip reporting.
         */
        public TrackingSink callback;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new dialog from the builder's current fields.
         */
        public AroundCarFilterDialog build() {
            return new AroundCarFilterDialog(this);
        }

        public Builder setFilterList(FilterList filterList) {
            this.filterList = filterList;
            return this;
        }

        public Builder setCallback(TrackingSink callback) {
            this.callback = callback;
            return this;
        }
    }
}
