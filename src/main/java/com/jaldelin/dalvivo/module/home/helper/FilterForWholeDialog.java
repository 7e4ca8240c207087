/*
 * Shows a left-side filter panel over a list of car models, where seat, energy, displacement and
 * mileage controls narrow which models can be picked, and on confirm passes the chosen model keys
 * to the builder's callback. setFilterList fills every adapter from a FilterList and gives the
 * model grid and the letter-grouped list separate deep copies, which are kept in step by matching
 * keys. Each seat, energy, displacement or slider change updates the selection state and calls
 * applyFilter. applyFilter rebuilds the grid from modelItems, putting available models first and
 * marking the rest with mode 2. Model rows use selectMode 0, 1 and 2 for unselected, selected and
 * unavailable, while the other option rows use a boolean select flag.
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
import android.widget.LinearLayout;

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
import com.jaldelin.dalvivo.module.home.adapter.DisplacementAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterEnergyAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterLetterAdapter;
import com.jaldelin.dalvivo.module.home.adapter.FilterSeatAdapter;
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

import app.ui.callback.TextInputListener;

import app.common.CarTypeItemDecoration;
import app.common.DeepCopyUtil;
import app.common.GridLeftSpacingDecoration;
import app.common.RentalEventReporter;
import app.common.RightSpacingDecoration;

public class FilterForWholeDialog extends Dialog {
    /**
     * Collects the context, the starting FilterList and the callback; build hands the builder
     * itself to the dialog constructor, which reads all three and keeps the builder so the
     * callback can be reached on confirm or cancel.
     */
    public static class Builder {
        public Context context;
        public FilterList filterList;
        public TextInputListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFilterList(FilterList filterList) {
            this.filterList = filterList;
            return this;
        }

        public Builder setCallback(TextInputListener callback) {
            this.callback = callback;
            return this;
        }

        public FilterForWholeDialog build() {
            return new FilterForWholeDialog(this);
        }
    }

    public Context context;
    public FilterList filterList;
    public FilterAdapter filterAdapter;
    public FilterLetterAdapter letterAdapter;
    public DisplacementAdapter displacementAdapter;
    public FilterEnergyAdapter energyAdapter;
    public FilterSeatAdapter seatAdapter;
    /**
     * Keys that limit models by energy type and by seat count. setFilterList and reset fill them
     * with every listed key, and each energy or seat click rewrites them from the rows' select
     * flags; an empty set means that check is skipped in applyFilter.
     */
    public Set<String> selectedEnergyKeys = new HashSet<>(), selectedSeatKeys = new HashSet<>();
    /**
     * The last released slider value, or 0 after reset; applyFilter reads the slider itself, not
     * this field.
     */
    public float mileage = 0f;//里程筛选
    /**
     * First letter mapped to the models starting with it, built from a deep copy in setFilterList
     * and turned into the letter list.
     */
    public Map<String, List<FilterItem>> itemsByLetter = new HashMap<>();
    /**
     * The model list taken from the FilterList; applyFilter and reset always deep copy it, so grid
     * rows never share objects with it.
     */
    public List<FilterItem> modelItems;//车型
    /**
     * Kept so the click handlers can reach the callback, which may be null and is checked before
     * each use.
     */
    public Builder builder;
    @BindView(R.id.rv_car_type_by_letter)
    public RecyclerView mRvCarTypeByLetter;
    @BindView(R.id.rv_car_type)
    public RecyclerView mRvCarType;

    @BindView(R.id.rv_seat)
    public RecyclerView mRvSeat;
    @BindView(R.id.rv_power_type)
    public RecyclerView mRvPowerType;
    @BindView(R.id.lin_displacement)
    public LinearLayout mLinDisplacement;
    @BindView(R.id.lin_mile)
    public LinearLayout mLinMile;

    @BindView(R.id.rv_displacement)
    public RecyclerView mRvDisplacement;
    @BindView(R.id.mile_slide_seek_bar)
    public MileSlideSeekBar mMileSlideSeekBar;
    @BindView(R.id.tv_mile_filter)
    public TypefaceTextView mTvMileFilter;
    @BindView(R.id.v_mile_layout)
    public View mVMileLayout;
    @BindView(R.id.v_displacement_layout)
    public View mVDisplacementLayout;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;


    /**
     * Views must be bound before initAdapters runs, because it attaches adapters and listeners to
     * the bound RecyclerViews and ends by loading builder.filterList through setFilterList.
     */
    public FilterForWholeDialog(Builder builder) {
        super(builder.context, R.style.dark_dialog_with_dim);
        context = builder.context;
        this.builder = builder;
        setContentView(R.layout.filter_view_for_whole);
        ButterKnife.bind(this);
        initAdapters(builder);
    }

    public final void clearState() {
    }

    /**
     * Reports the value from the last slider release, not the one being dragged, and 0 after
     * reset.
     */
    public float getMileage() {
        return mileage;
    }

    /**
     * Creates the letter list, model grid, seat, energy and displacement adapters with no data,
     * attaches their layout managers, decorations and listeners, and calls setFilterList so they
     * all start filled and unselected.
     */
    public final void initAdapters(Builder builder) {
        // A pick in the letter list toggles the grid row with the same key between 0 and 1, since
        // the two lists hold separate copies. A grid row in mode 2 is left as it is, and only the
        // first row with that key is changed.
        letterAdapter = new FilterLetterAdapter(null, new FilterLetterAdapter.OnFilterItemSelectedListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                //空数据判断
                if (null == filterAdapter.getData() || filterAdapter.getData().size() <= 0) {
                    return;
                }
                for (int i = 0; i < filterAdapter.getData().size(); i++) {
                    FilterItem item1 = filterAdapter.getData().get(i);
                    if (null != item1 && TextUtils.equals(item.getKey(), item1.getKey())) {
                        if (item1.getSelectMode() == 2) {
                            return;
                        }
                        if (item1.getSelectMode() == 1) {
                            item1.setSelectMode(0);//未选中状态
                        } else {
                            item1.setSelectMode(1);//选中状态
                        }
                        filterAdapter.notifyItemChanged(i);
                        return;
                    }
                }

            }
        });
        // The letter groups scroll vertically, one group per row.
        LinearLayoutManager manager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRvCarTypeByLetter.setLayoutManager(manager2);
        mRvCarTypeByLetter.setAdapter(letterAdapter);

        filterAdapter = new FilterAdapter(null);
        // The model grid shows three models per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mRvCarType.addItemDecoration(new CarTypeItemDecoration());
        mRvCarType.setLayoutManager(manager);
        mRvCarType.setAdapter(filterAdapter);
        // Toggles the clicked model between 0 and 1, ignoring unavailable ones, then flips the
        // letter entry with the same key on its own. The letter entry is toggled, not copied, so
        // both agree only while they started in the same mode. A letter entry in mode 2 stops the
        // sync.
        filterAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                if (item.getSelectMode() == 2) {
                    return;
                }
                if (item.getSelectMode() == 1) {
                    item.setSelectMode(0);//未选中状态
                } else {
                    item.setSelectMode(1);//选中状态
                }
                filterAdapter.notifyItemChanged(position);
                // 同步字母中的条目
                if (null != letterAdapter.getData() && letterAdapter.getData().size() > 0) {
                    for (LetterFilter letterFilter : letterAdapter.getData()) {
                        for (FilterItem filterItem : letterFilter.getList()) {
                            if (TextUtils.equals(item.getKey(), filterItem.getKey())) {
                                if (filterItem.getSelectMode() == 2) {
                                    return;
                                }
                                if (filterItem.getSelectMode() == 1) {
                                    filterItem.setSelectMode(0);//未选中状态
                                } else {
                                    filterItem.setSelectMode(1);//选中状态
                                }
                                letterAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        });
        seatAdapter = new FilterSeatAdapter(null);
        GridLayoutManager seatManager = new GridLayoutManager(context, 3);
        mRvSeat.addItemDecoration(new GridLeftSpacingDecoration());
        mRvSeat.setLayoutManager(seatManager);
        mRvSeat.setAdapter(seatAdapter);

        // Flipping a seat option rewrites selectedSeatKeys from every seat row and refilters the
        // grid through syncSeatSelection.
        seatAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                seatAdapter.notifyItemChanged(position);
                syncSeatSelection();
            }
        });
        energyAdapter = new FilterEnergyAdapter(null);
        GridLayoutManager energyManager = new GridLayoutManager(context, 3);
        mRvPowerType.addItemDecoration(new GridLeftSpacingDecoration());
        mRvPowerType.setLayoutManager(energyManager);
        mRvPowerType.setAdapter(energyAdapter);

        // Flipping an energy option rewrites selectedEnergyKeys, picks the extra panel to show and
        // refilters, all in syncEnergySelection.
        energyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                energyAdapter.notifyItemChanged(position);
                syncEnergySelection();
            }
        });
        // While dragging only the label changes; the grid is refiltered once, when the thumb is
        // released.
        mMileSlideSeekBar.setOnRangeListener(new MileSlideSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float currentRange) {
                // The float is truncated for display, so 0.9 shows ">0km" in the grey colour and
                // 12.6 shows ">12km" in the highlight colour.
                String currentRangeStr = String.valueOf((int) currentRange);
                String rangeStr;
                if (TextUtils.equals(currentRangeStr, "0")) {
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    rangeStr = ">0km";
                } else {
                    rangeStr = ">" + currentRangeStr + "km";
                    mTvMileFilter.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
                mTvMileFilter.setText(rangeStr);
            }

            @Override
            public void onRangeReleased(float finalRange) {
                // Stores the released value before refiltering so getMileage matches what the grid
                // was filtered with.
                mileage = finalRange;
                applyFilter();
            }
        });
        displacementAdapter = new DisplacementAdapter(null);
        // Displacement options scroll horizontally in one row.
        LinearLayoutManager dislinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvDisplacement.addItemDecoration(new RightSpacingDecoration());
        mRvDisplacement.setLayoutManager(dislinearLayoutManager);
        mRvDisplacement.setAdapter(displacementAdapter);
        // Fills every adapter from the builder's list; adapters created above must exist first, as
        // setFilterList clears and refills each one.
        setFilterList(builder.filterList);

        // Displacement picks keep no key set; applyFilter reads the select flags straight from
        // these rows.
        displacementAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem item, int position) {
                item.setSelect(!item.isSelect());
                displacementAdapter.notifyItemChanged(position);
                applyFilter();
            }
        });

    }

    /**
     * Returns every control to its start: default confirm text, seat and energy key sets holding
     * every listed key, all option rows and letter entries unselected, a fresh mode-0 copy of
     * modelItems in the grid, and the slider at its minimum.
     */
    public void reset() {
        updateConfirmText(null);
        if (null == filterList) {
            return;
        }
        // Keys are only added, so the sets end up holding every listed key, as setFilterList left
        // them; then the energy and seat checks pass any model whose key is on the list.
        if (null != filterList.getEnergyItemList()) {
            for (FilterItem item : filterList.getEnergyItemList()) {
                selectedEnergyKeys.add(item.getKey());
            }
        }
        if (null != filterList.getSeatItemList()) {
            for (FilterItem item : filterList.getSeatItemList()) {
                selectedSeatKeys.add(item.getKey());
            }
        }
        if (null != seatAdapter && null != seatAdapter.getData() && seatAdapter.getData().size() > 0) {
            for (FilterItem item : seatAdapter.getData()) {
                item.setSelect(false);
            }
            seatAdapter.notifyDataSetChanged();
        }
        if (null != energyAdapter && null != energyAdapter.getData() && energyAdapter.getData().size() > 0) {
            for (FilterItem item : energyAdapter.getData()) {
                item.setSelect(false);
            }
            energyAdapter.notifyDataSetChanged();
        }
        if (null != displacementAdapter && null != displacementAdapter.getData() && displacementAdapter.getData().size() > 0) {
            for (FilterItem item : displacementAdapter.getData()) {
                item.setSelect(false);
            }
            displacementAdapter.notifyDataSetChanged();
        }
        if (null != letterAdapter && null != letterAdapter.getData() && letterAdapter.getData().size() > 0) {
            for (LetterFilter letterFilter : letterAdapter.getData()) {
                if (null != letterFilter && null != letterFilter.getList() && letterFilter.getList().size() > 0) {
                    for (FilterItem item : letterFilter.getList()) {
                        item.setSelectMode(0);
                    }
                }
            }
            letterAdapter.notifyDataSetChanged();
        }
        // A fresh copy set to mode 0 also clears the unavailable marks; if the copy throws, the
        // grid keeps its current rows.
        List<FilterItem> dataList = null;
        try {
            dataList = DeepCopyUtil.deepCopy(modelItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != filterList && null != dataList && dataList.size() > 0) {
            for (FilterItem item : dataList) {
                item.setSelectMode(0);
            }
            filterAdapter.replace(dataList);
        }
        if (null != mMileSlideSeekBar) {
            mMileSlideSeekBar.resetToMin();
        }

        // Cleared together with the slider so getMileage reports 0 after a reset.
        mileage = 0f;
    }

    /**
     * Handles confirm and cancel. The three title ids are bound too but match no case, so they
     * only reach the tracking call at the end.
     */
    @OnClick({R.id.cancel_ll, R.id.confirm_ll, R.id.tv_car_type_title, R.id.tv_power_type_title, R.id.tv_displacement_title})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_ll:
                String result = null;
                int keySize = 0;
                // Joins the keys of models in mode 1 with commas; for rows A(1), B(0), C(2) the
                // result is "A", and with no mode-1 row it stays null.
                List<FilterItem> dataList = filterAdapter.getData();
                if (null != dataList && dataList.size() > 0) {
                    for (FilterItem item : dataList) {
                        if (null != item && item.getSelectMode() == 1) {
                            if (TextUtils.isEmpty(result)) {
                                result = item.getKey();
                            } else {
                                result += "," + item.getKey();
                            }
                        }
                    }
                }
                // For energy and seats, the selected descriptions and the unselected ones are
                // joined separately; the unselected list is reported only when nothing in that
                // group is selected. isPowerType turns true on a pick in either group.
                String energyStr = "";
                String powerName = "";
                boolean isPowerType = false;
                if (null != energyAdapter.getData() && energyAdapter.getData().size() > 0) {

                    for (FilterItem item : energyAdapter.getData()) {
                        if (item.isSelect()) {
                            if (TextUtils.isEmpty(energyStr)) {
                                energyStr = item.getDesc();
                            } else {
                                energyStr = energyStr + "," + item.getDesc();
                            }
                            isPowerType = true;
                        } else {
                            if (TextUtils.isEmpty(powerName)) {
                                powerName = item.getDesc();
                            } else {
                                powerName += "," + item.getDesc();
                            }
                        }
                    }
                }

                String seatStr = "";
                String seatName = "";
                if (null != seatAdapter.getData() && seatAdapter.getData().size() > 0) {

                    for (FilterItem item : seatAdapter.getData()) {
                        if (item.isSelect()) {
                            if (TextUtils.isEmpty(seatStr)) {
                                seatStr = item.getDesc();
                            } else {
                                seatStr = seatStr + "," + item.getDesc();
                            }
                            isPowerType = true;
                        } else {
                            if (TextUtils.isEmpty(seatName)) {
                                seatName = item.getDesc();
                            } else {
                                seatName += "," + item.getDesc();
                            }
                        }
                    }
                }
                // True when any displacement row is selected.
                boolean isSelectDisponts = false;
                if (null != displacementAdapter.getData() && displacementAdapter.getData().size() > 0) {

                    for (FilterItem item : displacementAdapter.getData()) {
                        if (item.isSelect()) {
                            isSelectDisponts = true;
                        }
                    }
                }
                // With no model, energy, seat or displacement pick and the slider at 0 there is no
                // filter, so the callback gets onNext instead of a key list. Tracking is called
                // here because this return skips the call at the end.
                if (TextUtils.isEmpty(result) && !isPowerType && !isSelectDisponts && (mMileSlideSeekBar.getSmallRange() == 0)) {
                    if (builder.callback != null) {
                        builder.callback.onNext();
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(result) && !isPowerType && !isSelectDisponts) {
                    mMileSlideSeekBar.getSmallRange();
                }

                // 未选中车型时取全部可选车型
                if (TextUtils.isEmpty(result) && null != dataList && dataList.size() > 0) {
                    // After applyFilter, mode 0 means available and unselected, so mode-2 rows are
                    // left out: rows A(0), B(2), C(0) give "A,C".
                    for (FilterItem item : dataList) {
                        if (null != item && item.getSelectMode() == 0) {
                            if (TextUtils.isEmpty(result)) {
                                result = item.getKey();
                            } else {
                                result += "," + item.getKey();
                            }
                        }

                    }
                }
                // Counts the keys sent; "A,C" gives 2, and an empty result keeps 0.
                if (!TextUtils.isEmpty(result)) {
                    keySize = result.split(",").length;
                }

                // Reports the seat and energy text, the slider value truncated to an int and the
                // key count.
                RentalEventReporter.getInstance().reportSolteRiaScreenConfirmClick(TextUtils.isEmpty(seatStr) ? seatName : seatStr,
                        TextUtils.isEmpty(energyStr) ? powerName : energyStr, (int) mMileSlideSeekBar.getSmallRange(), keySize);
                // "-1" is sent when no key qualifies, for example when every model is marked
                // unavailable.
                if (TextUtils.isEmpty(result)) {
                    result = "-1";
                }
                if (builder.callback != null) {
                    builder.callback.onText(result);
                }
                dismiss();
                break;
            // Cancel resets every control first, then tells the callback through onNext that no
            // filter applies.
            case R.id.cancel_ll:
                reset();
                if (builder.callback != null) {
                    builder.callback.onNext();

                }
                RentalEventReporter.getInstance().reportSolteRiaScreenResetClick();
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only changes the label while the dialog is showing. Non-empty text goes into the
     * confirm_have_car format string, and null or empty text restores the plain submit label.
     */
    public void updateConfirmText(String text) {
        if (isShowing() && mTvConfirm != null) {
            if (!TextUtils.isEmpty(text)) {
                mTvConfirm.setText(String.format(ResourceUtils.getString(R.string.confirm_have_car), text));
            } else {
                mTvConfirm.setText(ResourceUtils.getString(R.string.pickerview_submit));
            }
        }
    }

    /**
     * After the window is shown, its attributes are set so the panel sits at the left edge, full
     * height and as wide as its content, with its own animation.
     */
    @Override
    public void show() {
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
     * Shows at most one of the mileage and displacement panels and sizes the shown one to its
     * content; a state other than the three constants changes nothing.
     */
    public final void updateLayoutVisibility(int state) {
        switch (state) {
            case LAYOUT_ALL_GONE:

                mVDisplacementLayout.setVisibility(View.GONE);
                mVMileLayout.setVisibility(View.GONE);
                break;

            case LAYOUT_DISPLACEMENT:
                mVMileLayout.setVisibility(View.GONE);
                mVDisplacementLayout.setVisibility(View.VISIBLE);
                adjustDisplacementLayoutHeight();
                break;

            case LAYOUT_MILE:
                mVMileLayout.setVisibility(View.VISIBLE);
                mVDisplacementLayout.setVisibility(View.GONE);
                adjustMileLayoutHeight();
                break;

        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec for both sides, so the inner layout reports the
     * height its content wants; that height is then set on the outer container.
     */
    public final void adjustMileLayoutHeight() {
        mLinMile.measure(0, 0);
        int calculatedHeight = mLinMile.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = mVMileLayout.getLayoutParams();
        layoutParams.height = calculatedHeight;
        mVMileLayout.setLayoutParams(layoutParams);
    }

    /**
     * Same sizing as the mileage panel: the inner layout's natural height becomes the outer
     * container's height.
     */
    public final void adjustDisplacementLayoutHeight() {
        mLinDisplacement.measure(0, 0);
        int calculatedHeight = mLinDisplacement.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = mVDisplacementLayout.getLayoutParams();
        layoutParams.height = calculatedHeight;
        mVDisplacementLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns the live set rather than a copy, so callers see later changes.
     */
    public Set<String> getSelectedEnergyKeys() {
        return selectedEnergyKeys;
    }


    public Set<String> getSelectedSeatKeys() {
        return selectedSeatKeys;
    }

    /**
     * Rebuilds selectedSeatKeys from the seat rows: a selected row adds its key and any other row
     * removes it. After the first seat click the set holds only selected keys, so deselecting
     * every seat empties it and applyFilter skips the seat check. Nothing happens when there are
     * no seat rows.
     */
    public final void syncSeatSelection() {
        if (null != seatAdapter && null != seatAdapter.getData() && seatAdapter.getData().size() > 0) {
            for (FilterItem item : seatAdapter.getData()) {
                if (null != selectedSeatKeys) {
                    if (item.isSelect()) {
                        selectedSeatKeys.add(item.getKey());
                    } else {
                        selectedSeatKeys.remove(item.getKey());
                    }
                }

            }
            applyFilter();
        }
    }

    /**
     * Rebuilds selectedEnergyKeys from the energy rows the same way, then shows the mileage panel,
     * the displacement panel or neither before refiltering. Nothing happens when there are no
     * energy rows.
     */
    public final void syncEnergySelection() {
        if (null != energyAdapter && null != energyAdapter.getData() && energyAdapter.getData().size() > 0) {
            for (FilterItem item : energyAdapter.getData()) {
                if (null != selectedEnergyKeys) {
                    if (item.isSelect()) {
                        selectedEnergyKeys.add(item.getKey());
                    } else {
                        selectedEnergyKeys.remove(item.getKey());
                    }
                }

            }

            // Chooses which extra panel to show. No keys or exactly two keys hide both panels.
            // Otherwise the first key the HashSet returns decides: "1" shows mileage, and any
            // other key shows displacement. The choice is certain only when exactly one key is
            // selected.
            int mode = 0;
            if (null != selectedEnergyKeys && selectedEnergyKeys.size() != 2 && selectedEnergyKeys.size() != 0) {
                for (String key : selectedEnergyKeys) {
                    mode = TextUtils.equals(key, "1") ? LAYOUT_MILE : LAYOUT_DISPLACEMENT;
                    break;
                }
            } else {
                mode = LAYOUT_ALL_GONE;
            }
            updateLayoutVisibility(mode);
            applyFilter();

        }
    }

    /**
     * Rebuilds the grid from a new deep copy of modelItems, so the grid always follows the order
     * of modelItems rather than the previous grid. A model is available when its energy key is in
     * selectedEnergyKeys (if any), its seat key is in selectedSeatKeys (if any), and it passes the
     * mileage or the displacement check. Available models keep a 1 from their current grid row and
     * otherwise get 0; the rest get 2, and the letter entries with the same key are given the same
     * mode.
     */
    public final void applyFilter() {
        // Without grid rows or modelItems there is nothing to rebuild, so all state is left as it
        // is.
        if (null == filterAdapter || null == filterAdapter.getData() || filterAdapter.getData().size() <= 0) {
            return;
        }
        List<FilterItem> dataList;
        if (null == modelItems || modelItems.size() <= 0) {
            return;
        }

        List<FilterItem> isSelectItems = new ArrayList<>();//符合条件的车型
        List<FilterItem> noSelectItems = new ArrayList<>();//不符合条件的车型，排在最后

        //数据深拷贝数据
        dataList = null;
        try {
            dataList = DeepCopyUtil.deepCopy(modelItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == dataList) {
            return;
        }

        for (FilterItem item : dataList) {
            boolean isAvailable;
            //开始判断动力类型不为空
            boolean isChoosePowerType = getSelectedEnergyKeys() != null && getSelectedEnergyKeys().size() > 0;

            // With no energy keys every model passes; otherwise its energy key must equal one of
            // them.
            if (isChoosePowerType) {
                boolean isEnergy = false;
                for (String keys : getSelectedEnergyKeys()) {
                    if (TextUtils.equals(keys, item.getEnergyKey())) {
                        isEnergy = true;
                    }
                }
                isAvailable = isEnergy;
            } else {
                isAvailable = true;
            }
            //开始判断座位数不为空
            boolean isChooseSeat = getSelectedSeatKeys() != null && getSelectedSeatKeys().size() > 0;
            // A seat mismatch can only turn isAvailable off, so it combines with the energy result
            // as an AND.
            if (isChooseSeat) {
                //说明选择了座位数据
                boolean isSeat = false;
                for (String seatKey : getSelectedSeatKeys()) {
                    if (TextUtils.equals(seatKey, item.getSeatKey())) {
                        isSeat = true;
                    }
                }
                if (!isSeat) {
                    //没有符合条件的车型
                    isAvailable = false;
                }
            }

            if (isAvailable) {
                //能源类型为"1"时按续航里程筛选，否则按排量筛选
                if (TextUtils.equals("1", item.getEnergyKey())) {
                    // The slider value is truncated before the multiply: at 300.7 the limit is
                    // 300000, so a model with maxMileage 250000 becomes unavailable and one with
                    // 350000 stays. At 0, any model with a positive maxMileage stays.
                    if ((int) mMileSlideSeekBar.getSmallRange() * 1000 >= item.getMaxMileage()) {
                        isAvailable = false;
                    }

                } else {
                    // Models of other energy types pass when no displacement row is selected, or
                    // when a selected row's key equals their displacement key.
                    String displacementKey = item.getDisplaceKey();
                    boolean isChooseDis = false;
                    boolean isExitDisplacement = false;
                    for (FilterItem filterItem : displacementAdapter.getData()) {
                        if (filterItem.isSelect()) {
                            isChooseDis = true;
                            if (TextUtils.equals(displacementKey, filterItem.getKey())) {
                                isExitDisplacement = true;
                            }
                        }
                    }

                    isAvailable = !isChooseDis || isExitDisplacement;
                }
            }

            // Looks up the current grid row with the same key and carries its mode into the new
            // copy: 1 stays 1, while 0 and 2 both become 0, so a model that becomes available
            // again starts unselected.
            if (isAvailable) {
                List<FilterItem> allFilterList = filterAdapter.getData();
                for (FilterItem filterItem : allFilterList) {

                    if (null == filterItem) {
                        continue;
                    }

                    if (TextUtils.equals(filterItem.getKey(), item.getKey())) {
                        //将选中状态同步给到item
                        if (filterItem.getSelectMode() == 2) {
                            item.setSelectMode(0);
                        } else if (filterItem.getSelectMode() == 1) {
                            item.setSelectMode(1);
                        } else {
                            item.setSelectMode(0);
                        }

                        isSelectItems.add(item);
                        //同步到字母中车型选中的状态
                        if (null != letterAdapter && null != letterAdapter.getData() && letterAdapter.getData().size() > 0) {
                            for (LetterFilter letterFilter : letterAdapter.getData()) {
                                if (null != letterFilter && null != letterFilter.getList() && letterFilter.getList().size() > 0) {
                                    for (FilterItem filterItem1 : letterFilter.getList()) {
                                        if (TextUtils.equals(item.getKey(), filterItem1.getKey())) {
                                            filterItem1.setSelectMode(item.getSelectMode());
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
                continue;
            }

            //不可选状态
            item.setSelectMode(2);
            // The letter entry with the same key is marked 2 as well, so both the grid click and
            // the letter pick leave this model alone.
            if (null != letterAdapter && null != letterAdapter.getData() && letterAdapter.getData().size() > 0) {
                for (LetterFilter letterFilter : letterAdapter.getData()) {
                    if (null != letterFilter && null != letterFilter.getList() && letterFilter.getList().size() > 0) {
                        for (FilterItem filterItem1 : letterFilter.getList()) {
                            if (TextUtils.equals(item.getKey(), filterItem1.getKey())) {
                                filterItem1.setSelectMode(2);
                                letterAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
            noSelectItems.add(item);
        }

        // Available models come first, then unavailable ones, each group in modelItems order.
        List<FilterItem> allDataLit = new ArrayList<>();//结果集
        allDataLit.addAll(isSelectItems);
        allDataLit.addAll(noSelectItems);


        filterAdapter.replace(allDataLit);

    }

    /**
     * Loads a FilterList: seat and energy key sets get every listed key, all adapters and the
     * letter map are cleared, and each list is refilled with nothing selected. A null list is only
     * stored, and the adapters keep their rows.
     */
    public void setFilterList(FilterList filterList) {
        this.filterList = filterList;
        if (filterList != null) {
            if (null != filterList.getEnergyItemList()) {
                for (FilterItem item : filterList.getEnergyItemList()) {
                    selectedEnergyKeys.add(item.getKey());
                }
            }
            if (null != filterList.getSeatItemList()) {
                for (FilterItem item : filterList.getSeatItemList()) {
                    selectedSeatKeys.add(item.getKey());
                }
            }
            filterAdapter.clear();
            seatAdapter.clear();
            energyAdapter.clear();
            itemsByLetter.clear();
            letterAdapter.clear();
            displacementAdapter.clear();
            //解析车型数据
            modelItems = filterList.getModelItemList();
            // Modes are set to 0 on the FilterList's own model objects, so every later deep copy
            // starts unselected.
            if (null != modelItems) {

                for (FilterItem item : modelItems) {
                    item.setSelectMode(0);
                }
                List<FilterItem> dataList = null;
                List<FilterItem> origDataList = null;
                try {
                    // The grid and the letter list each get their own deep copy, so a model's grid
                    // row and its letter entry are different objects and every sync between them
                    // goes by key. If a copy throws, the catch skips the rest of the model setup,
                    // possibly after the grid was already filled.
                    dataList = DeepCopyUtil.deepCopy(modelItems);
                    filterAdapter.add(dataList);
                    origDataList = DeepCopyUtil.deepCopy(modelItems);
                    List<LetterFilter> letterFilters = new ArrayList<>();
                    if (origDataList.size() > 0) {
                        // Models with no first letter are left out of the letter list; the others
                        // are grouped by letter and keep their order within each group.
                        for (FilterItem item : origDataList) {
                            if (null == item || TextUtils.isEmpty(item.getFirstLetter())) {
                                continue;
                            }
                            String my_key = item.getFirstLetter();
                            List<FilterItem> values = null;
                            if (itemsByLetter.containsKey(my_key)) {
                                values = itemsByLetter.get(my_key);
                            }
                            if (null == values) {
                                values = new ArrayList<>();
                            }
                            values.add(item);
                            itemsByLetter.put(my_key, values);
                        }
                        // HashMap order is arbitrary, so the groups collected here are sorted
                        // next.
                        if (null != itemsByLetter && itemsByLetter.size() > 0 && itemsByLetter.values().size() > 0) {
                            for (Map.Entry<String, List<FilterItem>> entry : itemsByLetter.entrySet()) {
                                String key = entry.getKey();
                                List<FilterItem> value = entry.getValue();
                                letterFilters.add(new LetterFilter(key, value));
                            }
                        }
                        //按首字母排序
                        if (origDataList.size() > 1) {
                            // Sorts groups with a Chinese-locale Collator; with a single model
                            // there is only one group, so the sort is skipped.
                            Collections.sort(letterFilters, new Comparator<LetterFilter>() {
                                @Override
                                public int compare(LetterFilter o1, LetterFilter o2) {
                                    if (null == o1 || TextUtils.isEmpty(o1.getLetter())) {
                                        return -1;
                                    }

                                    if (null == o2 || TextUtils.isEmpty(o2.getLetter())) {
                                        return 1;
                                    }
                                    return Collator.getInstance(Locale.CHINA).compare(o1.getLetter(), o2.getLetter());
                                }
                            });
                        }

                        // The letter list is only replaced when there was at least one model.
                        letterAdapter.replace(letterFilters);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //解析空间排量数据
            List<FilterItem> items = filterList.getDisplacementList();
            // Displacement, seat and energy rows are set to unselected and handed to their
            // adapters as they are, without the deep copy the models get.
            if (null != items) {
                for (FilterItem item : items) {
                    item.setSelect(false);
                }
                displacementAdapter.add(items);

            }
            if (null != filterList.getSeatItemList()) {
                for (FilterItem item : filterList.getSeatItemList()) {
                    item.setSelect(false);
                }
                seatAdapter.add(filterList.getSeatItemList());
            }

            if (null != filterList.getEnergyItemList()) {
                for (FilterItem item : filterList.getEnergyItemList()) {
                    item.setSelect(false);
                }
                energyAdapter.add(filterList.getEnergyItemList());
            }

        }
    }


    /**
     * Panel states for updateLayoutVisibility, chosen in syncEnergySelection from the selected
     * energy keys.
     */
    private static final int LAYOUT_ALL_GONE = 0;

    private static final int LAYOUT_DISPLACEMENT = 1;
    private static final int LAYOUT_MILE = 2;

}
