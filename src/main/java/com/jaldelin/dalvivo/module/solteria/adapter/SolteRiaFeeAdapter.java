/*
 * Binds fee rows into the confirm_old_car_price_item layout with the same row logic as the new-car
 * adapter, but keeps icon enabling, expanded kinds and show-all mode in fields set through
 * setEnableIcon, addExpandedKind and setShowingAll. Only setShowingAll re-binds rows itself. A
 * selection flag shared by all rows lives behind the abstract getSelectedType and setSelectedType
 * and is toggled from the description box. For kind "0002" the start memo becomes clickable text
 * from buildClickableText, whose static cache is shared by all adapter instances, and tapping its
 * last segment fires the same listener call as a jump tap. Child rows flow through
 * ShowAllChildAdapter or the per-kind cached ConfirmNewItemChildAdapter, which forward selections
 * tagged with the parent kind.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.common.TypefaceHolder;
import common.StringUtils;
import app.common.DebouncedClickListener2;
import app.common2.StringUtil;

public abstract class SolteRiaFeeAdapter extends RecycleViewCommonAdapter<CommonSolteRiaFeeBean> {
    /**
     * Per-kind child adapter cache; rows of the same kind share one instance, which holds the list
     * of the row bound last.
     */
    HashMap<String, ConfirmNewItemChildAdapter> childAdapters = new HashMap<>();


    /**
     * A single value for the whole adapter; 1 means selected, so every row's checkbox shows the
     * same state.
     */
    public abstract int getSelectedType();

    /**
     * Called with 0 or 1 by the description-box tap. The checkbox reflects the new value only on
     * the next bind, and this class does not trigger one after the call.
     */
    public abstract void setSelectedType(int type);

    public SolteRiaFeeAdapter(Context context, List<CommonSolteRiaFeeBean> list) {
        super(context, R.layout.confirm_old_car_price_item, list);
    }

    //默认不显示icon
    private boolean enableIcon = false;

    /**
     * Takes effect on the next bind; there is no notifyDataSetChanged here.
     */
    public void setEnableIcon(boolean enableIcon) {
        this.enableIcon = enableIcon;
    }

    public abstract void onIconClicked();


    /**
     * Static, so entries outlive adapter instances and are shared by all of them. Each cached span
     * keeps the bean and listener that were passed when it was built (kept in linkOwners), so it
     * is reused only for that bean and listener.
     */
    public static HashMap<String, SpannableStringBuilder> linkCache = new HashMap<>();
    /**
     * Same keys as linkCache; each value is {bean, listener} as passed when that entry was built,
     * compared by reference before reuse.
     */
    private static final HashMap<String, Object[]> linkOwners = new HashMap<>();

    // 以@分隔文本，最后一段可点击；结果按原文本缓存，仅同一条目和监听复用
    public static SpannableStringBuilder buildClickableText(String str, final CommonSolteRiaFeeBean parentBean, final OnFeeItemSelectedListener listener) {
        SpannableStringBuilder builder = null;
        // A null or empty str returns null without touching either map.
        if (!StringUtil.isEmpty(str)) {
            Object[] owner = linkOwners.get(str);
            // Reuse needs the very same bean and listener objects. An equal-looking but new bean,
            // or a changed listener, rebuilds the text and overwrites both entries.
            if (linkCache.containsKey(str) && owner[0] == parentBean && owner[1] == listener) {
                builder = linkCache.get(str);
            } else {
                builder = new SpannableStringBuilder();
                // Each non-empty segment is appended, with a space before every segment after the
                // first, and only the last segment carries the span. For example "a@b@c" gives "a
                // b c" with "c" clickable, and an empty last segment leaves no clickable part.
                List<String> items = StringUtils.split(str, "@");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull @NotNull View widget) {
                        if (null != listener) {
                            // Uses the bean's kind and node, the same arguments a jump tap passes,
                            // so the link opens the row's detail.
                            listener.onItemSelected(parentBean.getKind(), null, parentBean.getNode(), parentBean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours the link with a resource colour and removes the default
                        // underline.
                        ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                        ds.setUnderlineText(false);
                    }
                };

                for (int i = 0; i < items.size(); i++) {
                    String item = items.get(i);
                    if (!TextUtils.isEmpty(item)) {
                        if (i > 0) {
                            builder.append(" ");
                        }
                        boolean last = i == items.size() - 1;
                        int insertPosition = builder.length();
                        builder.append(item);
                        if (last) {
                            builder.setSpan(clickableSpan, insertPosition, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                linkCache.put(str, builder);
                linkOwners.put(str, new Object[]{parentBean, listener});

            }
        }
        return builder;
    }


    // 维护展开状态的kind集合
    private Set<String> expandedKinds = new HashSet<>();

    // 添加展开的kind
    public void addExpandedKind(String kind) {
        // Empty kinds are ignored and kinds are never removed. There is no re-bind here, so the
        // change shows on the next bind.
        if (!StringUtils.isEmpty(kind)) {
            expandedKinds.add(kind);
        }
    }

    private boolean showingAll = false;

    public void setShowingAll(boolean showingAll) {
        this.showingAll = showingAll;
        // Re-binds every row, since show-all mode changes expansion, jump arrows and value
        // colours.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnFeeItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnFeeItemSelectedListener itemClickListener;

    @Override
    public void convert(ViewHolder holder, final CommonSolteRiaFeeBean item, final int position) {
        holder.setText(R.id.item_name, item.getName());
        int recommendCountInt = (int) StringUtils.parseNumber(item.getRecommendCount());

        String recommendVal = item.getRecommendVal();
        final String kind = item.getKind();

        // 判断当前kind是否处于展开状态
        boolean isExpanded = expandedKinds.contains(kind) && !showingAll;
        // True only when the kind was added through addExpandedKind and show-all mode is off.
        boolean showAll = isExpanded && !showingAll;

        boolean showIcon = kind.equals("0007"); // 显示icon的情况 1.0007 2.启用icon且有url

        final String url = item.getUrl();

        // 处理icon点击
        holder.setVisible(R.id.item_icon, this.enableIcon && !StringUtils.isEmpty(url) || (!this.enableIcon && showIcon));
        holder.setOnClickListener(R.id.item_icon, new DebouncedClickListener2() {
            @Override

            public void onNoDoubleClick(View v) {
                if (SolteRiaFeeAdapter.this.enableIcon && !StringUtils.isEmpty(url)) {
                    ViewUtil.openUrl(url);
                } else if (!SolteRiaFeeAdapter.this.enableIcon && showIcon) {
                    onIconClicked();
                }
            }
        });
        // Read once per bind, so a toggle shows on the checkbox only after the row is bound again.
        boolean isSelected = getSelectedType() == 1;
        holder.setChecked(R.id.car_type_item_chose, isSelected);
        holder.setOnClickListener(R.id.item_desc_cl, new DebouncedClickListener2() { // 点击切换选中状态
            @Override
            public void onNoDoubleClick(View v) {
                setSelectedType(getSelectedType() == 1 ? 0 : 1);
            }
        });
        holder.setText(R.id.item_right_desc, item.getDesc());
        // The description box, and with it the selection toggle, appears only for kind "0007" rows
        // with a non-empty desc.
        holder.setVisible(R.id.item_desc_cl, !StringUtils.isEmpty(item.getDesc()) && showIcon);
        holder.setBackgroundRes(R.id.item_desc_cl, isSelected ? R.drawable.bg_faf7ff_stroe_801688ff_4_corner : R.drawable.bg_e0e0e0_ffffff_corner_4);


        holder.setText(R.id.item_value, ViewUtil.changeStrMoneyBuilder(item.getValue(), null, -1, 12, true));
        holder.setVisible(R.id.item_value, !showAll);
        // Sets the default typeface before the switch, because reused holders may carry fzLtHjw
        // from an earlier bind; branches that only set a colour keep this one.
        holder.setTypeface(TypefaceHolder.fzLtZhjw, R.id.item_value);

        switch (kind) {
            case "0003":
            case "0006":
                if (recommendVal.equals("-1")) {
                    holder.setTextColorRes(R.id.item_value, R.color.n999999);
                    holder.setTypeface(TypefaceHolder.fzLtHjw, R.id.item_value);
                } else {
                    holder.setTextColorRes(R.id.item_value, R.color.c333333);

                }
                break;
            case "0004":
            case "0005":
            case "0008":
                // Greyed only in show-all mode with recommendVal "-1"; otherwise the recommend
                // count picks the highlight or the grey style. Login state plays no part here.
                if (showingAll && recommendVal.equals("-1")) {
                    holder.setTextColorRes(R.id.item_value, R.color.n999999);
                    holder.setTypeface(TypefaceHolder.fzLtHjw, R.id.item_value);

                } else {
                    if (recommendCountInt > 0) {
                        holder.setTextColorRes(R.id.item_value, R.color.nFF3000);

                    } else {
                        holder.setTextColorRes(R.id.item_value, R.color.n999999);
                        holder.setTypeface(TypefaceHolder.fzLtHjw, R.id.item_value);

                    }
                }
                break;
            case "0009":
                holder.setTextColorRes(R.id.item_value, R.color.nFF3000);
                holder.setTypeface(TypefaceHolder.fzLtZhjw, R.id.item_value);

                break;
            default:
                holder.setTextColorRes(R.id.item_value, R.color.c333333);
                break;
        }

        boolean hasJumpUrl = !StringUtil.isEmpty(url);
        if (showAll || showIcon) { // 如果当前项被全部展开（showAll）或者是使用 icon 显示的项（showIcon），就不显示 jump 按钮。
            holder.setVisible(R.id.item_jump, false);
        } else {

            if (showingAll) {
                holder.setVisible(R.id.item_jump, false);
            } else {
                // showingAll 为 false 时根据不同类型决定是否显示 jump

                if (!"0004".equals(kind) && !"0005".equals(kind)) {

                    holder.setVisible(R.id.item_jump, (recommendCountInt > 0 || hasJumpUrl)); // recommendCountInt大于0或有url时显示jump
                } else { // 0004、0005 不显示jump

                    holder.setVisible(R.id.item_jump, false);
                }
            }
        }


        String des = item.getStartMemo();
        final boolean hasDesc = !StringUtil.isEmpty(des);
        holder.setVisible(R.id.item_des, hasDesc);
        TextView tv = (TextView) holder.getView(R.id.item_des);
        // Only kind "0002" with a start memo gets clickable text, built for the listener current
        // at bind time. The movement method is set on every row so that the span receives taps.
        if (hasDesc && kind.equals("0002")) { // 0002 处理富文本
            SpannableStringBuilder spannableStringBuilder = buildClickableText(des, item, itemClickListener);
            holder.setText(R.id.item_des, spannableStringBuilder);
        } else {
            holder.setText(R.id.item_des, des);
        }
        tv.setMovementMethod(LinkMovementMethod.getInstance());


        String title = item.getTitle();
        holder.setText(R.id.item_title, title);
        holder.setVisible(R.id.item_title, !StringUtil.isEmpty(title));

        boolean hasDefaultNode = false;
        for (CommonSolteRiaFeeBean child : item.getNode()) {
            if (child.getDefaultFlag() == 1 && !kind.equals("0005")) {
                hasDefaultNode = true;
                break;
            }
        }
        holder.setVisible(R.id.item_child_rec, hasDefaultNode && !showAll);
        holder.setVisible(R.id.item_child_rec_show_all, showAll);
        if (showAll) {
            RecyclerView child = (RecyclerView) holder.getView(R.id.item_child_rec_show_all);
            child.setLayoutManager(new LinearLayoutManager(mContext));
            ShowAllChildAdapter adapter = new ShowAllChildAdapter(mContext, item.getNode());
            adapter.setClickListener(new OnFeeItemSelectedListener() {
                @Override
                public void onItemSelected(String type, String k, List<CommonSolteRiaFeeBean> l, CommonSolteRiaFeeBean sb) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(kind, k, null, sb);
                    }
                }
            });
            child.setAdapter(adapter);
        } else {
            RecyclerView child = (RecyclerView) holder.getView(R.id.item_child_rec);
            child.setLayoutManager(new LinearLayoutManager(mContext));
            ConfirmNewItemChildAdapter adapter = getChildAdapter(kind, item.getNode());
            adapter.setClickListener(new OnFeeItemSelectedListener() {
                @Override
                public void onItemSelected(String type, String k, List<CommonSolteRiaFeeBean> l, CommonSolteRiaFeeBean sb) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(kind, k, null, sb);
                    }
                }
            });
            child.setAdapter(adapter);
        }

        // 点击跳转详情
        holder.setOnClickListener(R.id.item_jump_ll, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {

                // Kind "0002" ignores jump taps; its detail action runs through the clickable memo
                // instead.
                if (kind.equals("0002")) {
                    return;
                }

                if (showAll || showingAll) {
                    return;
                }
                // 0 is View.VISIBLE; the tap acts only when the arrow is visible, which ties the
                // action to the visibility rules above.
                if (holder.getView(R.id.item_jump).getVisibility() != 0) {
                    return;
                }
                if (itemClickListener != null) {
                    // position is fixed at bind time, so this reads whatever mDatas holds at that
                    // index when tapped.
                    CommonSolteRiaFeeBean newFeeBean = mDatas.get(position);
                    itemClickListener.onItemSelected(newFeeBean.getKind(), null, newFeeBean.getNode(), item);
                }
            }
        });
        // Must stay after the earlier child-list calls, because it overrides them to hide both
        // lists for kinds "0002" and "0004".
        switch (kind) {
            case "0002":
                holder.setVisible(R.id.item_child_rec, false);
                holder.setVisible(R.id.item_child_rec_show_all, false);
                break;
            case "0004": // 不显示子列表
                holder.setVisible(R.id.item_child_rec, false);
                holder.setVisible(R.id.item_child_rec_show_all, false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the cached adapter for kind with its data replaced by list, or creates and caches a
     * new one; entries are never removed.
     */
    public final ConfirmNewItemChildAdapter getChildAdapter(@NotNull String kind, List<CommonSolteRiaFeeBean> list) {
        ConfirmNewItemChildAdapter childAdapter = null;
        if (childAdapters.containsKey(kind)) {
            childAdapter = childAdapters.get(kind);
            childAdapter.setDatas(list);
        }

        if (childAdapter == null) {
            childAdapter = new ConfirmNewItemChildAdapter(mContext, list);
            childAdapters.put(kind, childAdapter);
        }
        return childAdapter;
    }
}
