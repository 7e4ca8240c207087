package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;

/**
 * 描述	      封装通用的ViewHold
 *
 */
@Deprecated
public class CommonViewHolder {
    /**
     * SparseArray比HashMap更省内存，在某些条件下性能更好，只是因为它避免了对key的自动装箱，他内部则是通过两个数组来进行数据存储的，
     * 一个存储Key,另外一个存储value，为了优化性能，它内部对数据还采取了压缩的方式表示稀疏数组的数据，从而节约内存空间我们从源码中可以看到key和value分别是用数组表示：
     * private int[] mKeys; private Object[] mValues;
     */
    private SparseArray<View> mViews = new SparseArray<View>();
    private View mConvertView;
    private int position;
    public Context mContext;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mConvertView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(layoutId, parent, false);
        // setTag
        mConvertView.setTag(this);
        this.mContext = context;
        this.position = position;
    }

    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static CommonViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // Assumes every non-null convertView was made by this class; any other tag causes a
        // ClassCastException.
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 通过viewID获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // Caches lookups by id, so each findViewById runs once per holder; an id that is not found
        // is also cached as null.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置imageView图片
     *
     * @param viewId
     * @param resId
     */
    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * 设置控件文本
     *
     * @param viewId
     * @param value
     */
    public void setText(int viewId, String value) {
        // A null or empty string clears the text, so a recycled row does not keep the earlier text.
        if (!CheckLogicUtil.isEmpty(value))
            ((TextView) getView(viewId)).setText(value);
        else
            ((TextView) getView(viewId)).setText("");
    }

    /**
     * 设置文本颜色
     *
     * @param viewId
     * @param value
     */
    public void setTextColor(int viewId, int value) {
        ((TextView) getView(viewId)).setTextColor(value);
    }

    /**
     * 设置控件文本
     *
     * @param viewId
     * @param value
     */
    public void setText(int viewId, SpannableString value) {
        // A null span leaves the previous text unchanged.
        if (value == null)
            return;
        ((TextView) getView(viewId)).setText(value);
    }

    /**
     * 设置控件文本
     *
     * @param viewId
     * @param value
     */
    public void setText(int viewId, int value) {
        ((TextView) getView(viewId)).setText(value);
    }
}
