/*
 * Drives a two-pane car-type filter panel: a left list of car series (parents) and a right list of
 * the car types in the selected series, with a toggle that limits the right list to featured cars
 * (primary == 1). setData copies the series and cars into its own lists, removes duplicates,
 * creates one empty bucket per series code in initGroupMaps, fills the buckets in groupCarTypes,
 * and then calls refresh to pick the right list's data. showPanel restores the state saved at the
 * last submit through switchState(false), copies the caller's selection and slides the panel in.
 * Submit saves state with switchState(true), passes selectedCarTypes to the subclass's onSubmit
 * and slides the panel out.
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
import com.jaldelin.dalvivo.module.appointment.activity.ChoseCarTypeActivity;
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

/**
 * 车型筛选条件选择面板
 */
public abstract class ChoseCarTypeFilterHelper {

    /**
     * 展开动画属性
     */
    public Animation topInAnim, fadeInAnim;
    /**
     * Read only by initAnimations, which runs in the constructor, so changing it later does not
     * affect animations that are already loaded.
     */
    public int inDuration = 350;
    // 隐藏动画属性
    public Animation topOutAnim, fadeOutAnim;
    public int outDuration = 350;

    /**
     * 所有车型集合，可能有重复
     */
    public final List<CarTypeBean> allCarTypes = new ArrayList<>();
    /**
     * 去重：所有车型集合
     */
    public final List<CarTypeBean> distinctCarTypes = new ArrayList<>();
    /**
     * 按车系分组的车型
     */
    public final Map<String, List<CarTypeBean>> carTypesByGroup = new HashMap<>();
    /**
     * 所有特色车
     */
    public final List<CarTypeBean> primaryCarTypes = new ArrayList<>();
    /**
     * 特色车，按车系分组
     */
    public final Map<String, List<CarTypeBean>> primaryCarTypesByGroup = new HashMap<>();

    /**
     * 选中的车型对象列表
     */
    public final List<CarTypeBean> selectedCarTypes = new ArrayList<>();

    /**
     * 选中的车系对象
     */
    public CarTypeParentBean selectedParent;
    /**
     * 左侧车系列表属性
     */
    public RecycleViewCommonAdapter<CarTypeParentBean> parentAdapter;
    /**
     * Filled by ButterKnife.bind in the constructor and null until then.
     */
    @BindView(R.id.chose_car_type_left_list)
    public RecyclerView leftList;


    /**
     * 右侧车系对应的车型
     */
    public RecycleViewCommonAdapter<CarTypeBean> carTypeAdapter;
    @BindView(R.id.chose_car_type_right_list)
    public RecyclerView rightList;


    /**
     * 是否查看特色车
     */
    public boolean choseOnly;
    /**
     * 车系列表
     */
    public final List<CarTypeParentBean> parentTypes = new ArrayList<>();

    /**
     * 提交时保存的状态，打开面板时还原
     */
    public boolean savedChoseOnly;
    /**
     * Series recorded at the last submit; showPanel uses it to choose the scroll position of the
     * left list and to restore selectedParent.
     */
    public CarTypeParentBean savedParent;

    /**
     * 是否处于展开状态
     */
    public boolean expanded = false;
    /**
     * refresh treats any series whose group code contains this text as the all-cars series, for
     * example a code equal to "allCarType".
     */
    public String allCarTypeCode = "allCarType";

    public ViewHolder holder;
    public ChoseCarTypeActivity activity;

    /**
     * Views must be bound first, because initLists dereferences leftList and rightList and would
     * fail on null.
     */
    public ChoseCarTypeFilterHelper(ChoseCarTypeActivity activity, ViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
        ButterKnife.bind(this, holder.getConvertView());
        initAnimations();
        initLists();
    }

    /**
     * 将车型按车系分组，并收集特色车
     */
    public final void groupCarTypes() {
        // Without series there are no buckets, so nothing is grouped; in that case primaryCarTypes
        // also stays empty.
        if (StringUtils.isEmptyList(parentTypes)) return;
        for (CarTypeBean carType : allCarTypes) {
            // Only the value 1 marks a featured car; any other value counts as not featured.
            boolean isPrimary = carType.getPrimary() == 1;
            String groupCode = carType.getGroupCode();
            // Cars with an empty group code are skipped entirely, including for primaryCarTypes.
            if (StringUtil.isEmpty(groupCode)) continue;
            // Only codes prepared by initGroupMaps have buckets, and no new keys are created here.
            // A car whose series is not listed is left out of the buckets but, if featured, still
            // goes into primaryCarTypes. allCarTypes is iterated with its duplicates, so a bucket
            // can hold the same car twice.
            if (carTypesByGroup.containsKey(groupCode)) {
                List<CarTypeBean> carTypes = carTypesByGroup.get(groupCode);
                if (null != carTypes) carTypes.add(carType);
            }
            if (isPrimary) {
                if (primaryCarTypesByGroup.containsKey(groupCode)) {
                    List<CarTypeBean> carTypes = primaryCarTypesByGroup.get(groupCode);
                    if (null != carTypes) carTypes.add(carType);
                }
                // The contains check relies on CarTypeBean equality to keep each featured car once
                // in the flat list.
                if (!primaryCarTypes.contains(carType)) primaryCarTypes.add(carType);
            }
        }
    }

    public final SuperBaseActivity getActivity() {
        return activity;
    }

    @NotNull
    public final String getString3(int id) {
        // Resolves a string resource through the owning activity's resources.
        return getActivity().getResources().getString(id);
    }

    /**
     * Hides the right container at once without animation and marks the panel collapsed.
     */
    public void hideRightPanel() {
        expanded = false;
        holder.setVisible(R.id.chose_car_type_right, false);
    }

    /**
     * 关闭面板
     */
    public void hideWithAnimation() {
        // expanded is cleared at once, while the right container is hidden only when topOutAnim
        // ends (see its listener in initAnimations).
        expanded = false;
        holder.startAnimal(R.id.chose_car_type_cl, topOutAnim);
        holder.startAnimal(R.id.get_car_type_top_bg, fadeOutAnim);
    }

    public void initAnimations() {
        topInAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in_without_alpha);
        topInAnim.setDuration(inDuration);
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        fadeInAnim.setDuration(inDuration);
        topOutAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_out_without_alpha);
        topOutAnim.setDuration(outDuration);
        // Hiding in onAnimationEnd lets the slide-out play before the container disappears.
        topOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                holder.setVisible(R.id.chose_car_type_right, false);
            }
        });
        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        fadeOutAnim.setDuration(outDuration);
    }

    public void initLists() {
        // 左侧车系列表
        leftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows next to the selected series get rounded corners, the selected row is white and the
        // rest are grey. Example: with the selection at index 2, row 1 takes the bottom-right
        // rounded background, row 3 the top-right one, and row 2 is white. When selectedParent is
        // null or not in the list, index is -1, so row 0 takes the top-right rounded background.
        parentAdapter = new RecycleViewCommonAdapter<CarTypeParentBean>(getActivity(), R.layout.get_car_type_title_item, null) {
            @Override
            public void convert(ViewHolder holder, final CarTypeParentBean parent, int position) {
                holder.setText(R.id.title, parent.getGroupName());
                holder.setText(R.id.price, "¥" + StringUtils.formatNumberString(parent.getStartPrice()) + parent.getPriceAppend());
                int index = mDatas.indexOf(selectedParent);
                if (position == index - 1 || position == index + 1) {
                    holder.setBackgroundRes(R.id.bg, position == index - 1 ?
                            R.drawable.f5f5f5_bottom_right_16dp : R.drawable.f5f5f5_top_right_16dp);
                } else {
                    holder.setBackgroundColor(R.id.bg, position == index ? Color.WHITE
                            : getActivity().getResources().getColor(R.color.nF5F5F5));
                }
                holder.setOnClickListener(R.id.get_car_type_title_item, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // refresh rebinds the whole left list, so the neighbours' backgrounds move
                        // together with the selection.
                        selectedParent = parent;
                        refresh();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        leftList.setAdapter(parentAdapter);
        // 右侧车系下车型列表
        rightList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightList.addItemDecoration(new DividerItemDecoration3(
                1, DividerItemDecoration3.DividerType.MIDDLE));
        carTypeAdapter = new RecycleViewCommonAdapter<CarTypeBean>(getActivity(), R.layout.activity_get_car_type_item, null) {
            @Override
            public void convert(final ViewHolder holder, final CarTypeBean carType, int position) {
                // The same placeholder drawable is passed for both the loading and the error
                // image.
                holder.setImage(R.id.car_type_item_image, carType.getImageUrl(), R.drawable.car_place_holder, R.drawable.car_place_holder);
                holder.setText(R.id.car_type_item_type, carType.getName());
                // 车型描述列表
                String desc = carType.getShowDesc();
                LinearLayoutCompat linearLayout = holder.getView(R.id.car_type_item_desc_ll);
                // split takes a regex, so the pipe is escaped. Example: "Auto|5 seats||SUV" gives
                // four pieces; the empty piece is skipped, leaving three labels.
                String[] values = desc.split("\\|");
                // Row views are recycled, so labels from an earlier binding must be removed before
                // new ones are added.
                linearLayout.removeAllViews();//先移除对象
                for (int i = 0; i < values.length; i++) {
                    String descItem = values[i];
                    if (StringUtils.isEmptyString(descItem)) continue;
                    View view = ViewUtil.getView(R.layout.car_type_text, linearLayout, false);
                    TypefaceTextViewDefault textView = view.findViewById(R.id.car_type_item_desc);
                    int padding = ViewUtil.dp2px(4);
                    // Padding uses the child count rather than i, so the first label actually
                    // added has no left padding even when empty pieces came before it; every other
                    // label gets 4dp on both sides.
                    textView.setPadding(linearLayout.getChildCount() == 0 ? 0 : padding, 0, padding, 0);
                    textView.setText(descItem);
                    linearLayout.addView(view);//每次都得要重新添加每个textView数据
                }
                holder.setText(R.id.car_type_item_price_number, StringUtils.formatNumberString(carType.getStartPrice()));
                holder.setText(R.id.car_type_item_price_end, "/" + carType.getPriceAppend());
                // The check mark follows list membership by equals, not object identity.
                holder.setChecked(R.id.car_type_item_chose, selectedCarTypes.contains(carType));
                holder.setOnClickListener(R.id.get_car_type_item, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Toggles membership. The whole list is then rebound so that each check
                        // mark matches selectedCarTypes.
                        if (selectedCarTypes.contains(carType)) selectedCarTypes.remove(carType);
                        else selectedCarTypes.add(carType);
                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rightList.setAdapter(carTypeAdapter);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 刷新界面
     *
     * @return this，支持链式调用
     */
    public ChoseCarTypeFilterHelper refresh() {
        // With no series chosen, the first one becomes selected.
        if (null == selectedParent && !StringUtils.isEmptyList(parentTypes)) {
            selectedParent = parentTypes.get(0);
        }
        holder.setChecked(R.id.chose, choseOnly);

        if (null != parentAdapter && null != carTypeAdapter) {
            parentAdapter.setDatas(parentTypes);
            // Without a selected series the right list shows every distinct car. The all-cars
            // series shows either the featured list or the distinct list, depending on the toggle.
            // Any other series shows its bucket from the featured or the full map. The buckets are
            // the maps' own lists, so anything groupCarTypes adds to them later is visible here.
            List<CarTypeBean> datas = distinctCarTypes;
            if (null != selectedParent) {
                String groupCode = selectedParent.getGroupCode();
                //这里先处理全车型
                if (groupCode.contains(allCarTypeCode)) {
                    datas = choseOnly ? primaryCarTypes : distinctCarTypes;
                } else {
                    Map<String, List<CarTypeBean>> temp = choseOnly ? primaryCarTypesByGroup : carTypesByGroup;
                    datas = temp.get(groupCode);
                }
            }
            carTypeAdapter.setDatas(datas);
        }
        return this;
    }

    @OnClick({R.id.chose_car_type_right, R.id.get_car_type_top_bg, R.id.chose_car_type_cl, R.id.chose_car_type_submit, R.id.chose_car_only, R.id.chose_car_type_clear})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chose_car_type_submit:
                // The icon and text colour show whether anything is selected after this submit.
                int id = StringUtils.isEmptyList(selectedCarTypes) ? R.drawable.type_icon_no : R.drawable.type_icon_select;
                holder.setImageResource(R.id.right_icon_image, id);
                holder.setTextColorRes(R.id.right_icon_text, StringUtils.isEmptyList(selectedCarTypes) ?
                        R.color.n666666 : R.color.n6417FF);
                // Saves the toggle and series before closing, so the next showPanel reopens in
                // this state.
                switchState(true);
                // The field itself is passed, so the subclass receives the same list object the
                // panel keeps editing.
                onSubmit(selectedCarTypes);
                hideWithAnimation();
                // Reporting runs inside try, so an exception from the reporter is printed rather
                // than thrown out of the click handler.
                try {
                    // 车型筛选页点击确定
                    RentalEventReporter.getInstance().trackCarTypeFilterConfirm(savedChoseOnly, allCarTypes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.chose_car_type_clear:
                // Clearing selectedParent lets refresh fall back to the first series.
                selectedCarTypes.clear();
                selectedParent = null;
                refresh();
                break;
            case R.id.get_car_type_top_bg:
                // Closing through the background does not save state, so the next showPanel
                // restores the last submitted toggle and series.
                hideWithAnimation();
                break;
            // No action for these two views besides the click tracking below.
            case R.id.chose_car_type_right:
                break;
            case R.id.chose_car_type_cl:
                break;
            case R.id.chose_car_only:
                //顶部特色车筛选按钮
                choseOnly = !choseOnly;
                // The selection is cleared because toggling changes which cars can be shown.
                selectedCarTypes.clear();
                refresh();//只刷新
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run before groupCarTypes, which adds only to codes that already have a bucket here. A
     * repeated group code replaces its bucket with a new empty list.
     */
    public final void initGroupMaps() {
        for (CarTypeParentBean parent : parentTypes) {
            carTypesByGroup.put(parent.getGroupCode(), new ArrayList<>());
            primaryCarTypesByGroup.put(parent.getGroupCode(), new ArrayList<>());
        }
    }

    /**
     * 设置车系和车型数据
     *
     * @param parents  车系数据
     * @param carTypes 车型数据
     * @return this，支持链式调用
     */
    public ChoseCarTypeFilterHelper setData(List<CarTypeParentBean> parents, List<CarTypeBean> carTypes) {
        // Everything is cleared first so that repeated calls do not pile up data. selectedCarTypes
        // and selectedParent are kept across calls.
        parentTypes.clear();
        allCarTypes.clear();
        carTypesByGroup.clear();
        primaryCarTypes.clear();
        primaryCarTypesByGroup.clear();
        primaryCarTypesByGroup.clear();
        distinctCarTypes.clear();
        if (null != parents) {
            parentTypes.addAll(parents);
            initGroupMaps();
        }
        if (null != carTypes) {
            allCarTypes.addAll(carTypes);
            //避免重复车型
            for (CarTypeBean carType : allCarTypes) {
                // Keeps the first occurrence of each car, by equals, in its original order.
                if (!distinctCarTypes.contains(carType)) distinctCarTypes.add(carType);
            }
            groupCarTypes();
        }
        refresh();
        return this;
    }

    /**
     * Receives the selection when the user confirms.
     */
    public abstract void onSubmit(List<CarTypeBean> chosedList);

    /**
     * 打开面板
     *
     * @param chosedList 已选择车型
     */
    public void showPanel(List<CarTypeBean> chosedList) {
        // With no cars the panel stays closed, a toast is shown and expanded is left unchanged.
        if (StringUtils.isEmptyList(allCarTypes)) {
            DialogUtil.ToastMessage("城市暂无可用车型");
            return;
        }
        expanded = true;
        holder.setVisible(R.id.chose_car_type_right, true);
        holder.startAnimal(R.id.chose_car_type_cl, topInAnim);
        holder.startAnimal(R.id.get_car_type_top_bg, fadeInAnim);
        // Discards toggle and series changes made since the last submit, for example when the
        // panel was closed by tapping the background.
        switchState(false);
        //这里需要传一下已选的
        selectedCarTypes.clear();
        if (null != chosedList) {
            selectedCarTypes.addAll(chosedList);
        }
        // Scrolls to the saved series, or to row 0 when none was saved or indexOf returns -1
        // because it is no longer listed.
        int selectedIndex = 0;
        if (null != savedParent) {
            int index = parentTypes.indexOf(savedParent);
            selectedIndex = index > 0 ? index : 0;
        }
        ViewUtil.scrollToPosition(leftList, selectedIndex);
        refresh();//只刷新数据
    }

    /**
     * 切换状态
     *
     * @param single true:保存当前状态
     *               false:还原到保存的状态
     */
    public final void switchState(boolean single) {
        // true copies the live toggle and series into the saved fields; false copies the saved
        // fields back into the live ones.
        if (single) {
            savedChoseOnly = choseOnly;
            savedParent = selectedParent;
        } else {
            choseOnly = savedChoseOnly;
            selectedParent = savedParent;
        }
    }

}
