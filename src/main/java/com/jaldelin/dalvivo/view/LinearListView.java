/*
 * Lays out every item of a ListDataSource as a child of a vertical LinearLayout, without scrolling
 * or recycling, and reports child clicks through OnItemClickListener with the position and the
 * item. setAdapter fixes the orientation and builds the children through refreshViews. updateViews
 * rebinds existing children in place when the count matches and rebuilds otherwise, and updateItem
 * rebinds a single child. Each child's tag holds its position, which onClick uses to fetch the
 * item from the adapter.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callback.ListDataSource;

public class LinearListView extends LinearLayout implements View.OnClickListener {

    /**
     * item分割线间距
     */
    public final int itemSpacing;
    public ListDataSource adapter;

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearListView);
        // Attribute index 0 is read as a pixel dimension and truncated to int. It is 0 when
        // absent, which means no spacing.
        itemSpacing = (int) typedArray.getDimension(0, 0f);

        typedArray.recycle();//typedArray使用完成之后一定要回收
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, Object item);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 重新布局所有view
     */
    public final void refreshViews(){
        // With no adapter or no items the existing children are cleared and nothing is added.
        if(adapter==null || adapter.getCount() == 0){
            removeAllViews();
            return;
        }
        // Every call discards all children and asks the adapter for fresh views with a null
        // convertView.
        int count = adapter.getCount();
        removeAllViews();
        for (int i=0;i<count;i++){
            View view = adapter.getView(i,null,this);
            // onClick reads this index back to find the item.
            view.setTag(i);
            view.setOnClickListener(this);
            this.addView(view);

            // Spacing goes as a bottom margin on every item except the last. For example, three
            // items with 8px spacing get margins on the first two only. After addView,
            // LinearLayout gives the child LinearLayout.LayoutParams, which are margin params, so
            // the cast holds.
            if(i!=(count-1)){
                if(itemSpacing>0){
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.bottomMargin = itemSpacing;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Expects setAdapter to have run. Rebinding in place relies on the adapter updating
     * convertView, and tags and click listeners from the last refreshViews stay. requestLayout is
     * posted so it runs after the current pass.
     */
    public void updateViews(){
        //数量一致
        if(adapter.getCount() == getChildCount()){
            for (int i=0;i<adapter.getCount();i++){
                //复用
                View convertView = getChildAt(i);
                adapter.getView(i,convertView,this);
            }
        }else{
            refreshViews();
        }
        this.post(this::requestLayout);
        //更新View
    }
    /**
     * 即时更新某个Item
     */
    public void updateItem(int position) {
        // Only the existing child is rebound, and the view the adapter returns is not added.
        // getChildAt yields null for a position with no child.
        View convertView = getChildAt(position);
        adapter.getView(position,convertView,this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag set in refreshViews gives the position, and the listener receives
            // adapter.getItem for it. The click is passed to analytics tracking whether or not a
            // listener is set.
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(position, v, adapter.getItem(position));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forces vertical orientation and rebuilds all children at once from the new adapter.
     */
    public  void  setAdapter(ListDataSource adapter){
        setOrientation(VERTICAL);
        setAnimationCacheEnabled(true);
        this.adapter = adapter;
        refreshViews();
    }

}
