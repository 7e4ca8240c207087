/*
 * Shows fee groups as rows: group type 3 becomes a deposit row built with DepositHelper, and every
 * other type becomes a priced row with a nested RecyclerView of fee items. Subclasses supply the
 * group URL, URL opening, refresh and deposit actions, which the nested adapters and helpers call
 * back into. Child CarGroupAdapters are cached per group type and read the shared readOnly,
 * multiSelect and selectedKinds state live through overrides, so changes to those fields reach
 * them on their next bind. Item selections from any nested adapter are forwarded to the single
 * itemClickListener.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.helper.DepositHelper;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.GroupSolteRiaFeeBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.common.DebouncedClickListener2;
import common.StringUtils;

/**
 * Concrete subclasses must implement onDepositAction, onRefresh, getGroupUrl and openUrl, since
 * row clicks route into them.
 */
public abstract class GroupFeeAdapter extends RecycleViewMultiItemTypeAdapter<GroupSolteRiaFeeBean> {
    private OnFeeItemSelectedListener itemClickListener;
    /**
     * This set is shared by reference with every cached CarGroupAdapter through getExpandedKinds.
     * Additions are visible to them without rebinding.
     */
    private Set<String> selectedKinds = new HashSet<>();
    private boolean multiSelect = false;
    /*该模块的页面只读*/
    private boolean readOnly = false;
    /**
     * Keyed by group type, so two rows with the same type share one child adapter instance.
     */
    private HashMap<Integer, CarGroupAdapter> adapterCache = new HashMap<>();
    /**
     * This value is passed to each new ShowAllNewChildAdapter when a group of type 2 or 5 is
     * bound.
     */
    private int selectedIndex;

    public GroupFeeAdapter(Context context, List<GroupSolteRiaFeeBean> datas, int selectedIndex) {
        super(context, datas);
        addCarPriceDelegate();
        addDepositDelegate();
    }

    /**
     * Takes effect only on the next bind, since nothing is refreshed here; cached child adapters
     * read it through isShowingAll.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Redraws the whole list so that cached child adapters, which read multiSelect through
     * isEnableIcon, pick up the new mode.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnFeeItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Nothing is refreshed here, so the new index applies only to nested adapters created on
        // later binds.
        this.selectedIndex = selectedIndex;
    }

    private void addDepositDelegate() {
        addItemViewDelegate(new ItemViewDelegate<GroupSolteRiaFeeBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.confirm_group_deposit_item;
            }

            @Override
            public boolean isForViewType(GroupSolteRiaFeeBean item, int position) {
                // Type 3 is the only deposit type, and the car price delegate takes every other
                // value, so the two delegates never overlap.
                return item.getGroupType() == 3;
            }

            @Override
            public void convert(ViewHolder holder, GroupSolteRiaFeeBean dataBean, int position) {

                // A new helper is built on every bind. Its margin button triggers onRefresh and
                // its title triggers onDepositAction.
                DepositHelper helper = new DepositHelper(mContext) {
                    @Override
                    public void onMarginButtonClicked() {
                        onRefresh();
                    }

                    @Override
                    public void onMarginTitleClicked() {
                        onDepositAction();
                    }
                };

                helper.initViews(holder.getConvertView());
                DepositInfoBean depositInfo = dataBean.getDepositInfo();
                helper.bindData(depositInfo);

                // The description is shown only for status 0 with non-empty zmInfo. The helper's
                // own title is then hidden in favour of margin_title2 below.
                holder.setVisible(R.id.margin_title_desc, depositInfo.getStatus() == 0
                        && !StringUtils.isEmptyString(depositInfo.getZmInfo()));
                holder.setVisible(R.id.margin_title, false);

                // Read-only mode only ever hides the button. Otherwise its visibility is left as
                // bindData set it.
                if (readOnly) {
                    holder.setVisible(R.id.margin_button, false);
                }

                String url = depositInfo.getUrl();
                boolean hasUrl = !StringUtils.isEmptyString(url);
                Drawable compoundDrawables1 = ResourceUtils.getCompoundDrawables(getGroupIconRes(dataBean.getGroupType()), 72, 75);
                // The trailing point icon appears only when the deposit has a URL, and the title
                // is clickable only in that case.
                Drawable compoundDrawables2 = !hasUrl ? null : ResourceUtils.getCompoundDrawables(R.drawable.icon_point, 57, 48);
                holder.setCompoundDrawables(R.id.margin_title2, compoundDrawables1, null
                        , compoundDrawables2, null);
                holder.setVisible(R.id.margin_title2, true);
                holder.setEnable(R.id.margin_title2, hasUrl);

                holder.setOnClickListener(R.id.margin_title2, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // In read-only mode the deposit URL opens directly. Otherwise the
                        // subclass's deposit action runs.
                        if (readOnly) {
                            ViewUtil.openUrl(url);
                        } else {
                            onDepositAction();
                        }
                    }
                });
            }
        });
    }

    public abstract void onDepositAction();

    private void addCarPriceDelegate() {
        addItemViewDelegate(new ItemViewDelegate<GroupSolteRiaFeeBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.confirm_group_car_price_item;
            }

            @Override
            public boolean isForViewType(GroupSolteRiaFeeBean item, int position) {
                return item.getGroupType() != 3;
            }

            @Override
            public void convert(ViewHolder holder, GroupSolteRiaFeeBean dataBean, int position) {
                holder.setText(R.id.group_item_title, dataBean.getGroupName());

                // Every non-deposit group uses the same subclass-supplied URL. The group's kind is
                // added only when the title is clicked.
                String url = getGroupUrl();

                Drawable compoundDrawables1 = ResourceUtils.getCompoundDrawables(getGroupIconRes(dataBean.getGroupType()), 0, 0, 72, 75);
                boolean hasUrl = !StringUtils.isEmptyString(url);
                Drawable compoundDrawables4 = !hasUrl ? null : ResourceUtils.getCompoundDrawables(R.drawable.icon_point, 0, 0, 57, 48);
                holder.setCompoundDrawables(R.id.group_item_title, compoundDrawables1, null, compoundDrawables4, null);
                holder.setEnable(R.id.group_item_title, hasUrl);

                List<CommonSolteRiaFeeBean> voList = dataBean.getSolteRiaVoList();
                boolean b = !StringUtils.isEmptyList(voList);
                holder.setVisible(R.id.group_item_rec, b);
                // Padding is reset to zero on each bind because holders are recycled. Groups 2 and
                // 5 then set an 8-pixel bottom padding.
                holder.setPad(R.id.group_item_rec, 0, 0, 0, 0);

                if (b) {
                    RecyclerView rec = holder.getView(R.id.group_item_rec);
                    rec.setLayoutManager(new LinearLayoutManager(mContext));

                    // Types 2 and 5 wrap their items in a single outer bean, so the real rows are
                    // that bean's node list.
                    if (dataBean.getGroupType() == 2
                            || dataBean.getGroupType() == 5) {
                        /*第一层套了一层*/
                        CommonSolteRiaFeeBean commonBean = voList.get(0);
                        List<CommonSolteRiaFeeBean> node = commonBean.getNode();
                        boolean childB = !StringUtils.isEmptyList(node);
                        // This overrides the earlier visibility: an outer bean with an empty node
                        // list hides the nested list.
                        holder.setVisible(R.id.group_item_rec, childB);
                        holder.setPad(R.id.group_item_rec, 0, 0, 0, 8);
                        // Unlike other types, this child adapter is built fresh on every bind and
                        // is not cached.
                        ShowAllNewChildAdapter childAdapter = new ShowAllNewChildAdapter(mContext, node, selectedIndex);
                        rec.setAdapter(childAdapter);
                        childAdapter.setClickListener(new OnFeeItemSelectedListener() {
                            @Override
                            public void onItemSelected(String kind, String dimension, List<CommonSolteRiaFeeBean> allData, CommonSolteRiaFeeBean dataBean) {
                                if (itemClickListener != null) {
                                    // The outer bean's kind is reported instead of the child's
                                    // kind, while dimension and beans come from the child.
                                    itemClickListener.onItemSelected(commonBean.getKind(), dimension, allData, dataBean);
                                }
                            }
                        });
                    } else {
                        // Other types reuse the cached adapter for their group type, with its data
                        // swapped to this voList.
                        CarGroupAdapter childGroupAdapter = getChildAdapter(dataBean.getGroupType(), voList);
                        rec.setAdapter(childGroupAdapter);
                    }
                }

                holder.setOnClickListener(R.id.group_item_title, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        try {
                            // For example, with URL U and first item kind K, the result is U after
                            // appendQuerySeparator followed by "kind=K". Any exception is printed
                            // and swallowed so the click does nothing.
                            if (!StringUtils.isEmptyList(voList)) {
                                CommonSolteRiaFeeBean feeBean = voList.get(0);
                                String kind = feeBean.getKind();
                                String joint = url;
                                joint = StringUtils.appendQuerySeparator(joint);
                                joint = joint + "kind=" + kind;
                                openUrl(joint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /*增加业务:滤重Kind*/
    public void addSelectedKind(String kind) {
        // Null or empty kinds are ignored, and repeated kinds collapse in the set.
        if (!StringUtils.isEmptyString(kind)) {
            selectedKinds.add(kind);
        }
    }

    /**
     * On reuse only the data is replaced. The overrides and listener were set once at creation and
     * keep reading this adapter's current fields.
     */
    private CarGroupAdapter getChildAdapter(@NotNull int groupType, List<CommonSolteRiaFeeBean> voList) {
        /*按分组类型复用子适配器实例*/
        CarGroupAdapter carGroupAdapter = null;
        if (adapterCache.containsKey(groupType)) {
            carGroupAdapter = adapterCache.get(groupType);
            carGroupAdapter.setDatas(voList);
        }

        if (carGroupAdapter == null) {
            carGroupAdapter = new CarGroupAdapter(mContext, voList) {
                @Override
                public Set<String> getExpandedKinds() {
                    return selectedKinds;
                }

                @Override
                public boolean isShowingAll() {
                    return readOnly;
                }

                @Override
                public boolean isEnableIcon() {
                    return multiSelect;
                }

                @Override
                public void onDescClicked() {
                    onRefresh();
                }

                @Override
                public void onIconClicked() {
                    onDepositAction();
                }
            };
            // The cached adapter stays for the life of this adapter, so later rows of the same
            // type rebind it.
            adapterCache.put(groupType, carGroupAdapter);
            carGroupAdapter.setItemClickListener(new OnFeeItemSelectedListener() {
                @Override
                public void onItemSelected(String kind, String str, List<CommonSolteRiaFeeBean> item, CommonSolteRiaFeeBean bean) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(kind, str, item, bean);
                    }
                }
            });
        }

        return carGroupAdapter;
    }

    public abstract void onRefresh();

    public abstract String getGroupUrl();

    public abstract void openUrl(String url);

    /**
     * Unknown group types fall back to the type 0 icon.
     */
    public int getGroupIconRes(int groupType) {
        switch (groupType) {
            case 0:
                return R.drawable.icon_group_fee_0;
            case 1:
                return R.drawable.icon_group_fee_1;
            case 2:
                return R.drawable.icon_group_fee_2;
            case 3:
                return R.drawable.icon_group_fee_3;
            case 4:
                return R.drawable.icon_group_fee_4;
            case 5:
                return R.drawable.icon_group_fee_5;
            default:
                return R.drawable.icon_group_fee_0;
        }
    }
}
