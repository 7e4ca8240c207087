/*
 * Inflates a tip row whose text, background tint and side icons come from XML attributes, and
 * which opens a URL when its background is clicked. The constructor chain ends in init: it
 * inflates the layout, wires the click, reads the styled attributes into tipText and the text's
 * drawables, then calls refresh. update replaces the text and url, hides the whole view when the
 * text is empty, and refreshes. refresh writes tipText into the text view and makes the background
 * clickable only while url is non-empty.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import app.common.DebouncedClickListener2;
import common.StringUtils;

/**
 * 文字、图标、跳转 组合view
 */
public class LimitTipTextView extends ConstraintLayout {
    public LimitTipTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Created in init and used to find children by id, so refresh cannot run before init has built
     * it.
     */
    public ViewHolder holder;
    public String url;

    public void update(String text, String url) {
        this.tipText = text;
        this.url = url;
        ViewUtil.setVisibility(this, !StringUtils.isEmptyString(text));
        refresh();
    }

    /**
     * Field initializers run after super returns and before init, so this default is in place when
     * init may replace it from the attribute at index 2.
     */
    public String tipText = "路段限行";

    public final void refresh() {
        holder.setText(R.id.icon_text, tipText);
        holder.setClickable(R.id.icon_bg, !StringUtils.isEmptyString(url));
    }


    public LimitTipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitTipTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        ViewUtil.getView(context, R.layout.layout_tip_limit_2, this, true);
        holder = new ViewHolder(context, this);
        // The click reads the url field at click time, so later update calls take effect without
        // rewiring the listener.
        holder.setOnClickListener(R.id.icon_bg, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtil.openUrl(url);
            }
        });
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitTipTextView);
        if (typedArray.hasValue(3)) {
            ColorStateList colorStateList = typedArray.getColorStateList(3);
            ((ImageView)holder.getView(R.id.icon_bg)).setImageTintList(colorStateList);
        }
        // The resource lookup runs first. A non-empty getText result for the same index then
        // overrides it.
        if (typedArray.hasValue(2)) {
            int resourceId = typedArray.getResourceId(2, -1);
            if(resourceId!=-1){
                tipText = context.getResources().getString(resourceId);
            }

            CharSequence text = typedArray.getText(2);
            if(text!=null && text.length()>0){
                tipText = text.toString();
            }
        }
        Drawable leftIcon = typedArray.getDrawable(0);
        Drawable rightIcon = typedArray.getDrawable(1);
        // Drawables are only set when at least one is given, so the layout's own drawables
        // otherwise stay. A missing side is passed as null.
        if(leftIcon!=null || rightIcon!=null){
            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.icon_text,leftIcon,null,rightIcon,null);
        }

        // Recycled before refresh; the TypedArray must not be read after this.
        typedArray.recycle();
        refresh();
    }
}
