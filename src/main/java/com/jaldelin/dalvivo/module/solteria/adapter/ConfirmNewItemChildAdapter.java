/*
 * Builds the rows of a fee list in which only beans with defaultFlag 1 are shown, and styles their
 * text from '@'-separated markup. getItemCount and onBindViewHolder both filter on defaultFlag, so
 * a list position maps to the n-th flagged bean, not the n-th element of mDatas. convert fills
 * name, value and title, uses buildNameSpan for kind "0501" names and buildTitleSpan for kind
 * "0301" titles, and shows a jump arrow for some kinds or a URL. Built spans are kept in the cache
 * maps, which are read before any span is built again. Taps reach the caller through
 * clickListener, which may be null until setClickListener is called.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common2.StringUtil;
import app.common.DebouncedClickListener2;
import common.StringUtils;

public class ConfirmNewItemChildAdapter extends RecycleViewCommonAdapter<CommonSolteRiaFeeBean> {

    /**
     * Callback for row and title taps; every call site checks it for null, so taps do nothing
     * until setClickListener is called.
     */
    public OnFeeItemSelectedListener clickListener;

    //缓存处理好的 spanBuilder，避免重复循环创建
    public HashMap<String, SpannableStringBuilder> nameSpanCache = new HashMap<>();
    /**
     * Both caches are keyed by the raw text alone and never cleared. A title span also captures
     * the fee bean it was built for, so it is reused only when the same bean is bound again.
     */
    public HashMap<String, SpannableStringBuilder> titleSpanCache = new HashMap<>();
    /**
     * Records which bean each cached title span was built for, because the span's ClickableSpan
     * captures that bean and would report the wrong item if another bean with the same title
     * reused it.
     */
    private final HashMap<String, CommonSolteRiaFeeBean> titleSpanOwner = new HashMap<>();

    /**
    * 提供一个绑定布局文件和数据集的构造函数
    *
    * @param context
    * @param list
    */
    public ConfirmNewItemChildAdapter(Context context, List<CommonSolteRiaFeeBean> list) {
        super(context, R.layout.confirm_new_item_child, list);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Counts only beans whose defaultFlag is 1, for example 2 for flags [0,1,0,1], so unflagged
     * fees get no row.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        for (CommonSolteRiaFeeBean bean : mDatas) {
            if (bean.getDefaultFlag() == 1) {
                size++;
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Starts at -1 and counts up on each flagged bean until it reaches position. For flags
        // [0,1,0,1] and position 1 the counter goes -1, 0, 0, 1, so the fourth bean is bound.
        int childIndex = -1;
        for (CommonSolteRiaFeeBean bean : mDatas) {
            if (bean.getDefaultFlag() == 1) {
                childIndex++;
            }
            if (childIndex == position) {
                // The filtered position is passed on, not the bean's index in mDatas.
                convert(holder, bean, position);
                break;
            }
        }
    }

    @Override
    public void convert(ViewHolder holder, final CommonSolteRiaFeeBean d, int position) {
        String name = d.getName();

        // Only kind "0501" names get the coloured markup; other kinds show the raw text, '@'
        // characters included.
        if (d.getKind().equals("0501")) {
            holder.setText(R.id.item_child_name, buildNameSpan(name));
        } else {
            holder.setText(R.id.item_child_name, name);
        }

        holder.setText(R.id.item_child_value, d.getValue());
        String title = d.getTitle();

        final TextView titleView = holder.getView(R.id.item_child_title);

        // The title view is hidden for an empty title, while the text set below still runs so a
        // recycled row does not keep old text.
        holder.setVisible(R.id.item_child_title, !StringUtil.isEmpty(title));
        // Only kind "0301" titles get a clickable last segment; other kinds show the raw title.
        if (d.getKind().equals("0301")) {
            holder.setText(R.id.item_child_title, buildTitleSpan(title, d));
        } else {
            holder.setText(R.id.item_child_title, title);
        }
        // Without LinkMovementMethod the ClickableSpan in the title would get no touch events, so
        // its onClick would never run.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());



        final String kind = d.getKind();
        // Reset first because rows are recycled; otherwise a row reused for another kind could
        // keep a visible arrow.
        holder.setVisible(R.id.item_child_jump, false);
        switch (kind) {
            case "0101":
            case "0501":
            case "0801":
                holder.setVisible(R.id.item_child_jump, true);
                break;
            default:
                break;

        }

        final String url = d.getUrl();
        final boolean hasUrl = !StringUtil.isEmpty(url);
        // A URL shows the arrow for any kind, not only the three kinds listed above.
        if (hasUrl) {
            holder.setVisible(R.id.item_child_jump, true);
        }
        holder.setOnClickListener(R.id.item_child_right, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // A URL takes precedence: kinds "0101", "0501" and "0801" with a URL open the link
                // and do not notify clickListener.
                if (hasUrl) {
                    ViewUtil.openUrl(url);
                } else if (kind.equals("0101") ||
                        kind.equals("0501") ||
                        kind.equals("0801")
                ) {
                    if (clickListener != null) {
                        clickListener.onItemSelected(d.getParentKind(), d.getKind(),
                                null, d);
                    }
                }
            }
        });
    }

    /**
     * Returns null for a null or empty name. Otherwise returns a cached or freshly built span in
     * which odd-numbered '@' segments are coloured.
     */
    public final SpannableStringBuilder buildNameSpan(String name) {
        SpannableStringBuilder data = null;
        if (!StringUtil.isEmpty(name)) {
            if (nameSpanCache.containsKey(name)) {
                data = nameSpanCache.get(name);
            } else {
                data = new SpannableStringBuilder();
                // For "Fee@5@ off" the segments are "Fee", "5" and " off"; the result is "Fee 5
                // off" with only "5" coloured.
                List<String> strings = StringUtils.split(name, "@");
                for (int i = 0; i < strings.size(); i++) {
                    String part = strings.get(i);
                    if (!TextUtils.isEmpty(part)) {
                        // A space goes before every non-empty segment after index 0, even when
                        // segment 0 was empty and nothing came before it.
                        if (i > 0) {
                            data.append(" ");
                        }
                        boolean isEven = i % 2 == 0;
                        int pre = data.length();
                        data.append(part);
                        // Segments at odd indices 1, 3, 5 are the ones between an opening and a
                        // closing '@', so only those get the colour.
                        if (!isEven) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.nFF8100));
                            data.setSpan(colorSpan, pre, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                nameSpanCache.put(name, data);
            }
        }
        return data;
    }

    /**
     * Returns null for an empty title. Otherwise the last '@' segment becomes a clickable span
     * that reports feeBean to clickListener, and the result is cached per title and bean.
     */
    public final SpannableStringBuilder buildTitleSpan(String title, final CommonSolteRiaFeeBean feeBean) {
        SpannableStringBuilder data = null;
        if (!StringUtil.isEmpty(title)) {
            // Bean identity is compared with ==, so an equal but distinct bean object forces a
            // rebuild.
            if (titleSpanCache.containsKey(title) && titleSpanOwner.get(title) == feeBean) {
                data = titleSpanCache.get(title);
            } else {
                data = new SpannableStringBuilder();
                List<String> strings = StringUtils.split(title, "@");
                // A single span object is created per build and attached to one range only, the
                // last segment.
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull @NotNull View widget) {
                        //点击事件
                        if (clickListener != null) {
                            clickListener.onItemSelected(feeBean.getParentKind(), feeBean.getKind(),
                                    null, feeBean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link styling so the clickable part uses the
                        // n6417FF_70 colour without an underline.
                        ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));            //设置颜色
                        ds.setUnderlineText(false);     //去掉下划线
                    }
                };
                for (int i = 0; i < strings.size(); i++) {
                    String part = strings.get(i);
                    if (!TextUtils.isEmpty(part)) {
                        if (i > 0) {
                            data.append(" ");
                        }
                        // The check uses the segment count, so if the last segment is empty
                        // nothing becomes clickable. For "Pay@now" only "now" is clickable.
                        boolean isLast = i == strings.size() - 1;
                        int pre = data.length();
                        data.append(part);
                        if (isLast) {
                            data.setSpan(clickSpan, pre, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // The cache entry and its owner are written together so that the identity check
                // above stays in step.
                titleSpanCache.put(title, data);
                titleSpanOwner.put(title, feeBean);
            }
        }
        return data;
    }

    public void setClickListener(OnFeeItemSelectedListener clickListener) {
        this.clickListener = clickListener;
    }
}
