/*
 * Shows a list of bill fee rows, each with a name on the left and a value on the right, taken from
 * RentDetailInfoNew items. Rows are recycled: a new layout is inflated only when no convertView is
 * offered, and its ViewHolder is stored in the view's tag and read back on reuse. Because a reused
 * row still shows its earlier item, every branch of getView writes both text views, including for
 * null items and empty fields.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.RentDetailInfoNew;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * 账单费用列表
 */
public class BillFreeAdapter extends BaseMyAdapter<RentDetailInfoNew> {

    /**
     * Keeps its own copy of the context passed to the superclass constructor.
     */
    public Context context;

    public BillFreeAdapter(Context context, List<RentDetailInfoNew> originList) {
        super(context, originList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // against the list.
            convertView = getLayoutInflater().inflate(R.layout.adapter_whole_rent_bill_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The tag always holds the ViewHolder set when this view was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RentDetailInfoNew info = getOriginList().get(position);
        // A null entry clears the row, so a recycled view does not keep the text of whatever
        // item it showed last.
        if (info == null) {
            viewHolder.tvFreeTypeName.setText("");
            viewHolder.tvFree.setText("");
            return convertView;
        }
        // Empty names and values are cleared, so recycled rows do not keep stale text.
        if (!TextUtils.isEmpty(info.getName())) {
            viewHolder.tvFreeTypeName.setText(info.getName());
        } else {
            viewHolder.tvFreeTypeName.setText("");
        }
        if (!TextUtils.isEmpty(info.getValue())) {
            // The value is shown with one trailing space, so "12.00" displays as "12.00 ".
            viewHolder.tvFree.setText(info.getValue() + " ");
        } else {
            viewHolder.tvFree.setText("");
        }
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_FreeTypeName)
        public TypefaceTextView tvFreeTypeName;
        @BindView(R.id.img_tips)
        public ImageView imgTips;
        @BindView(R.id.tv_free)
        public TypefaceTextView tvFree;

        public ViewHolder(View view) {
            // Fills the @BindView fields from the row view; it throws if any of the three ids is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
