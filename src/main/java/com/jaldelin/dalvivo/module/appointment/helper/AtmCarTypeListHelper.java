/*
 * Drives a two-pane car type picker: a left list of parent groups and a right list of car types,
 * filtered by the selected group and by a "primary only" toggle. setData clears and rebuilds the
 * caches: the parent list, all types, a deduplicated list, per-group lists keyed by group code,
 * and their primary-only counterparts. refreshLists then selects which cached list the right
 * adapter shows. Group and toggle changes stay provisional until submit: swapSelectionState(true)
 * saves them and showRightPanel restores the saved state, discarding changes made since. The
 * constructor binds views through ButterKnife first, because initLists needs leftList and
 * rightList already assigned.
 */
package com.jaldelin.dalvivo.module.appointment.helper;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeBean;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeParentBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.common.AnimationListenerAdapter;
import app.common.DividerItemDecoration3;
import app.common.RentalEventReporter;
import common.StringUtils;

import app.common2.StringUtil;

public abstract class AtmCarTypeListHelper {
    @BindView(R.id.chose_car_type_left_list)
    public RecyclerView leftList;
    public RecycleViewCommonAdapter<CarTypeParentBean> leftAdapter;
    @BindView(R.id.chose_car_type_right_list)
    public RecyclerView rightList;
    public RecycleViewCommonAdapter<CarTypeBean> rightAdapter;

    public ViewHolder viewHolder;
    public AtmChoseCarTypeActivity activity;

    public AtmCarTypeListHelper(AtmChoseCarTypeActivity activity, ViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        ButterKnife.bind(this, viewHolder.getConvertView());
        initAnimations();
        initLists();
    }

    /**
     * Receives the helper's own selectedCarTypes list, not a copy, so later clears or a call to
     * showRightPanel change what the receiver holds.
     */
    public abstract void onSubmit(List<CarTypeBean> types);

    public int enterDuration = 350;
    public int exitDuration = 350;

    public Animation exitAnim;
    public Animation enterAnim;
    public Animation fadeInAnim;
    public Animation fadeOutAnim;

    public void initAnimations() {
        enterAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in_without_alpha);
        enterAnim.setDuration(enterDuration);

        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        fadeInAnim.setDuration(enterDuration);

        exitAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_out_without_alpha);
        exitAnim.setDuration(exitDuration);
        // closeRightPanel only starts the exit animation; this listener hides the right container
        // once the animation ends. hideRightPanel hides it at once with no animation.
        exitAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.chose_car_type_right, false);
            }
        });

        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        fadeOutAnim.setDuration(exitDuration);
    }

    /**
     * A group whose code contains this text, and not only one equal to it, shows every car type
     * instead of a single group.
     */
    public String allCarTypeKey = "allCarType";

    public final SuperBaseActivity getBaseActivity() {
        return activity;
    }

    @NotNull
    public final String getStringRes(int res) {
        return getBaseActivity().getResources().getString(res);
    }

    public boolean rightPanelShown = false;
    /**
     * allCarTypes keeps input order and duplicates; uniqueCarTypes holds the same beans with
     * equals-duplicates removed, first occurrence kept.
     */
    public final List<CarTypeBean> allCarTypes = new ArrayList<>();

    public final List<CarTypeBean> uniqueCarTypes = new ArrayList<>();

    public final Map<String, List<CarTypeBean>> groupCarTypes = new HashMap<>();
    public final List<CarTypeBean> primaryCarTypes = new ArrayList<>();
    public final Map<String, List<CarTypeBean>> primaryGroupCarTypes = new HashMap<>();

    public final List<CarTypeBean> selectedCarTypes = new ArrayList<>();

    public final List<CarTypeParentBean> parentList = new ArrayList<>();
    /**
     * Group shown in the left list right now; onlyChoseCar is the live primary-only toggle. Both
     * may differ from the saved pair until submit.
     */
    public CarTypeParentBean selectedParent;
    public boolean onlyChoseCar;
    /**
     * State last confirmed by submit; showRightPanel copies it back into selectedParent and
     * onlyChoseCar.
     */
    public CarTypeParentBean savedParent;
    public boolean savedOnlyChoseCar = false;

    public boolean isRightPanelShown() {
        return rightPanelShown;
    }

    public void hideRightPanel() {
        rightPanelShown = false;
        viewHolder.setVisible(R.id.chose_car_type_right, false);
    }

    public void closeRightPanel() {
        rightPanelShown = false;
        viewHolder.startAnimal(R.id.chose_car_type_cl, exitAnim);
        viewHolder.startAnimal(R.id.get_car_type_top_bg, fadeOutAnim);
    }


    public void showRightPanel(List<CarTypeBean> selectedCarTypes) {

        // With no car types loaded the panel is not opened and no state changes; a toast is shown
        // instead.
        if (StringUtils.isEmptyList(allCarTypes)) {
            DialogUtil.ToastMessage("城市暂无可用车型");
            return;
        }

        rightPanelShown = true;
        viewHolder.setVisible(R.id.chose_car_type_right, true);
        viewHolder.startAnimal(R.id.chose_car_type_cl, enterAnim);
        viewHolder.startAnimal(R.id.get_car_type_top_bg, fadeInAnim);

        // Restoring first drops any group or toggle change made during an earlier open that was
        // closed without submitting.
        swapSelectionState(false);
        // The caller's list is copied into the helper's own list; null leaves the selection empty.
        this.selectedCarTypes.clear();
        if (selectedCarTypes != null) {
            this.selectedCarTypes.addAll(selectedCarTypes);
        }

        int selectedIndex = 0;
        if (savedParent != null) {
            // indexOf returns -1 when the saved group is absent from the current list, for example
            // after setData loaded new groups, and the clamp turns that into 0.
            selectedIndex = this.parentList.indexOf(savedParent);
            if (selectedIndex <= 0) {
                selectedIndex = 0;
            }
        }

        ViewUtil.scrollToPosition(leftList, selectedIndex);
        refreshLists();
    }

    // true saves the current selection state, false restores the saved one
    public final void swapSelectionState(boolean startSelection) {
        // Only the group and toggle are swapped; the selected car types are reloaded from the
        // caller's list in showRightPanel.
        if (startSelection) {
            savedOnlyChoseCar = onlyChoseCar;
            savedParent = selectedParent;

        } else {
            onlyChoseCar = savedOnlyChoseCar;
            selectedParent = savedParent;
        }
    }

    /**
     * Must run after initGroupMaps: beans are added only to lists that already exist for their
     * group code, so a bean whose code matches no parent group is left out of both group maps.
     * Beans with an empty group code are skipped entirely.
     */
    public final void groupCarTypeLists() {
        if (!StringUtils.isEmptyList(parentList)) {
            for (CarTypeBean bean : allCarTypes) {
                boolean isMain = bean.getPrimary() == 1;
                String groupCode = bean.getGroupCode();
                if (StringUtil.isEmpty(groupCode)) {
                    continue;
                }
                if (groupCarTypes.containsKey(groupCode)) {
                    List<CarTypeBean> list = groupCarTypes.get(groupCode);
                    if (list != null)
                        list.add(bean);
                }
                // A bean counts as primary only when getPrimary() is exactly 1. It joins
                // primaryCarTypes even when its group code has no map entry, and contains keeps
                // that list free of equals-duplicates.
                if (isMain) {
                    if (primaryGroupCarTypes.containsKey(groupCode)) {
                        List<CarTypeBean> list = primaryGroupCarTypes.get(groupCode);
                        if (list != null)
                            list.add(bean);
                    }
                    if (!primaryCarTypes.contains(bean))
                        primaryCarTypes.add(bean);
                }
            }
        }
    }

    public void initLists() {
        leftList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Both adapters start with null data; refreshLists supplies it via setDatas.
        leftAdapter = new RecycleViewCommonAdapter<CarTypeParentBean>(getBaseActivity(), R.layout.atm_get_car_type_title_item, null) {
            @Override
            public void convert(ViewHolder holder, final CarTypeParentBean bean, final int position) {
                holder.setText(R.id.title, bean.getGroupName());
                holder.setText(R.id.price, "¥" + StringUtils.formatNumberString(bean.getStartPrice()) + bean.getPriceAppend());
                // The selected group is white, the row above it gets the bottom-right rounded
                // drawable, the row below gets the top-right one, and the rest are grey. With the
                // selection at index 2: position 1 is bottom-rounded, 2 is white and 3 is
                // top-rounded. If the selection is absent, the index is -1 and only position 0 is
                // top-rounded.
                int selectedIndex = mDatas.indexOf(selectedParent);
                if (position == selectedIndex - 1 || position == selectedIndex + 1) {
                    holder.setBackgroundRes(R.id.bg, position == selectedIndex - 1 ? R.drawable.f5f5f5_bottom_right_16dp : R.drawable.f5f5f5_top_right_16dp);
                } else {
                    holder.setBackgroundColor(R.id.bg, position == selectedIndex ? Color.WHITE : getBaseActivity().getResources().getColor(R.color.nF5F5F5));
                }
                holder.setOnClickListener(R.id.get_car_type_title_item, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // refreshLists resets the data of both adapters, which redraws the left
                        // backgrounds and swaps the right list to the new group.
                        selectedParent = bean;
                        refreshLists();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        leftList.setAdapter(leftAdapter);

        rightList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rightList.addItemDecoration(new DividerItemDecoration3(1, DividerItemDecoration3.DividerType.MIDDLE));
        rightAdapter = new RecycleViewCommonAdapter<CarTypeBean>(getBaseActivity(), R.layout.activity_get_car_type_item, null) {
            @Override
            public void convert(ViewHolder holder, final CarTypeBean bean, int position) {
                holder.setImage(R.id.car_type_item_image, bean.getImageUrl(), R.drawable.car_place_holder, R.drawable.car_place_holder);
                holder.setText(R.id.car_type_item_type, bean.getName());


                String showDesc = bean.getShowDesc();
                LinearLayoutCompat showDescLayout = (LinearLayoutCompat) holder.getView(R.id.car_type_item_desc_ll);
                // Same label building as the description row in RecommendCarAdapter: split on
                // pipes, skip empty pieces, no left padding on the first label only.
                String[] split = showDesc.split("\\|");
                showDescLayout.removeAllViews();
                for (int i = 0; i < split.length; i++) {
                    String str = split[i];
                    if (!StringUtils.isEmptyString(str)) {
                        View inflate = ViewUtil.getView(R.layout.car_type_text, showDescLayout, false);
                        TypefaceTextViewDefault tv = (TypefaceTextViewDefault)inflate.findViewById(R.id.car_type_item_desc);
                        int padding = ViewUtil.dp2px(4);

                        tv.setPadding(showDescLayout.getChildCount() == 0 ? 0 : padding, 0, padding, 0);
                        tv.setText(str);
                        showDescLayout.addView(inflate);
                    }
                }

                holder.setText(R.id.car_type_item_price_number, StringUtils.formatNumberString(bean.getStartPrice()));
                holder.setText(R.id.car_type_item_price_end, "/" + bean.getPriceAppend());
                // Checked state is based on equals membership in selectedCarTypes, so an equal
                // bean from another group shows as checked as well.
                holder.setChecked(R.id.car_type_item_chose, selectedCarTypes.contains(bean));
                holder.setOnClickListener(R.id.get_car_type_item, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Clicking toggles membership, then redraws the whole right list so every
                        // checkbox reflects the change.
                        if (selectedCarTypes.contains(bean)) {
                            selectedCarTypes.remove(bean);
                        } else {
                            selectedCarTypes.add(bean);
                        }
                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rightList.setAdapter(rightAdapter);
    }

    public AtmCarTypeListHelper refreshLists() {
        // Falls back to the first group when none is selected, for example after the clear action.
        if (selectedParent == null && !StringUtils.isEmptyList(parentList)) {
            selectedParent = parentList.get(0);
        }
        viewHolder.setChecked(R.id.chose, onlyChoseCar);
        if (leftAdapter != null && rightAdapter != null) {
            leftAdapter.setDatas(parentList);
            // With no group, meaning an empty parent list, the right list shows all unique types.
            List<CarTypeBean> beans = uniqueCarTypes;
            if (selectedParent != null) {
                String code = selectedParent.getGroupCode();
                // getGroupCode must be non-null here. Group codes come from parentList, so their
                // map entries exist once setData has run.
                if (code.contains(allCarTypeKey)) {
                    beans = onlyChoseCar ? primaryCarTypes : uniqueCarTypes;
                } else {
                    beans = onlyChoseCar ? primaryGroupCarTypes.get(code) : groupCarTypes.get(code);
                }
            }
            rightAdapter.setDatas(beans);
        }
        // Returns this so calls can be chained after setData.
        return this;
    }

    @OnClick({R.id.chose_car_only, R.id.chose_car_type_clear, R.id.chose_car_type_submit, R.id.chose_car_type_right, R.id.get_car_type_top_bg, R.id.chose_car_type_cl})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.get_car_type_top_bg:
                closeRightPanel();
                break;
            // Turning the toggle clears the selection, since previously picked types may not be in
            // the new visible list.
            case R.id.chose_car_only:
                onlyChoseCar = !onlyChoseCar;
                selectedCarTypes.clear();
                refreshLists();
                break;
            // Clearing resets the group to null, and refreshLists then falls back to the first
            // group.
            case R.id.chose_car_type_clear:
                selectedCarTypes.clear();
                selectedParent = null;
                refreshLists();
                break;
            case R.id.chose_car_type_submit:
                // The entry icon and text switch between their empty and selected looks, based on
                // whether anything is selected.
                viewHolder.setImageResource(R.id.right_icon_image, StringUtils.isEmptyList(selectedCarTypes) ? R.drawable.type_icon_no : R.drawable.type_icon_select);
                viewHolder.setTextColorRes(R.id.right_icon_text, StringUtils.isEmptyList(selectedCarTypes) ? R.color.n666666 : R.color.n6417FF);
                // Save first, so the toggle value reported below and the state restored by the
                // next showRightPanel match what was submitted.
                swapSelectionState(true);
                onSubmit(selectedCarTypes);
                closeRightPanel();
                // Reporting failures are caught and printed, so they cannot undo the submit that
                // has already run.
                try {
                    RentalEventReporter.getInstance().trackCarTypeFilterConfirm(savedOnlyChoseCar, selectedCarTypes);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
        }
        // Clicks on chose_car_type_right and chose_car_type_cl reach only the default branch, so
        // they do nothing except this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void initGroupMaps() {

        // One empty list per group code in each map; a code repeated in parentList just replaces
        // its list with a fresh empty one.
        for (CarTypeParentBean bean : parentList) {
            groupCarTypes.put(bean.getGroupCode(), new ArrayList<CarTypeBean>());
            primaryGroupCarTypes.put(bean.getGroupCode(), new ArrayList<CarTypeBean>());
        }
    }

    /**
     * Every cache is cleared first, so repeated calls never add to data from earlier loads.
     * selectedParent and the saved state are kept, which is why showRightPanel checks that the
     * saved group is still present.
     */
    public AtmCarTypeListHelper setData(List<CarTypeParentBean> parentList, List<CarTypeBean> typeList) {
        this.parentList.clear();
        this.allCarTypes.clear();
        this.groupCarTypes.clear();
        this.primaryCarTypes.clear();
        this.primaryGroupCarTypes.clear();
        this.primaryGroupCarTypes.clear();
        this.uniqueCarTypes.clear();
        if (parentList != null) {
            this.parentList.addAll(parentList);
            // Group map keys must exist before groupCarTypeLists runs below, because grouping only
            // fills existing keys.
            initGroupMaps();
        }
        if (typeList != null) {
            this.allCarTypes.addAll(typeList);
            for (CarTypeBean bean : allCarTypes) {
                if (!uniqueCarTypes.contains(bean))
                    uniqueCarTypes.add(bean);
            }
            groupCarTypeLists();
        }
        return refreshLists();
    }
}
