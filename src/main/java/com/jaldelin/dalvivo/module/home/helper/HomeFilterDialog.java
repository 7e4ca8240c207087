/*
 * Shows a full-height filter panel at the left edge for choosing car models by type, recommended
 * type, seat, energy, grade and minimum mileage, and writes the chosen keys into the HomeMapState
 * held by the Builder. Construction binds the views, wires every adapter in setupAdapters and
 * fills them once through loadFilterList, so the filter params must be on the Builder before
 * build(). Seat, energy and grade taps rebuild the key sets that drive refreshAllLists: the car
 * type and recommended grids are rebuilt from fresh deep copies, models failing the sets move to
 * the end with select mode 2, and applyFilter pushes the comma-joined selection into HomeMapState
 * and calls onShow. The car type grid, the letter-grouped list and the recommended grid each hold
 * their own copies, so a tap in one is mirrored into the others by key. Confirm, and reset which
 * falls through into it, end in the callback's onLoadingChanged.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.ui.callback.LoadingListener;

import app.common.CarTypeItemDecoration;
import app.common.GridLeftSpacingDecoration;
import common.StringUtils;
import app.common.DeepCopyUtil;

/**
 * 筛选
 */

public class HomeFilterDialog extends Dialog {

    /**
     * Wraps the grade section; loadFilterList shows it only when the grade list has at least one
     * item.
     */
    @BindView(R.id.lin_car_type_level)
    public View lin_car_type_level;
    /**
     * Letter-grouped car type list; only one of this and mRvCarType is visible, switched by the
     * two sort buttons.
     */
    @BindView(R.id.rv_car_type_by_letter)
    public RecyclerView mRvCarTypeByLetter;
    @BindView(R.id.rv_car_type)
    public RecyclerView mRvCarType;

    /**
     * Mileage slider; applyFilter and confirm read its small range directly, truncate it to int
     * and store it multiplied by 1000.
     */
    @BindView(R.id.mile_slide_seek_bar)
    public MileSlideSeekBar mMileSlideSeekBar;
    @BindView(R.id.tv_mile_filter)
    public TypefaceTextView mTvMileFilter;
    @BindView(R.id.rv_seat)
    public RecyclerView mRvSeat;
    @BindView(R.id.rv_power_type)
    public RecyclerView mRvPowerType;
    /**
     * Button text is rewritten by updateConfirmText, which falls back to the plain submit string
     * when no count is given.
     */
    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;
    @BindView(R.id.tv_abc_sort)
    public TypefaceTextView mTvAbcSort;
    @BindView(R.id.tv_default_sort)
    public TypefaceTextView mTvDefaultSort;
    @BindView(R.id.rv_recommend_car_type)
    public RecyclerView mRvRecommendCarType;
    @BindView(R.id.rv_car_type_level)
    public RecyclerView mRvCarTypeLevel;
    /**
     * Heading for the recommended grid; loadFilterList hides it when there are no recommended
     * types.
     */
    @BindView(R.id.tv_recommend_car_type)
    public TypefaceTextView tv_recommend_car_type;

    /**
     * Holds LetterFilter groups built from its own deep copy of the models, so its items are
     * separate objects from those in carTypeAdapter.
     */
    public FilterLetterAdapter letterAdapter;
    /**
     * Car type items use selectMode: 0 unselected, 1 selected, 2 excluded by the current seat,
     * energy or grade keys; taps on mode 2 items are ignored.
     */
    public FilterAdapter carTypeAdapter;//车型
    public FilterAdapter recommendAdapter;//推荐车型

    /**
     * Seat, energy and grade items use the boolean select flag rather than selectMode;
     * levelAdapter reuses the seat adapter type for grades.
     */
    public FilterSeatAdapter seatAdapter;
    public FilterEnergyAdapter energyAdapter;
    public FilterSeatAdapter levelAdapter;

    /**
     * Each set starts with every offered key, then after a tap holds only the selected keys of its
     * section. An empty set places no constraint on models in the refresh methods.
     */
    public Set<String> energyKeys = new HashSet<>();
    public Set<String> seatKeys = new HashSet<>();
    public Set<String> gradeKeys = new HashSet<>();
    /**
     * Source model and recommended lists taken from FilterList; refresh and reset always rebuild
     * from deep copies of these, so the adapters never hold these objects.
     */
    public List<FilterItem> modelItemList;
    public List<FilterItem> recommendList;
    /**
     * Written on slider release and reset; applyFilter and confirm read the slider itself, not
     * this field.
     */
    public float mileRange = 0;
    public Context context;
    /**
     * Groups the letter-list copy of the models by first letter; cleared on every load before
     * regrouping.
     */
    public Map<String, List<FilterItem>> letterMap = new HashMap<>();
    /**
     * Toggled only by taps on the A-Z button while the letter view is already shown.
     */
    public int letterSortMode =1;//1:A-Z;2:Z-A
    public int sortMode =0;//0:默认;1:字母排序
    /**
     * Kept so params and callback are read at the moment they are needed, not copied at
     * construction.
     */
    public Builder builder;

    /**
     * Order matters: the layout must be set before ButterKnife binds it, and binding must finish
     * before setupAdapters, which uses the bound RecyclerViews and ends by calling loadFilterList,
     * so the Builder's params are read here.
     */
    public HomeFilterDialog(@NonNull Builder builder) {
        super(Builder.getContext(builder), R.style.filter_dialog_dim);
        this.context = Builder.getContext(builder);
        this.builder = builder;
        setContentView(R.layout.filter_view);
        ButterKnife.bind(this);
        setupAdapters();
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(): wrap-content width, full height and
        // left gravity give a side panel with its own enter and exit animation.
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style1);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.LEFT);
    }

    /**
     * Fills all adapters from the params' FilterList, resets every selection, rebuilds the letter
     * groups and shows or hides the recommended and grade sections according to whether they have
     * items.
     */
    public void loadFilterList() {
        FilterList filterList = getFilterList();
        if (filterList != null) {
            // Seeds each key set with every offered key; the sets are not cleared first, so a
            // repeated load only adds keys.
            if (filterList.getEnergyItemList() != null) {
                for (FilterItem item : filterList.getEnergyItemList()) {
                    energyKeys.add(item.getKey());
                }
            }
            if (filterList.getSeatItemList() != null) {
                for (FilterItem item : filterList.getSeatItemList()) {
                    seatKeys.add(item.getKey());
                }
            }
            if (filterList.getGradeItemList() != null) {
                for (FilterItem item : filterList.getGradeItemList()) {
                    gradeKeys.add(item.getKey());
                }
            }
            // All adapters and the letter map are emptied before refilling so a repeated load does
            // not append duplicates.
            carTypeAdapter.clear();
            seatAdapter.clear();
            energyAdapter.clear();
            levelAdapter.clear();

            letterAdapter.clear();
            recommendAdapter.clear();
            letterMap.clear();
            modelItemList = filterList.getModelItemList();
            recommendList = filterList.getRecommendCarType();

            // Modes are reset on the source items before copying so that both copies below start
            // unselected.
            if (modelItemList != null) {
                for (FilterItem filterItem : modelItemList) {
                    filterItem.setSelectMode(0);
                }
                try {
                    // Two independent deep copies: one for the grid, one for the letter groups. A
                    // copy failure is caught below, leaving both views empty after the clears
                    // above.
                    List<FilterItem> itemList = DeepCopyUtil.deepCopy(modelItemList);
                    carTypeAdapter.add(itemList);

                    List<FilterItem> modelItemListForLetter = DeepCopyUtil.deepCopy(modelItemList);
                    List<LetterFilter> letterFilterList = new ArrayList<>();

                    if (modelItemListForLetter.size() > 0) {
                        for (FilterItem model : modelItemListForLetter) {
                            // Models with a null or empty first letter still appear in the grid
                            // but join no letter group.
                            if (model != null && !TextUtils.isEmpty(model.getFirstLetter())) {
                                String letter = model.getFirstLetter();
                                List<FilterItem> models = null;
                                if (letterMap.containsKey(letter)) {
                                    models = letterMap.get(letter);
                                }
                                if (models == null) {
                                    models = new ArrayList<>();
                                }
                                models.add(model);
                                letterMap.put(letter, models);
                            }
                        }
                        // HashMap iteration order is arbitrary, so the groups built here are
                        // sorted afterwards.
                        if (letterMap != null && letterMap.size() > 0 && letterMap.values().size() > 0) {
                            for (Map.Entry<String, List<FilterItem>> entry : letterMap.entrySet()) {
                                String key = entry.getKey();
                                List<FilterItem> items = entry.getValue();
                                LetterFilter letterFilter = new LetterFilter(key, items);
                                letterFilterList.add(letterFilter);
                            }
                        }
                        // The check counts models, not groups: one model gives at most one group,
                        // which needs no sort.
                        if (modelItemListForLetter.size() > 1) {//至少2个才允许排序
                            Collections.sort(letterFilterList, new Comparator<LetterFilter>() {
                                @Override
                                public int compare(LetterFilter o1, LetterFilter o2) {
                                    // Empty letters would sort first, though every key in
                                    // letterMap is non-empty here, so the collator normally
                                    // decides.
                                    if (o1 != null && !TextUtils.isEmpty(o1.getLetter())) {//null在前
                                        if (o2 != null && !TextUtils.isEmpty(o2.getLetter())) {
                                            // Collator for Locale.CHINA compares the letter
                                            // strings under that locale's collation rules instead
                                            // of raw char codes.
                                            return Collator.getInstance(Locale.CHINA).compare(o1.getLetter(), o2.getLetter());
                                        } else {
                                            return 1;
                                        }
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                        }
                        letterAdapter.replace(letterFilterList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The recommended list gets the same reset and deep copy as the model list; its
            // heading is shown only when there is at least one item.
            if (recommendList != null && recommendList.size() > 0) {
                for (FilterItem recommendItem : recommendList) {
                    recommendItem.setSelectMode(0);
                }
                try {
                    List<FilterItem> recommendItemList = DeepCopyUtil.deepCopy(recommendList);
                    recommendAdapter.add(recommendItemList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_recommend_car_type.setVisibility(View.VISIBLE);
            }else {
                tv_recommend_car_type.setVisibility(View.GONE);
            }

            // Seat and energy lists are passed to the adapters directly, with no deep copy, after
            // their select flags are cleared.
            if (filterList.getSeatItemList() != null) {
                for (FilterItem item : filterList.getSeatItemList()) {
                    item.setSelect(false);
                }
                seatAdapter.add(filterList.getSeatItemList());
            }
            if (filterList.getEnergyItemList() != null) {
                for (FilterItem item : filterList.getEnergyItemList()) {
                    item.setSelect(false);
                }
                energyAdapter.add(filterList.getEnergyItemList());
            }
            // The grade section is hidden entirely when no grades are offered.
            if (filterList.getGradeItemList() != null && filterList.getGradeItemList().size() > 0) {
                for (FilterItem item : filterList.getGradeItemList()) {
                    item.setSelect(false);
                }
                levelAdapter.add(filterList.getGradeItemList());
                lin_car_type_level.setVisibility(View.VISIBLE);
            }else {
                lin_car_type_level.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新车型列表
     */
    public final void refreshCarTypeList() {
        // Bails out when the grid or the source list is empty, since there is nothing to carry
        // selection from or rebuild from.
        if (carTypeAdapter == null) {
            return;
        }
        if (carTypeAdapter.getData() == null || carTypeAdapter.getData().size() <= 0) {
            return;
        }
        if (modelItemList == null || modelItemList.size() <= 0) {
            return;
        }
        List<FilterItem> selects = new ArrayList<>();
        List<FilterItem> notSelects = new ArrayList<>();

        List<FilterItem> filterItemList = null;
        try {
            // A fresh copy of the source is rebuilt each time; selection is carried over only
            // through the key lookup in the current adapter data below.
            filterItemList = DeepCopyUtil.deepCopy(modelItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filterItemList == null) {
            return;
        }
        for (FilterItem model : filterItemList) {
            boolean isOk = true;

            // A model passes a category when that key set is empty or contains its key. Example:
            // seatKeys {"5","7"}: a model with seat key "7" passes, one with "4" fails and becomes
            // mode 2.
            if (getEnergyKeys() != null && getEnergyKeys().size() > 0) {
                boolean isMatch = false;
                for (String energy : getEnergyKeys()) {
                    if (TextUtils.equals(energy, model.getEnergyKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (getSeatKeys() != null && getSeatKeys().size() > 0) {
                boolean isMatch = false;
                for (String seat : getSeatKeys()) {
                    if (TextUtils.equals(seat, model.getSeatKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (getGradeKeys() != null && getGradeKeys().size() > 0) {
                boolean isMatch = false;
                for (String seat : getGradeKeys()) {
                    if (TextUtils.equals(seat, model.getGradeKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (isOk) {
                // For a passing model, the same-key entry in the current grid sets its mode: 2
                // becomes 0 (re-enabled), 1 stays selected, anything else is 0. A passing model is
                // added only when such an entry is found.
                for (FilterItem carType : carTypeAdapter.getData()) {
                    if (carType != null && TextUtils.equals(carType.getKey(), model.getKey())) {
                        if (carType.getSelectMode() == 2) {
                            model.setSelectMode(0);
                            selects.add(model);
                        } else if (carType.getSelectMode() == 1) {
                            model.setSelectMode(1);
                            selects.add(model);
                        }else {
                            model.setSelectMode(0);
                            selects.add(model);
                        }
                        // Mirrors the new mode into the letter list; the inner break stops at the
                        // first match in a group while the outer loop still checks every group.
                        if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                            for (LetterFilter letterFilter : letterAdapter.getData()) {
                                if (letterFilter != null && letterFilter.getList() != null && letterFilter.getList().size() > 0) {
                                    for (FilterItem model1 : letterFilter.getList()) {
                                        if (TextUtils.equals(model.getKey(), model1.getKey())) {
                                            model1.setSelectMode(model.getSelectMode());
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
            } else {
                //不符合筛选条件
                model.setSelectMode(2);
                // Excluded models are also set to mode 2 in the letter list so taps there are
                // ignored too.
                if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
                    for (LetterFilter letterFilter : letterAdapter.getData()) {
                        if (letterFilter != null && letterFilter.getList() != null && letterFilter.getList().size() > 0) {
                            for (FilterItem model1 : letterFilter.getList()) {
                                if (TextUtils.equals(model.getKey(), model1.getKey())) {
                                    model1.setSelectMode(2);
                                    letterAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
                notSelects.add(model);
            }
        }

        // Passing models come first, excluded ones last, each in source order. Example: source
        // A,B,C with B excluded gives A,C,B.
        List<FilterItem> allItemList = new ArrayList<>();
        allItemList.addAll(selects);
        allItemList.addAll(notSelects);

        carTypeAdapter.replace(allItemList);
    }


    /**
     * applyFilter runs last so it reads the rebuilt grid, where models just excluded are mode 2
     * and therefore no longer counted as selected.
     */
    public final void refreshAllLists() {
        refreshCarTypeList();
        refreshRecommendList();
        applyFilter();
    }

    /**
     * Same rebuild as refreshCarTypeList for the recommended grid, without mirroring into the
     * letter list.
     */
    public final void refreshRecommendList() {
        if (recommendAdapter == null) {
            return;
        }
        if (recommendAdapter.getData() == null || recommendAdapter.getData().size() <= 0) {
            return;
        }
        if (recommendList == null || recommendList.size() <= 0) {
            return;
        }
        List<FilterItem> selects = new ArrayList<>();
        List<FilterItem> notSelects = new ArrayList<>();

        List<FilterItem> filterItemList = null;
        try {
            filterItemList = DeepCopyUtil.deepCopy(recommendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filterItemList == null) {
            return;
        }
        for (FilterItem model : filterItemList) {
            boolean isOk = true;

            if (getEnergyKeys() != null && getEnergyKeys().size() > 0) {
                boolean isMatch = false;
                for (String energy : getEnergyKeys()) {
                    if (TextUtils.equals(energy, model.getEnergyKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (getSeatKeys() != null && getSeatKeys().size() > 0) {
                boolean isMatch = false;
                for (String seat : getSeatKeys()) {
                    if (TextUtils.equals(seat, model.getSeatKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (getGradeKeys() != null && getGradeKeys().size() > 0) {
                boolean isMatch = false;
                for (String seat : getGradeKeys()) {
                    if (TextUtils.equals(seat, model.getGradeKey())) {
                        isMatch = true;
                    }
                }
                if (!isMatch) {
                    isOk = false;
                }
            }

            if (isOk) {
                // Only the first entry with the same key decides the carried mode; the break ends
                // the lookup for that model.
                for (FilterItem carType : recommendAdapter.getData()) {
                    if (carType != null && TextUtils.equals(carType.getKey(), model.getKey())) {
                        if (carType.getSelectMode() == 2) {
                            model.setSelectMode(0);
                            selects.add(model);
                            break;
                        } else if (carType.getSelectMode() == 1) {
                            model.setSelectMode(1);
                            selects.add(model);
                            break;
                        }else {
                            model.setSelectMode(0);
                            selects.add(model);
                            break;
                        }
                    }
                }
            } else {
                model.setSelectMode(2);
                notSelects.add(model);
            }
        }

        List<FilterItem> allItemList = new ArrayList<>();
        allItemList.addAll(selects);
        allItemList.addAll(notSelects);

        recommendAdapter.replace(allItemList);
    }

    /**
     * Falls back to an empty FilterList when the builder, its params or their list is missing, so
     * callers iterate over nothing instead of null.
     */
    public final FilterList getFilterList() {
        if (builder == null || Builder.getFilterParams(builder) == null || Builder.getFilterParams(builder).getFilterList() == null) {
            return new FilterList();
        }
        return Builder.getFilterParams(builder).getFilterList();
    }

    /**
     * Ids that have no case in the switch reach only the click-tracking call at the end.
     */
    @OnClick({ R.id.cancel_ll, R.id.confirm_ll, 2131366075, R.id.tv_abc_sort, R.id.tv_default_sort})
    @SensorsDataInstrumented
    public void onClick(View view) {
        boolean filterChange = false;
        switch (view.getId()) {
            // No break: after clearing everything, reset runs the confirm branch so the cleared
            // state is written out and reported.
            case R.id.cancel_ll://重置
                resetFilter();
                //重置后按确定继续处理
            case R.id.confirm_ll://确定
                // Selected keys are joined with commas in adapter order. Example: seats "5" and
                // "7" selected give "5,7"; none selected leaves null.
                List<FilterItem> seatList = seatAdapter.getData();
                String seat = null;
                if (seatList != null && seatList.size() > 0) {
                    for (FilterItem filterItem : seatList) {
                        if (filterItem != null && filterItem.isSelect()) {
                            if (TextUtils.isEmpty(seat)) {
                                seat = filterItem.getKey();
                            } else {
                                seat = seat + "," + filterItem.getKey();
                            }
                        }
                    }
                }
                List<FilterItem> energyList = energyAdapter.getData();
                String energy = null;
                if (energyList != null && energyList.size() > 0) {
                    for (FilterItem filterItem : energyList) {
                        if (filterItem != null && filterItem.isSelect()) {
                            if (TextUtils.isEmpty(energy)) {
                                energy = filterItem.getKey();
                            } else {
                                energy = energy + "," + filterItem.getKey();
                            }
                        }
                    }
                }
                // Car types count as selected by selectMode 1, not by the select flag; the letter
                // list and recommended grid are not read here.
                List<FilterItem> carTypeList = carTypeAdapter.getData();
                String carType = null;
                if (carTypeList != null && carTypeList.size() > 0) {
                    for (FilterItem filterItem : carTypeList) {
                        if (filterItem != null && filterItem.getSelectMode() == 1) {
                            if (TextUtils.isEmpty(carType)) {
                                carType = filterItem.getKey();
                            } else {
                                carType = carType + "," + filterItem.getKey();
                            }
                        }
                    }
                }
                List<FilterItem> levelList = levelAdapter.getData();
                String level = null;
                if (levelList != null && levelList.size() > 0) {
                    for (FilterItem filterItem : levelList) {
                        if (filterItem != null && filterItem.isSelect()) {
                            if (TextUtils.isEmpty(level)) {
                                level = filterItem.getKey();
                            } else {
                                level = level + "," + filterItem.getKey();
                            }
                        }
                    }
                }
                if (Builder.getFilterParams(builder) != null) {
                    // When nothing is chosen, the five params are cleared to null. The mileage is
                    // truncated to int, so 0.9 counts as zero.
                    if (TextUtils.isEmpty(seat) && TextUtils.isEmpty(carType) && (int) mMileSlideSeekBar.getSmallRange() == 0 && TextUtils.isEmpty(energy) && TextUtils.isEmpty(level)) {
                        Builder.getFilterParams(builder).setTitle(null);
                        Builder.getFilterParams(builder).setAddressText(null);
                        Builder.getFilterParams(builder).setSearchText(null);
                        Builder.getFilterParams(builder).setSelectedCity(null);
                        Builder.getFilterParams(builder).setCarTypeId(null);
                    } else {
                        // Keys go into HomeMapState setters as they stand. Mileage 12 is stored as
                        // "12000"; here a zero mileage is written as "0" when another filter is
                        // set, whereas applyFilter writes null.
                        Builder.getFilterParams(builder).setTitle(energy);
                        Builder.getFilterParams(builder).setAddressText(carType);
                        Builder.getFilterParams(builder).setSearchText(seat);
                        Builder.getFilterParams(builder).setSelectedCity(level);
                        int mile = (int) mMileSlideSeekBar.getSmallRange();
                        String milStr= String.valueOf(mile*1000);
                        Builder.getFilterParams(builder).setCarTypeId(milStr);
                        filterChange = true;
                    }
                }
                // filterChange is true only when some filter was set and written above.
                if (Builder.getCallback(builder) != null) {
                    Builder.getCallback(builder).onLoadingChanged(filterChange);
                }
                break;
            case R.id.tv_abc_sort:
                // The first tap only switches to the letter view; later taps while it is shown
                // flip between A-Z and Z-A and re-sort.
                if (sortMode ==1){
                    if (letterSortMode ==1){
                        letterSortMode =2;
                    }else {
                        letterSortMode =1;
                    }
                    sortLetterList();
                }
                sortMode =1;
                mTvAbcSort.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                mTvDefaultSort.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mRvCarType.setVisibility(View.GONE);
                mRvCarTypeByLetter.setVisibility(View.VISIBLE);
                break;
            // Returns to the grid view; the letter sort direction is kept for the next switch
            // back.
            case R.id.tv_default_sort:
                sortMode =0;
                mTvDefaultSort.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                mTvAbcSort.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mRvCarType.setVisibility(View.VISIBLE);
                mRvCarTypeByLetter.setVisibility(View.GONE);
                break;
        }
        // Runs for every click, including ones that matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public Set<String> getGradeKeys() {
        return gradeKeys;
    }

    public float getMileRange() {
        return mileRange;
    }

    public Set<String> getEnergyKeys() {
        return energyKeys;
    }

    public Set<String> getSeatKeys() {
        return seatKeys;
    }

    /**
     * Creates each adapter with a null list, attaches it with its layout manager, and installs the
     * listeners that keep the three car type views in step.
     */
    public final void setupAdapters() {
        // A letter-list tap toggles the same-key item in the grid, then the same-key item in the
        // recommended grid.
        letterAdapter = new FilterLetterAdapter(null, new FilterLetterAdapter.OnFilterItemSelectedListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                if (getCarTypeAdapter(HomeFilterDialog.this).getData() != null && getCarTypeAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    for (int i = 0; i < getCarTypeAdapter(HomeFilterDialog.this).getData().size(); i++) {
                        FilterItem card_item = getCarTypeAdapter(HomeFilterDialog.this).getData().get(i);
                        if (card_item != null) {
                            String car_key = card_item.getKey();
                            if (TextUtils.equals(item.getKey(), car_key)) {
                                // A grid item in mode 2 ends the handler, so the recommended grid
                                // is not touched either.
                                if (card_item.getSelectMode() == 2) {
                                    return;
                                } else if (card_item.getSelectMode() == 1) {
                                    card_item.setSelectMode(0);
                                    getCarTypeAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    // applyFilter runs before the recommended grid is mirrored; it
                                    // does not read that grid.
                                    notifyFilterChanged(HomeFilterDialog.this);
                                } else {
                                    card_item.setSelectMode(1);
                                    getCarTypeAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    notifyFilterChanged(HomeFilterDialog.this);
                                }
                                break;
                            }
                        }
                    }
                }
                // The recommended item is toggled against its own current mode, not copied from
                // the grid; mode 2 items are skipped.
                if (getRecommendAdapter(HomeFilterDialog.this) != null &&
                        getRecommendAdapter(HomeFilterDialog.this).getData() != null && getRecommendAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    for (int i = 0; i < getRecommendAdapter(HomeFilterDialog.this).getData().size(); i++) {
                        FilterItem recommend_car = getRecommendAdapter(HomeFilterDialog.this).getData().get(i);
                        if (recommend_car != null) {
                            String car_key = recommend_car.getKey();
                            if (TextUtils.equals(item.getKey(), car_key)) {
                                if (recommend_car.getSelectMode() == 2) {
                                    break;
                                } else if (recommend_car.getSelectMode() == 1) {
                                    recommend_car.setSelectMode(0);
                                    getRecommendAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    break;
                                } else {
                                    recommend_car.setSelectMode(1);
                                    getRecommendAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRvCarTypeByLetter.setLayoutManager(lm);
        mRvCarTypeByLetter.setAdapter(letterAdapter);

        carTypeAdapter = new FilterAdapter(null);
        // Three-column grid; the seat, energy, grade and recommended sections use the same column
        // count.
        GridLayoutManager carTypeLayoutManager = new GridLayoutManager(context, 3);
        mRvCarType.addItemDecoration(new CarTypeItemDecoration());
        mRvCarType.setLayoutManager(carTypeLayoutManager);
        mRvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                // Excluded items ignore taps; otherwise the mode toggles between 0 and 1 before
                // mirroring.
                if (item.getSelectMode() == 2) {
                    return;
                }
                if (item.getSelectMode() == 1) {
                    item.setSelectMode(0);

                } else {
                    item.setSelectMode(1);
                }
                getCarTypeAdapter(HomeFilterDialog.this).notifyItemChanged(position);
                notifyFilterChanged(HomeFilterDialog.this);

                // Mirrors the toggle into the letter list by exact key; a letter item in mode 2
                // ends the handler, skipping the recommended mirror.
                if (getLetterAdapter(HomeFilterDialog.this).getData() != null && getLetterAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    letterLoop:
                    for (LetterFilter letterFilter : getLetterAdapter(HomeFilterDialog.this).getData()) {
                        for (FilterItem model : letterFilter.getList()) {
                            if (TextUtils.equals(item.getKey(), model.getKey())) {
                                if (model.getSelectMode() == 2) {
                                    return;
                                }
                                if (model.getSelectMode() == 1) {
                                    model.setSelectMode(0);
                                } else {
                                    model.setSelectMode(1);
                                }
                                getLetterAdapter(HomeFilterDialog.this).notifyDataSetChanged();
                                break letterLoop;
                            }
                        }
                    }
                }
                // Recommended items are matched here by exact key and toggled; mode 2 items are
                // left alone.
                if (getRecommendAdapter(HomeFilterDialog.this) != null &&
                        getRecommendAdapter(HomeFilterDialog.this).getData() != null && getRecommendAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    for (int i = 0; i < getRecommendAdapter(HomeFilterDialog.this).getData().size(); i++) {
                        FilterItem recommend_car = getRecommendAdapter(HomeFilterDialog.this).getData().get(i);
                        if (recommend_car != null) {
                            String car_key = recommend_car.getKey();
                            if (TextUtils.equals(item.getKey(), car_key)) {
                                if (recommend_car.getSelectMode() == 2) {
                                    break;
                                } else if (recommend_car.getSelectMode() == 1) {
                                    recommend_car.setSelectMode(0);
                                    getRecommendAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    break;
                                } else {
                                    recommend_car.setSelectMode(1);
                                    getRecommendAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        });


        recommendAdapter = new FilterAdapter(null);
        GridLayoutManager recommendTypeLayoutManager = new GridLayoutManager(context, 3);
        mRvRecommendCarType.addItemDecoration(new CarTypeItemDecoration());
        mRvRecommendCarType.setLayoutManager(recommendTypeLayoutManager);
        mRvRecommendCarType.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                // Toggles the tapped recommended item, then mirrors into the grid and the letter
                // list before applying.
                if (item.getSelectMode() == 2) {
                    return;
                }
                if (item.getSelectMode() == 1) {
                    item.setSelectMode(0);

                } else {
                    item.setSelectMode(1);
                }
                getRecommendAdapter(HomeFilterDialog.this).notifyItemChanged(position);
                String car_key = item.getKey();
                if (getCarTypeAdapter(HomeFilterDialog.this) != null &&
                        getCarTypeAdapter(HomeFilterDialog.this).getData() != null && getCarTypeAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    for (int i = 0; i < getCarTypeAdapter(HomeFilterDialog.this).getData().size(); i++) {
                        FilterItem card_item = getCarTypeAdapter(HomeFilterDialog.this).getData().get(i);
                        if (card_item != null) {
                            String key_car_type = card_item.getKey();
                            // Grid matching here is by substring: the first grid item, in list
                            // order, whose key contains the recommended key is toggled.
                            if (!StringUtils.isEmptyString(car_key) && !StringUtils.isEmptyString(key_car_type)) {
                                if (key_car_type.contains(car_key)) {
                                    if (card_item.getSelectMode() == 2) {
                                        // A mode 2 grid item ends the handler before the letter
                                        // mirror and applyFilter.
                                        return;
                                    } else if (card_item.getSelectMode() == 1) {
                                        card_item.setSelectMode(0);
                                        getCarTypeAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                        break;
                                    } else {
                                        card_item.setSelectMode(1);
                                        getCarTypeAdapter(HomeFilterDialog.this).notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (getLetterAdapter(HomeFilterDialog.this).getData() != null &&
                        getLetterAdapter(HomeFilterDialog.this).getData().size() > 0) {
                    letterLoop:
                    for (LetterFilter letterFilter : getLetterAdapter(HomeFilterDialog.this).getData()) {
                        for (FilterItem models : letterFilter.getList()) {
                            if (TextUtils.equals(car_key, models.getKey())) {
                                if (models.getSelectMode() == 2) {
                                    return;
                                }
                                if (models.getSelectMode() == 1) {
                                    models.setSelectMode(0);
                                } else {
                                    models.setSelectMode(1);
                                }
                                getLetterAdapter(HomeFilterDialog.this).notifyDataSetChanged();
                                break letterLoop;
                            }
                        }
                    }
                }
                // Reached only when neither mirror returned early.
                notifyFilterChanged(HomeFilterDialog.this);
            }
        });


        seatAdapter = new FilterSeatAdapter(null);
        GridLayoutManager seatLayoutManager = new GridLayoutManager(context, 3);
        mRvSeat.addItemDecoration(new GridLeftSpacingDecoration());
        mRvSeat.setLayoutManager(seatLayoutManager);
        mRvSeat.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                // Seat taps flip the flag, then rebuild seatKeys and both grids through
                // onSeatSelectionChanged.
                item.setSelect(!item.isSelect());
                getSeatAdapter(HomeFilterDialog.this).notifyDataSetChanged();
                onSeatSelectionChanged(HomeFilterDialog.this);
            }
        });

        energyAdapter = new FilterEnergyAdapter(null);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRvPowerType.addItemDecoration(new GridLeftSpacingDecoration());
        mRvPowerType.setLayoutManager(layoutManager);
        mRvPowerType.setAdapter(energyAdapter);
        energyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                getEnergyAdapter(HomeFilterDialog.this).notifyDataSetChanged();
                onEnergySelectionChanged(HomeFilterDialog.this);
            }
        });

        mMileSlideSeekBar.setOnRangeListener(new MileSlideSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float leftValue) {
                // Label shows the whole kilometres. Example: 150.7 gives ">150km" in the highlight
                // colour; 0 gives ">0km" in grey.
                String mileStr = String.valueOf((int) leftValue);
                if (TextUtils.equals(mileStr,"0")){
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    mileStr=">0km";
                }else {
                    mileStr =">"+mileStr+"km";
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
                mTvMileFilter.setText(mileStr);
            }

            @Override
            public void onRangeReleased(float range) {
                // Only releasing the slider stores the range and reapplies the filter; dragging
                // only updates the label.
                setMileRange(HomeFilterDialog.this, range);
                notifyFilterChanged(HomeFilterDialog.this);
            }
        });
        levelAdapter = new FilterSeatAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRvCarTypeLevel.addItemDecoration(new GridLeftSpacingDecoration());
        mRvCarTypeLevel.setLayoutManager(gridLayoutManager);
        mRvCarTypeLevel.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                getLevelAdapter(HomeFilterDialog.this).notifyDataSetChanged();
                onGradeSelectionChanged(HomeFilterDialog.this);
            }
        });

        // Loaded last because loadFilterList clears every adapter created above.
        loadFilterList();
    }

    /**
     * Returns the value just assigned.
     */
    public static float setMileRange(HomeFilterDialog homeFilterDialog, float range) {
        return homeFilterDialog.mileRange = range;
    }

    /**
     * Static accessors and notifiers let the anonymous listeners above reach the dialog's state
     * through an explicit instance.
     */
    public static FilterSeatAdapter getLevelAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.levelAdapter;
    }

    public static void onGradeSelectionChanged(HomeFilterDialog homeFilterDialog) {
        homeFilterDialog.updateGradeKeys();
    }

    public static FilterAdapter getCarTypeAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.carTypeAdapter;
    }

    /**
     * Only applies the current selection; it does not rebuild the grids or key sets.
     */
    public static void notifyFilterChanged(HomeFilterDialog homeFilterDialog) {
        homeFilterDialog.applyFilter();
    }

    public static FilterAdapter getRecommendAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.recommendAdapter;
    }

    public static FilterLetterAdapter getLetterAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.letterAdapter;
    }

    public static FilterSeatAdapter getSeatAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.seatAdapter;
    }

    public static void onSeatSelectionChanged(HomeFilterDialog homeFilterDialog) {
        homeFilterDialog.updateSeatKeys();
    }

    public static FilterEnergyAdapter getEnergyAdapter(HomeFilterDialog homeFilterDialog) {
        return homeFilterDialog.energyAdapter;
    }

    public static void onEnergySelectionChanged(HomeFilterDialog homeFilterDialog) {
        homeFilterDialog.updateEnergyKeys();
    }

    /**
     * Builds the same comma-joined strings as confirm and, when anything is chosen, writes them
     * into HomeMapState and calls onShow.
     */
    public final void applyFilter() {
        List<FilterItem> seatList = seatAdapter.getData();
        String seat = null;
        if (seatList != null && seatList.size() > 0) {
            for (FilterItem filterItem : seatList) {
                if (filterItem != null && filterItem.isSelect()) {
                    if (TextUtils.isEmpty(seat)) {
                        seat = filterItem.getKey();
                    } else {
                        seat = seat + "," + filterItem.getKey();
                    }
                }
            }
        }
        List<FilterItem> energyList = energyAdapter.getData();
        String energy = null;
        if (energyList != null && energyList.size() > 0) {
            for (FilterItem filterItem : energyList) {
                if (filterItem != null && filterItem.isSelect()) {
                    if (TextUtils.isEmpty(energy)) {
                        energy = filterItem.getKey();
                    } else {
                        energy = energy + "," + filterItem.getKey();
                    }
                }
            }
        }
        List<FilterItem> carTypeList = carTypeAdapter.getData();
        String carType = null;
        if (carTypeList != null && carTypeList.size() > 0) {
            for (FilterItem filterItem : carTypeList) {
                if (filterItem != null && filterItem.getSelectMode() == 1) {
                    if (TextUtils.isEmpty(carType)) {
                        carType = filterItem.getKey();
                    } else {
                        carType = carType + "," + filterItem.getKey();
                    }
                }
            }
        }
        List<FilterItem> levelList = levelAdapter.getData();
        String level = null;
        if (levelList != null && levelList.size() > 0) {
            for (FilterItem filterItem : levelList) {
                if (filterItem != null && filterItem.isSelect()) {
                    if (TextUtils.isEmpty(level)) {
                        level = filterItem.getKey();
                    } else {
                        level = level + "," + filterItem.getKey();
                    }
                }
            }
        }
        // With nothing chosen, only the confirm text is reset; HomeMapState keeps its previous
        // values and the callback is not called.
        if ((int) mMileSlideSeekBar.getSmallRange() == 0 &&
                TextUtils.isEmpty(seat) && TextUtils.isEmpty(energy) &&
                TextUtils.isEmpty(carType) && TextUtils.isEmpty(level)) {
            updateConfirmText(null);
        } else {

            if (Builder.getFilterParams(builder) != null) {
                // Empty strings become null. Mileage 0 becomes null, otherwise it is stored times
                // 1000, for example 30 as "30000".
                Builder.getFilterParams(builder).setTitle(TextUtils.isEmpty(energy) ? null : energy);
                Builder.getFilterParams(builder).setAddressText(TextUtils.isEmpty(carType) ? null : carType);
                Builder.getFilterParams(builder).setSearchText(TextUtils.isEmpty(seat) ? null : seat);
                Builder.getFilterParams(builder).setSelectedCity(TextUtils.isEmpty(level) ? null : level);
                int mile = (int) mMileSlideSeekBar.getSmallRange();
                String milStr=mile==0?null:String.valueOf(mile*1000);
                Builder.getFilterParams(builder).setCarTypeId(milStr);
            }
            // onShow is called after every non-empty apply.
            if (Builder.getCallback(builder) != null) {
                Builder.getCallback(builder).onShow();
            }
        }
    }


    /**
     * Each seat key in the adapter is added when selected and removed otherwise. Example: seeded
     * {"4","5","7"}, only "5" selected gives {"5"}; nothing selected gives an empty set, which
     * lifts the seat constraint.
     */
    public final void updateSeatKeys() {
        if (seatAdapter == null || seatAdapter.getData() == null || seatAdapter.getData().size() <= 0) {
            return;
        }
        // Keys in the set that no adapter item carries are neither added nor removed.
        for (FilterItem seat : seatAdapter.getData()) {
            if (seatKeys != null) {
                if (seat.isSelect()) {
                    seatKeys.add(seat.getKey());
                } else {
                    seatKeys.remove(seat.getKey());
                }
            }
        }
        refreshAllLists();
    }


    /**
     * 重置筛选
     */
    public void resetFilter() {
        // Clears the confirm text, returns the key sets to every offered key and resets all
        // selections, grids and the slider, without refreshing or applying.
        updateConfirmText(null);
        FilterList filterList = getFilterList();
        if (filterList == null) {
            return;
        }
        // The sets only lost keys on taps, so re-adding every offered key restores the seeded
        // state from loadFilterList.
        if (filterList.getEnergyItemList() != null) {
            for (FilterItem item : filterList.getEnergyItemList()) {
                energyKeys.add(item.getKey());
            }
        }
        if (filterList.getSeatItemList() != null) {
            for (FilterItem item : filterList.getSeatItemList()) {
                seatKeys.add(item.getKey());
            }
        }
        if (filterList.getGradeItemList() != null) {
            for (FilterItem item : filterList.getGradeItemList()) {
                gradeKeys.add(item.getKey());
            }
        }
        if (levelAdapter != null && levelAdapter.getData() != null && levelAdapter.getData().size() > 0) {
            for (FilterItem item : levelAdapter.getData()) {
                item.setSelect(false);
            }
            levelAdapter.notifyDataSetChanged();
        }
        if (seatAdapter != null && seatAdapter.getData() != null && seatAdapter.getData().size() > 0) {
            for (FilterItem item : seatAdapter.getData()) {
                item.setSelect(false);
            }
            seatAdapter.notifyDataSetChanged();
        }
        if (energyAdapter != null && energyAdapter.getData() != null && energyAdapter.getData().size() > 0) {
            for (FilterItem item : energyAdapter.getData()) {
                item.setSelect(false);
            }
            energyAdapter.notifyDataSetChanged();
        }

        // Letter items are reset in place on the adapter's objects rather than rebuilt.
        if (letterAdapter != null && letterAdapter.getData() != null && letterAdapter.getData().size() > 0) {
            for (LetterFilter letterFilter : letterAdapter.getData()) {
                if (letterFilter != null && letterFilter.getList() != null && letterFilter.getList().size() > 0) {
                    for (FilterItem models : letterFilter.getList()) {
                        models.setSelectMode(0);
                    }
                }
            }
            letterAdapter.notifyDataSetChanged();
        }

        // The grid is replaced by a fresh copy with every mode 0, which also re-enables excluded
        // items; on copy failure or an empty source the current items stay.
        List<FilterItem> modelItemListForCarType = null;
        try {
            modelItemListForCarType = DeepCopyUtil.deepCopy(modelItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (modelItemListForCarType != null && modelItemListForCarType.size() > 0) {
            for (FilterItem filterItem : modelItemListForCarType) {
                filterItem.setSelectMode(0);
            }
            carTypeAdapter.replace(modelItemListForCarType);
        }

        List<FilterItem> recommendListForCarType = null;
        try {
            recommendListForCarType = DeepCopyUtil.deepCopy(recommendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recommendListForCarType != null && recommendListForCarType.size() > 0) {
            for (FilterItem filterItem : recommendListForCarType) {
                filterItem.setSelectMode(0);
            }
            recommendAdapter.replace(recommendListForCarType);
        }

        // When called from onClick, the confirm branch runs next and reads the slider after this
        // reset.
        if (mMileSlideSeekBar != null) {
            mMileSlideSeekBar.resetToMin();
        }
        mileRange = 0;
    }

    /**
     * Skipped while the dialog is not showing; a non-empty count is formatted into the confirm
     * string resource.
     */
    public void updateConfirmText(String count) {

        if (!isShowing() || mTvConfirm == null) {
            return;
        }
        if (!TextUtils.isEmpty(count)) {
            mTvConfirm.setText(String.format(ResourceUtils.getString(R.string.confirm_have_car), count));
        } else {
            mTvConfirm.setText(ResourceUtils.getString(R.string.pickerview_submit));
        }
    }
    /**
     * 排序
     */
    public final void sortLetterList() {
        // Fewer than two groups need no sort. The list that getData returns is sorted, then the
        // adapter is notified.
        if (letterAdapter == null || letterAdapter.getData() == null || letterAdapter.getData().size() <= 1) {
            return;
        }
        if (letterSortMode ==1) {
            Collections.sort(letterAdapter.getData(), new Comparator<LetterFilter>() {
                @Override
                public int compare(LetterFilter o1, LetterFilter o2) {
                    if (o1 != null && !TextUtils.isEmpty(o1.getLetter())) {//null在前
                        if (o2 != null && !TextUtils.isEmpty(o2.getLetter())) {
                            return Collator.getInstance(Locale.CHINA).compare(o1.getLetter(), o2.getLetter());
                        } else {
                            return 1;
                        }
                    } else {
                        return -1;
                    }
                }
            });
        } else {
            // Arguments are swapped for Z-A order, and empty letters move to the end instead of
            // the start.
            Collections.sort(letterAdapter.getData(), new Comparator<LetterFilter>() {
                @Override
                public int compare(LetterFilter o1, LetterFilter o2) {
                    if (o1 != null && !TextUtils.isEmpty(o1.getLetter())) {//null则放在后面
                        if (o2 != null && !TextUtils.isEmpty(o2.getLetter())) {
                            return Collator.getInstance(Locale.CHINA).compare(o2.getLetter(), o1.getLetter());
                        } else {
                            return -1;
                        }
                    } else {
                        return 1;
                    }
                }
            });
        }
        letterAdapter.notifyDataSetChanged();
    }

    /**
     * Same add-or-remove rebuild as updateSeatKeys, for grade keys, followed by a full refresh.
     */
    public final void updateGradeKeys() {
        if (levelAdapter == null || levelAdapter.getData() == null || levelAdapter.getData().size() <= 0) {
            return;
        }
        for (FilterItem grade : levelAdapter.getData()) {
            if (gradeKeys != null) {
                if (grade.isSelect()) {
                    gradeKeys.add(grade.getKey());
                } else {
                    gradeKeys.remove(grade.getKey());
                }
            }
        }
        refreshAllLists();
    }

    /**
     * Same add-or-remove rebuild as updateSeatKeys, for energy keys, followed by a full refresh.
     */
    public final void updateEnergyKeys() {
        if (energyAdapter == null || energyAdapter.getData() == null || energyAdapter.getData().size() <= 0) {
            return;
        }
        for (FilterItem energy : energyAdapter.getData()) {
            if (energyKeys != null) {
                if (energy.isSelect()) {
                    energyKeys.add(energy.getKey());
                } else {
                    energyKeys.remove(energy.getKey());
                }
            }
        }
        refreshAllLists();
    }

    /**
     * Holds the context, the HomeMapState written by the dialog and the listener told about
     * results; the dialog keeps this builder and reads it at each use.
     */
    public static class Builder {
        public HomeMapState filterParams;
        public LoadingListener callback;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The constructor loads the filter list at once, so setFilterParams must be called before
         * build.
         */
        public HomeFilterDialog build() {
            return new HomeFilterDialog(this);
        }

        public Builder setFilterParams(HomeMapState filterParams) {
            this.filterParams = filterParams;
            return this;
        }

        public Builder setCallback(LoadingListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Read at each call, so a callback set after build is still used.
         */
        public static LoadingListener getCallback(Builder builder) {
            return builder.callback;
        }

        public static HomeMapState getFilterParams(Builder builder) {
            return builder.filterParams;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }
}
