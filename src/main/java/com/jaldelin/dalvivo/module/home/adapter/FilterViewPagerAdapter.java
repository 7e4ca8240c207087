/*
 * Builds the filter pages of a ViewPager, one page per search-list entry, each holding groups of
 * selectable option chips. A page whose title equals the select_car_model string gets plain text
 * chips in centered groups; every other page gets titled groups of icon-plus-text chips. A chip
 * tap flips the click flag on the item bean itself and mirrors it into the views' selected state,
 * so choices live in the shared list and reappear when a page is rebuilt. The confirm button
 * reports the page index and the seek bar's lower value to the listener given at construction.
 * Because getItemPosition returns POSITION_NONE, a data-set change rebuilds every page from the
 * current list.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.support.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.FilterBean;
import com.jaldelin.dalvivo.module.home.view.DoubleSlideSeekBar;
import com.jaldelin.dalvivo.module.home.view.FlowLayout;
import com.jaldelin.dalvivo.util.ResourceUtil;

import java.util.List;

public class FilterViewPagerAdapter extends PagerAdapter {
    /**
     * Callback fired by a page's confirm button with that page's position and the seek bar's small
     * range.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(int index, float value);
    }

    private OnRangeChangeListener listener;
    /**
     * Backs the page count, the titles and the page content; chip taps change the items' click
     * flags in place, and null means zero pages.
     */
    private List<FilterBean.SearchListBean> searchList;

    public FilterViewPagerAdapter(List<FilterBean.SearchListBean> searchList, OnRangeChangeListener listener) {
        this.searchList = searchList;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; pages change once the caller notifies the pager, and POSITION_NONE
     * then makes it recreate all of them.
     */
    public void setSearchList(List<FilterBean.SearchListBean> searchList) {
        this.searchList = searchList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks for an item.
        return searchList == null ? 0 : searchList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent; the page is attached to the container further down.
        View view = View.inflate(container.getContext(), R.layout.main_bottom_filter_layout, null);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.main_filter_ll);
        final FilterBean.SearchListBean searchListBean = searchList.get(position);
        final TextView confirmButton = (TextView) view.findViewById(R.id.confirm);
        final DoubleSlideSeekBar seekBar = (DoubleSlideSeekBar) view.findViewById(R.id.doubleslide_withrule);
        // The handler captures the page position; the float small range is cast to int, so 12.7 is
        // reported as 12.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRangeChanged(position, (int) seekBar.getSmallRange());
            }
        });
        if (searchListBean != null) {
            // Picks the page style by comparing the title with a localized string;
            // TextUtils.equals treats two nulls as equal and null versus text as different.
            if (TextUtils.equals(searchListBean.getTitle(), ResourceUtil.getString(R.string.select_car_model))) {
                final List<FilterBean.SearchListBean.SearchConditionBean> searchConditionBean = searchListBean.getSearchCondition();
                if (searchConditionBean != null && searchConditionBean.size() > 0) {
                    // Each condition becomes its own detail block whose flow layout holds one chip
                    // per item; this branch leaves the block title as the layout defines it.
                    for (int i = 0; i < searchConditionBean.size(); i++) {
                        final FilterBean.SearchListBean.SearchConditionBean searchCondition = searchConditionBean.get(i);
                        View root = View.inflate(container.getContext(), R.layout.main_filter_detail_layout, null);
                        FlowLayout flowLayout = (FlowLayout) root.findViewById(R.id.main_filter_flow);
                        List<FilterBean.SearchListBean.SearchConditionBean.ItemBean> searchConditionItems = searchCondition.getItem();
                        for (final FilterBean.SearchListBean.SearchConditionBean.ItemBean item : searchConditionItems) {
                            final View itemView = View.inflate(container.getContext(), R.layout.item_filter, null);
                            final TextView itemTv = (TextView) itemView.findViewById(R.id.item);
                            // The starting selected state comes from the bean, so a recreated page
                            // shows earlier choices.
                            itemTv.setSelected(item.isClick());
                            itemTv.setText(item.getDesc());
                            itemTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The model is toggled first and the view copies it, keeping
                                    // bean and chip in step.
                                    item.setClick(!item.isClick());
                                    itemTv.setSelected(item.isClick());
                                }
                            });
                            flowLayout.addView(itemView);
                        }
                        layout.addView(root);
                        layout.setGravity(Gravity.CENTER);
                    }
                }
            } else {
                List<FilterBean.SearchListBean.SearchConditionBean> searchCondition = searchListBean.getSearchCondition();
                if (searchCondition != null && searchCondition.size() > 0) {
                    for (int i = 0; i < searchCondition.size(); i++) {
                        final FilterBean.SearchListBean.SearchConditionBean subBean = searchCondition.get(i);
                        View detailView = View.inflate(container.getContext(), R.layout.main_filter_detail_layout, null);
                        TextView itemTitle = (TextView) detailView.findViewById(R.id.item_title);
                        itemTitle.setText(subBean.getTitle());
                        // In this branch every group shows its condition title above its chips.
                        itemTitle.setVisibility(View.VISIBLE);
                        FlowLayout subFlowLayout = (FlowLayout) detailView.findViewById(R.id.main_filter_flow);
                        List<FilterBean.SearchListBean.SearchConditionBean.ItemBean> items = subBean.getItem();
                        for (final FilterBean.SearchListBean.SearchConditionBean.ItemBean subItem : items) {
                            // Null items are skipped, so they take no slot in the flow layout.
                            if (subItem != null) {
                                final View itemView = View.inflate(container.getContext(), R.layout.item_filter_second, null);
                                final View itemLl = itemView.findViewById(R.id.item_ll);
                                itemLl.setSelected(subItem.isClick());
                                final ImageView itemImg = (ImageView) itemView.findViewById(R.id.item_img);
                                itemImg.setSelected(subItem.isClick());
                                if (subItem.getDesc() != null) {
                                    // The string switch compares with equals: the first literal
                                    // gets the img2 selector, the second the img selector, any
                                    // other text img3; a null description keeps the layout's
                                    // image.
                                    switch (subItem.getDesc()) {
                                        case "燃油车":
                                            itemImg.setImageResource(R.drawable.selector_filter_img2_bg);
                                            break;
                                        case "新能源车":
                                            itemImg.setImageResource(R.drawable.selector_filter_img_bg);
                                            break;
                                        default:
                                            itemImg.setImageResource(R.drawable.selector_filter_img3_bg);
                                            break;
                                    }
                                }
                                final TextView itemTv = (TextView) itemView.findViewById(R.id.item_tv);
                                itemTv.setSelected(subItem.isClick());
                                itemTv.setText(subItem.getDesc());
                                // The whole row is the tap target; one toggle of the bean is
                                // copied into the row, text and image selected states together.
                                itemLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        subItem.setClick(!subItem.isClick());
                                        itemLl.setSelected(subItem.isClick());
                                        itemTv.setSelected(subItem.isClick());
                                        itemImg.setSelected(subItem.isClick());
                                    }
                                });
                                subFlowLayout.addView(itemView);
                            }
                        }
                        layout.addView(detailView);
                    }
                }
            }
            // The page is attached only when its bean is non-null, but the view is returned either
            // way and isViewFromObject matches it by identity.
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The key object is the page view itself, so removing it detaches the page.
        container.removeView(view);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab text is the entry's title.
        return searchList.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are never updated in place, so every page is reported as changed and the pager
        // destroys and re-instantiates it on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view, so identity is the match.
        return view == object;
    }
}
