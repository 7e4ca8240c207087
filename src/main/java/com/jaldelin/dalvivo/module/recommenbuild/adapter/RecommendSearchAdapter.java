/*
 * RecyclerView adapter that lists DalvivoPoiItem search results. Each row shows the title with the
 * first match of the current keyword recoloured, and a second line built from city, district and
 * snippet. The base class supplies the items, inflater and context. setKeyword only stores the
 * keyword, and it is read on each bind, so rows already on screen keep their old highlighting
 * until they are bound again.
 */
package com.jaldelin.dalvivo.module.recommenbuild.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;

import java.util.List;

import app.common.TypefaceHolder;

public class RecommendSearchAdapter extends MyBaseAdapterRecyclerView<DalvivoPoiItem,
        RecommendSearchAdapter.ViewHolder> {
    public RecommendSearchAdapter(List<DalvivoPoiItem> list) {
        super(list);
    }

    public String text;

    /**
     * Starts empty, so titles are not highlighted until setKeyword is called; setting null also
     * turns highlighting off, because TextUtils.isEmpty treats null as empty.
     */
    public String keyword = "";

    @Override
    public ViewHolder getViewHolder(int viewType) {
        ViewHolder viewHolder =
                new ViewHolder(getInflater().inflate(R.layout.search_return_point_item_recommend, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DalvivoPoiItem poiItem = getItem(position);
        if (poiItem != null) {
            // The content line is built only when the snippet is non-empty, as getCityName +
            // getAdName + ";" + snippet; otherwise the row's content is cleared to an empty
            // string.
            String cityName = !TextUtils.isEmpty(poiItem.getSnippet()) ?
                    poiItem.getCityName() + poiItem.getAdName() + ";" + poiItem.getSnippet()
                    : "";
            holder.srpi_tv_content.setText(cityName);

            String str_name = poiItem.getTitle();
            // With an empty title or empty keyword the name is shown as it is, without any
            // highlighting.
            if (!TextUtils.isEmpty(str_name) && !TextUtils.isEmpty(keyword) ) {
                // The contains check guarantees that indexOf finds a start, so highlightKeyword
                // never receives -1 as a span start.
                if (str_name.contains(keyword)) {
                    // When the context or resources are unavailable the name is not set, so a
                    // recycled row keeps the text of whatever item it showed before.
                    if (getContext() != null && getContext().getResources() != null) {
                        // The highlight size is the sp13 dimension converted to pixels for the
                        // current display.
                        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.sp13);
                        holder.srpi_tv_name.setText(highlightKeyword(str_name, keyword, dimensionPixelSize, R.color.n6417FF));
                    }
                }else {
                    holder.srpi_tv_name.setText(str_name);
                }
            } else {
                holder.srpi_tv_name.setText(str_name);
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srpi_tv_name)
        public TextView srpi_tv_name;

        @BindView(R.id.srpi_tv_content)
        public TextView srpi_tv_content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 计算 指定关键字在TEXT中第一次出现的位置
     *
     * @param str     查找的
     * @param keyword 关键字
     */
    public final int indexOfText(String str, String keyword) {
        return str.indexOf(String.valueOf(keyword));
    }

    /**
     * For a found start the end is start plus the keyword length, e.g. start 2 with "ab" gives 4;
     * a not-found start of -1 gives 0.
     */
    public final int endIndexOf(int start, String keyword) {
        if (start != -1) {
            return start + keyword.length();
        }
        return 0;
    }

    /**
     * 变色
     */
    public final SpannableStringBuilder highlightKeyword(String str, String keyword, int menuTextSize,
                                                    int color) {
        // Spans [start, end) of the first occurrence only, e.g. "Mall East" with "East" gives 5 to
        // 9. The colour id is resolved through AndroidUtils.getColor, and only the style bits of
        // dinAlternateBold are applied, since the family argument is null. EXCLUSIVE_EXCLUSIVE
        // keeps the span from growing over text inserted at its edges.
        int start = indexOfText(str, keyword);
        int end = endIndexOf(start, keyword);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style = new SpannableStringBuilder(str);
        ColorStateList colorStateList =
                ColorStateList.valueOf(AndroidUtils.getColor(color));
        Typeface typeface = TypefaceHolder.dinAlternateBold;
        style.setSpan(new TextAppearanceSpan(null,typeface.getStyle(), menuTextSize, colorStateList, null),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
