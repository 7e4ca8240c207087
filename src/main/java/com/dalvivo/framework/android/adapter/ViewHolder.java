/*
 * RecyclerView holder whose itemView also serves as convertView. getView finds a child by id with
 * findViewById once and keeps it in a SparseArray. Each setter fetches its view that way, casts it
 * to the widget type it needs, applies one change and returns this, so calls can be chained. Image
 * loading is handed to GlideUtils, and colors and strings resolve through the stored Context.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.GlideUtils;

/**
 * 通用的 ViewHolder：按 id 缓存条目（或页面）里的 View，并提供按 id 设置内容的方法
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id. It lives as long as the holder, so a recycled row reuses lookups
     * made for earlier items.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    /**
     * Used for resources, string formatting and Glide. It is passed in, not read from itemView.
     */
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout parameters and RecyclerView
        // attaches the view later.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    /** 按 id 取 View，取过的会缓存 */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not in the layout yields null, and the setters below then throw
            // NullPointerException. A stored null reads back as null, so that id is searched again
            // on each call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The target type comes from the caller's assignment. A wrong widget type fails with
        // ClassCastException at the call site, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, int stringRes, Object... formatArgs) {
        TextView tv = getView(viewId);
        // formatArgs fill the string resource's format specifiers. For example, "%1$d km" with 5
        // gives "5 km".
        tv.setText(context.getString(stringRes, formatArgs));
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        // textColor is a color value such as 0xFF333333, not a resource id. Use setTextColorRes
        // for a resource id.
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    /** 字号，单位 sp */
    public ViewHolder setTextSize(int viewId, float size) {
        TextView view = getView(viewId);
        // TextView.setTextSize(float) reads the value in sp, so 14 means 14sp.
        view.setTextSize(size);
        return this;
    }

    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        // Applies the same typeface to every id given. Passing no ids does nothing.
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
        }
        return this;
    }

    public ViewHolder setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView view = getView(viewId);
        // These drawables are drawn with the bounds they already have;
        // setCompoundDrawablesWithIntrinsicBounds below sets the bounds from each drawable's own
        // size instead.
        view.setCompoundDrawables(left, top, right, bottom);
        return this;
    }

    public ViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, Drawable left, Drawable top, Drawable right,
                                                              Drawable bottom) {
        TextView view = getView(viewId);
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** 加载网络图片，url 为空时不加载 */
    public ViewHolder setImage(int viewId, String url) {
        // An empty or null url leaves the ImageView untouched; the view is not even looked up.
        if (!TextUtils.isEmpty(url)) {
            ImageView view = getView(viewId);
            GlideUtils.loadImage(context, url, view);
        }
        return this;
    }

    /** 加载网络图片，图片宽度不超过 maxWidthDp */
    public ViewHolder setImage(int viewId, String url, int maxWidthDp) {
        if (!TextUtils.isEmpty(url)) {
            ImageView view = getView(viewId);
            GlideUtils.loadImageMaxWidth(context, url, view, maxWidthDp);
        }
        return this;
    }

    public ViewHolder setImage(int viewId, String url, int placeholder, int error) {
        ImageView view = getView(viewId);
        // An empty url shows the placeholder directly, without Glide. The error drawable is only
        // used by Glide when a load fails.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            GlideUtils.loadImage(context, url, view, placeholder, error);
        }
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundColorRes(int viewId, int colorRes) {
        getView(viewId).setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }

    /** true 显示，false 隐藏（GONE） */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE also removes the view's space from the layout. Use setVisibleOrInVisible to keep
        // the space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** View.VISIBLE / INVISIBLE / GONE */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** true 显示，false 不可见但保留位置（INVISIBLE） */
    public ViewHolder setVisibleOrInVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setEnable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public ViewHolder setSelect(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that does not implement Checkable is left unchanged, without an error.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public ViewHolder setClickable(int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
        return this;
    }

    /** 内边距，单位 dp */
    public ViewHolder setPad(int viewId, int left, int top, int right, int bottom) {
        // Converts dp to pixels with (int)(dp * density + 0.5), which rounds positive values to
        // the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        getView(viewId).setPadding((int) (left * density + 0.5f), (int) (top * density + 0.5f),
                (int) (right * density + 0.5f), (int) (bottom * density + 0.5f));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** 对该 View 播放动画 */
    public ViewHolder startAnimal(int viewId, Animation animation) {
        View view = getView(viewId);
        // Clearing first cancels any running animation, so the new one starts from its beginning.
        view.clearAnimation();
        view.startAnimation(animation);
        return this;
    }
}
