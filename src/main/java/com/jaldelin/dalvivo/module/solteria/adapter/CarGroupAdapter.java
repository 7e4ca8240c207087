/*
 * Binds one fee row of a CommonSolteRiaFeeBean list into the confirm_new_car_price_item layout,
 * choosing per row which of icon, right description, jump arrow, value, memo, title and the two
 * child lists are visible, and how the value is coloured. Expansion, show-all mode and icon
 * enabling come from abstract methods that the subclass implements, and they are queried again on
 * every bind and inside the click handlers, so they must reflect current state whenever rows are
 * bound or tapped. Child rows go either into a fresh ShowAllChildAdapter or into a per-kind cached
 * ConfirmNewItemChildAdapter from getChildAdapter. Both forward child selections to the listener
 * from setItemClickListener, tagged with the parent row's kind.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.common.TypefaceHolder;
import common.StringUtils;
import app.common.DebouncedClickListener2;
import app.common2.StringUtil;

/**
 * Fee rows for the new-car price layout. Unlike SolteRiaFeeAdapter, expanded kinds, show-all and
 * icon enabling are read from the subclass on every bind.
 */
public abstract class CarGroupAdapter extends RecycleViewCommonAdapter<CommonSolteRiaFeeBean> {
    /**
     * Per-kind cache filled only by getChildAdapter; every row of the same kind gets the same
     * adapter instance, holding the list from whichever row of that kind was bound last.
     */
    HashMap<String, ConfirmNewItemChildAdapter> childAdapters = new HashMap<>();


    /**
     * Called from the right-description click handler of every row, whatever the row's kind or
     * which text is shown there.
     */
    public abstract void onDescClicked();

    // 状态来源抽象方法

    public abstract Set<String> getExpandedKinds();

    /**
     * When true it overrides per-kind expansion (isExpanded becomes false), hides every jump arrow
     * and makes taps on item_jump_ll do nothing.
     */
    public abstract boolean isShowingAll();

    public CarGroupAdapter(Context context, List<CommonSolteRiaFeeBean> list) {
        super(context, R.layout.confirm_new_car_price_item, list);
    }

    /**
     * Chooses between two icon rules: true shows the icon for rows with a non-empty url and opens
     * that url; false shows it only for kind "0007" and calls onIconClicked.
     */
    public abstract boolean isEnableIcon();

    public abstract void onIconClicked();


    /**
     * May stay null; every use below checks for null before forwarding.
     */
    private OnFeeItemSelectedListener itemClickListener;

    public void setItemClickListener(OnFeeItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommonSolteRiaFeeBean item, final int position) {
        holder.setText(R.id.item_name, item.getName());
        // Cast to int; the result is only compared with zero, to decide jump visibility and the
        // value colour.
        int recommendCountInt = (int) StringUtils.parseNumber(item.getRecommendCount());

        String recommendVal = item.getRecommendVal();
        final String kind = item.getKind();

        // 判断当前kind是否处于展开状态
        boolean isExpanded = getExpandedKinds().contains(kind) && !isShowingAll();
        boolean showAll = isExpanded;

        // kind must be non-null, since equals and the switches below are called on it.
        boolean showIcon = kind.equals("0007"); // 显示icon的情况 1.0007 2.启用icon且有url

        final String url = item.getUrl();

        // 处理icon点击
        holder.setVisible(R.id.item_icon, this.isEnableIcon() && !StringUtils.isEmpty(url) || (!this.isEnableIcon() && showIcon));
        holder.setOnClickListener(R.id.item_icon, new DebouncedClickListener2() {
            @Override

            public void onNoDoubleClick(View v) {
                // The condition is read again at tap time, so if the subclass changed isEnableIcon
                // after binding, the tap follows the new value.
                if (isEnableIcon() && !StringUtils.isEmpty(url)) {
                    ViewUtil.openUrl(url);
                } else if (!isEnableIcon() && showIcon) {
                    onIconClicked();
                }
            }
        });

        String endMemo = item.getEndMemo();
        String regionText = item.getDesc();
        // & binds tighter than ||, so the text shows when the region text is present, or when the
        // end memo is present and the kind is "0007". For example, an end memo on kind "0003" with
        // no region text stays hidden.
        holder.setVisible(R.id.item_right_desc, !StringUtils.isEmpty(endMemo) & showIcon || !StringUtils.isEmpty(regionText));
        Drawable zfbDrawable = ResourceUtils.getCompoundDrawables(R.drawable.icon_zfb, 33, 30);
        Drawable icon_right_1677ff = ResourceUtils.getCompoundDrawables(R.drawable.icon_right_1677ff, 18, 18);

        if (!StringUtils.isEmpty(regionText)) {
            holder.setText(R.id.item_right_desc, regionText);
            holder.setCompoundDrawables(R.id.item_right_desc, zfbDrawable, null, icon_right_1677ff, null);
            holder.setEnable(R.id.item_right_desc, true);
        } else if (!StringUtils.isEmpty(endMemo)) {
            holder.setText(R.id.item_right_desc, endMemo);
            holder.setCompoundDrawables(R.id.item_right_desc, zfbDrawable, null, null, null);
            holder.setEnable(R.id.item_right_desc, false);
        }
        holder.setOnClickListener(R.id.item_right_desc, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onDescClicked();
            }
        });

        boolean hasJumpUrl = !StringUtil.isEmpty(url);
        // Jump arrow: hidden for expanded rows, kind "0007" and show-all mode; otherwise shown
        // when the recommend count is above zero or a url exists. Logged-out rows of kinds
        // 0004/0005/0008 are forced visible below.
        if (showAll || showIcon) { // 如果当前项被全部展开（showAll）或者是使用 icon 显示的项（showIcon），就不显示 jump 按钮。
            holder.setVisible(R.id.item_jump, false);
        } else {

            if (isShowingAll()) {
                holder.setVisible(R.id.item_jump, false);
            } else {


                // Unlike SolteRiaFeeAdapter, kinds 0004 and 0005 are not excluded here.
                holder.setVisible(R.id.item_jump, (recommendCountInt > 0 || hasJumpUrl)); // recommendCountInt大于0或有url时显示jump

            }
        }
        // The value is hidden on expanded rows, where the full child list takes its place.
        holder.setText(R.id.item_value, ViewUtil.changeStrMoneyBuilder(item.getValue(), null, -1, 12, true));
        holder.setVisible(R.id.item_value, !showAll);
        switch (kind) {
            case "0003":
            case "0006":
                if (recommendVal.equals("-1")) {
                    holder.setTextColorRes(R.id.item_value, R.color.n999999);
                    holder.setTypeface(TypefaceHolder.fzLtHjw, R.id.item_value);
                } else {
                    holder.setTextColorRes(R.id.item_value, R.color.c333333);
                    holder.setTypeface(TypefaceHolder.fzLtZhjw, R.id.item_value);
                }
                break;
            case "0004":
            case "0005":
            case "0008":
                // Precedence reads (show-all && recommendVal "-1") || logged out, so recommendVal
                // is dereferenced only in show-all mode. A logged-out user always gets the greyed
                // value plus a visible jump arrow, which lets the tap reach the login check.
                if (isShowingAll() && recommendVal.equals("-1") || !ViewUtil.checkLogin()) {
                    holder.setTextColorRes(R.id.item_value, R.color.n999999);
                    holder.setTypeface(TypefaceHolder.fzLtHjw, R.id.item_value);
                    if (!ViewUtil.checkLogin()) { //  未登录显示jump
                        holder.setVisible(R.id.item_jump, true);
                    }
                } else {
                    if (recommendCountInt > 0) {
                        holder.setTextColorRes(R.id.item_value, R.color.nFF3000);
                        holder.setTypeface(TypefaceHolder.fzLtZhjw, R.id.item_value);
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
                holder.setTypeface(TypefaceHolder.fzLtZhjw, R.id.item_value);

                break;
        }
        String startMemo = item.getStartMemo();
        final boolean hasDesc = !StringUtil.isEmpty(startMemo);
        holder.setVisible(R.id.item_des, hasDesc);
        holder.setText(R.id.item_des, startMemo);


        String title = item.getTitle();
        holder.setText(R.id.item_title, title);
        holder.setVisible(R.id.item_title, !StringUtil.isEmpty(title));

        boolean hasDefaultNode = false;
        // item.getNode() must be non-null. Kind "0005" never sets the flag, so its compact child
        // list is never shown.
        for (CommonSolteRiaFeeBean child : item.getNode()) {
            if (child.getDefaultFlag() == 1 && !kind.equals("0005")) {
                hasDefaultNode = true;
                break;
            }
        }
        holder.setVisible(R.id.item_child_rec, hasDefaultNode && !showAll);
        holder.setVisible(R.id.item_child_rec_show_all, showAll);
        // The show-all list gets a new adapter and layout manager on every bind, while the compact
        // list reuses the per-kind cached adapter but still gets a new layout manager.
        if (showAll) {
            RecyclerView child = (RecyclerView) holder.getView(R.id.item_child_rec_show_all);
            child.setLayoutManager(new LinearLayoutManager(mContext));
            ShowAllChildAdapter adapter = new ShowAllChildAdapter(mContext, item.getNode());
            adapter.setClickListener(new OnFeeItemSelectedListener() {
                @Override
                public void onItemSelected(String type, String k, List<CommonSolteRiaFeeBean> l, CommonSolteRiaFeeBean sb) {
                    if (itemClickListener != null) {
                        // Forwards the parent row's kind instead of the child's type and drops the
                        // list argument, so the receiver sees which group a child came from.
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

                // Kind "0002" ignores the tap. Kinds 0004/0005/0008 stop when checkLoginAndJump
                // returns true and otherwise fall through to the default checks.
                switch (kind) {
                    case "0002":
                        break;
                    case "0004":
                    case "0005":
                    case "0008":
                        if (ViewUtil.checkLoginAndJump(null)) { //  没登录去登录
                            return;
                        }
                        // 已登录时继续执行默认逻辑
                    default:

                        if (showAll || isShowingAll()) {
                            return;
                        }
                        // 0 is View.VISIBLE, so the tap acts only when the arrow set up above is
                        // visible; hiding the arrow is what disables the action.
                        if (holder.getView(R.id.item_jump).getVisibility() != 0) {
                            return;
                        }
                        if (itemClickListener != null) {
                            // position is captured at bind time, so this reads whatever mDatas
                            // holds at that index when tapped.
                            CommonSolteRiaFeeBean newFeeBean = mDatas.get(position);
                            itemClickListener.onItemSelected(newFeeBean.getKind(), null, newFeeBean.getNode(), item);
                        }
                        break;
                }
            }
        });
        // Runs last so that it overrides the child-list visibility set earlier; moving it above
        // would let those calls show lists for kinds "0002" and "0004".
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
     * Returns the cached adapter for kind after replacing its data with list, or creates, caches
     * and returns a new one. Entries are never removed, so the cache grows by one per distinct
     * kind.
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
