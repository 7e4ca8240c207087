/*
 * Fills a list of name/value rows from ValueBean items, one row per entry, in list order.
 * getCount, getItem and getItemId read straight from the beans list, so the list passed to the
 * constructor is the adapter's data. getView inflates the row layout only when no recycled view is
 * given. It caches the three child views in a holder stored as the view's tag, then fills them
 * from the bean at that position. The highlighted field picks one of two colour resources, and
 * that colour applies to every value text in the list.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ValueBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;

import java.util.List;

/**
 * 金额详情
 */

public class AmountDetailAdapter extends BaseAdapter {
    public BaseActivity activity;
    public LayoutInflater inflater;
    public List<ValueBean> beans;

    // 0 默认 灰色   1 高量 粉色
    public int highlighted = 0;

    /**
     * Lets the caller choose the value colour: 0 selects n919191, and any other number, not just
     * 1, selects nf26050.
     */
    public AmountDetailAdapter(BaseActivity activity, List<ValueBean> beans, int highlighted) {
        this.activity = activity;
        inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        this.beans = beans;
        this.highlighted = highlighted;
    }

    /**
     * Leaves highlighted at 0, so every value is drawn in the n919191 colour.
     */
    public AmountDetailAdapter(BaseActivity activity, List<ValueBean> beans) {
        this.activity = activity;
        inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AmountDetailViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the list attaches the
            // returned view.
            convertView = inflater.inflate(R.layout.adapter_amout_detail, null);
            holder = new AmountDetailViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.amout_detail_name);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.amout_detail_value);
            holder.iconView = (ImageView) convertView.findViewById(R.id.amout_detail_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (AmountDetailViewHolder) convertView.getTag();
        }
        ValueBean valueBean = beans.get(position);
        if (valueBean != null) {
            holder.nameView.setText(valueBean.getName());
            holder.valueView.setText(valueBean.getValue());
            holder.valueView.setTextColor(AndroidUtils.getColor(highlighted == 0 ? R.color.n919191 : R.color.nf26050));
            // The icon is visible only when the bean's URL is non-empty and is otherwise GONE,
            // taking no space; the URL itself is not used here.
            holder.iconView.setVisibility(!CheckLogicUtil.isEmpty(valueBean.getUrl()) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the row's child views so a recycled row skips the findViewById lookups.
     */
    public class AmountDetailViewHolder {
        public TextView nameView, valueView;
        public ImageView iconView;
    }

}
