/*
 * Binds each nested fee package to a row showing its name, content text and optional price text,
 * plus an icon for its selected state. Tapping a row flips that item's own selected flag, redraws
 * the list and reports the new state and the item's node id to onItemSelected, which subclasses
 * implement. Items are toggled one by one, so several can be selected at once.
 */
package app.common.base.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;

import java.util.List;

/**
 * 费用项下嵌套的子费用（套餐）列表：可多选，点一项切换它的选中，回调 onItemSelected；
 * 不可选时点击不改变选中
 */
public abstract class NestedFeeAdapter extends RecycleViewCommonAdapter<TimeDivisionFreeList> {
    /**
     * Read when a row is tapped, not when it is bound, so changing it also affects rows already on
     * screen.
     */
    public boolean selectable = true;

    public NestedFeeAdapter(List<TimeDivisionFreeList> datas, Context context) {
        super(context, R.layout.fs_baoxian_price_item_old, datas);
    }

    @Override
    public void convert(ViewHolder holder, final TimeDivisionFreeList item, int position) {
        holder.setText(R.id.tv_FeeTitle, item.getName());
        holder.setText(R.id.tv_FeeContent, item.getContentDesc());
        String priceDesc = item.getPriceDesc();
        holder.setText(R.id.tv_FeeDesc, priceDesc);
        // A null or empty price text hides that line instead of leaving a blank gap.
        holder.setVisible(R.id.tv_FeeDesc, !TextUtils.isEmpty(priceDesc));
        holder.setBackgroundRes(R.id.img_selectFreeBtn,
                item.isSelected() ? R.drawable.btn_fs_baoxian_selected : R.drawable.btn_fs_baoxian_unselected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While not selectable, a tap neither changes the item nor calls onItemSelected.
                if (!selectable) {
                    return;
                }
                item.setSelected(!item.isSelected());
                // Redraws before the callback, so the icon already matches the new state when the
                // subclass reacts.
                notifyDataSetChanged();
                onItemSelected(item.isSelected(), item.getNodeId());
            }
        });
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * @param selected 该项是否选中
     * @param pkgId    该项的 id
     */
    public abstract void onItemSelected(boolean selected, String pkgId);
}
