/*
 * Builds one ViewPager page per filter group in searchList. Each page is a vertical stack of
 * condition sections whose options are laid out as tappable chips in a FlowLayout. The page whose
 * title matches the select_car_model string gets a compact chip layout without section titles and
 * records, 500 ms later, how many lines its FlowLayout produced. Other pages show a title per
 * section and an icon next to each option. Tapping a chip flips the isClick flag on its item bean,
 * so the chosen filters can be read back from the same beans that were passed in.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.FilterBean;
import com.jaldelin.dalvivo.module.home.view.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 功能：筛选条件Pager->适配器
 */
public class FilterPagerAdapter extends PagerAdapter {
    /**
     * Line count taken from a car-model FlowLayout on the main thread after a delay; it stays 0
     * until that runnable has run.
     */
    public int itemCount=0;
    public List<FilterBean.SearchListBean> searchList;
    public FilterPagerAdapter(List<FilterBean.SearchListBean> searchList) {
        this.searchList = searchList;
    }

    /**
     * Only swaps the reference; the caller has to call notifyDataSetChanged for the pager to
     * rebuild its pages.
     */
    public void setData(List<FilterBean.SearchListBean> searchList) {
        this.searchList = searchList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getCount there is no null guard, so this is only called while searchList is set
        // and position is in range.
        return searchList.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View v = View.inflate(container.getContext(), R.layout.main_bottom_filter_layout, null);
        LinearLayout ll = v.findViewById(R.id.main_filter_ll);
        FilterBean.SearchListBean listBean = searchList.get(position);
        if (listBean != null ) {
            // Compares against a string resource, so the car-model layout is chosen by the
            // displayed title text rather than by an id.
            if(TextUtils.equals(listBean.getTitle(), ResourceUtils.getString(R.string.select_car_model))){
                List<FilterBean.SearchListBean.SearchConditionBean> searchItem = listBean.getSearchCondition();//车型一级标签
                if(searchItem!=null&&searchItem.size()>0) {
                    for (int m=0;m<searchItem.size();m++){
                        FilterBean.SearchListBean.SearchConditionBean conditionBean = searchItem.get(m);
                        View vFist = View.inflate(container.getContext(), R.layout.main_filter_detail_layout_chexing, null);
                        FlowLayout filterFlow = vFist.findViewById(R.id.main_filter_flow);
                        List<FilterBean.SearchListBean.SearchConditionBean.ItemBean> items = conditionBean.getItem();//车型一级标签下面的子类
                        // Each chip shows and toggles the bean's isClick flag; in this layout only
                        // the TextView's selected state changes and no icon is used.
                        for (final FilterBean.SearchListBean.SearchConditionBean.ItemBean item : items) {
                            View childV = View.inflate(container.getContext(), R.layout.item_filter, null);
                            TextView itemTv = childV.findViewById(R.id.item);
                            itemTv.setSelected(item.isClick());
                            itemTv.setText(item.getDesc());
                            itemTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // The flag is flipped first and the view state is copied from
                                    // it, so the view and the bean stay in step on every tap.
                                    item.setClick(!item.isClick());
                                    v.setSelected(item.isClick());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            filterFlow.addView(childV);
                        }
                        ll.addView(vFist);
                        ll.setGravity(Gravity.CENTER);
                        // The delay gives the FlowLayout time to lay out its children before
                        // lineViewCounts is read. With several sections on this page one runnable
                        // is posted per section, and the last to run sets itemCount.
                        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                itemCount = filterFlow.lineViewCounts.size();
                                LogUtil.e("asdf",itemCount+"");
                            }
                        },500);
                    }
                }
            }else{
                List<FilterBean.SearchListBean.SearchConditionBean> searchItem = listBean.getSearchCondition();
                if(searchItem!=null&&searchItem.size()>0) {
                    for (int m=0;m<searchItem.size();m++){
                        FilterBean.SearchListBean.SearchConditionBean conditionBean = searchItem.get(m);
                        View vFist = View.inflate(container.getContext(), R.layout.main_filter_detail_layout, null);
                        TextView itemNameTv = vFist.findViewById(R.id.item_name);
                        itemNameTv.setText(conditionBean.getTitle());
                        itemNameTv.setVisibility(View.VISIBLE);
                        FlowLayout filterFlow = vFist.findViewById(R.id.main_filter_flow);
                        List<FilterBean.SearchListBean.SearchConditionBean.ItemBean> items = conditionBean.getItem();
                        for (final FilterBean.SearchListBean.SearchConditionBean.ItemBean item : items) {
                            // Null entries are skipped so one missing option does not stop the
                            // rest of the section from rendering.
                            if(item==null){
                                continue;
                            }
                            View childV = View.inflate(container.getContext(), R.layout.item_filter_second, null);
                            View itemLl = childV.findViewById(R.id.item_ll);
                            itemLl.setSelected(item.isClick());
                            final ImageView itemImg = childV.findViewById(R.id.item_img);
                            itemImg.setSelected(item.isClick());
                            if (item.getDesc() != null) {
                                // Only these two option labels get an icon selector; any other
                                // label keeps the image defined by the item_filter_second layout.
                                switch (item.getDesc()) {
                                    case "燃油车": {
                                        itemImg.setImageResource(R.drawable.selector_filter_img2_bg);
                                        break;
                                    }
                                    case "新能源车": {
                                        itemImg.setImageResource(R.drawable.selector_filter_img_bg);
                                        break;
                                    }
                                }
                            }
                            final TextView itemTv = childV.findViewById(R.id.item_tv);
                            itemTv.setSelected(item.isClick());
                            itemTv.setText(item.getDesc());
                            itemLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // Copies the bean's new flag to the container, label and icon
                                    // so all three change their look together.
                                    item.setClick(!item.isClick());
                                    v.setSelected(item.isClick());
                                    itemTv.setSelected(item.isClick());
                                    itemImg.setSelected(item.isClick());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                            filterFlow.addView(childV);
                        }
                        ll.addView(vFist);
                    }
                }
            }
            // The page is attached only when its bean is non-null, but the inflated view is
            // returned in both cases.
            container.addView(v);

        }

        return v;
    }



    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager destroy and re-create every page after notifyDataSetChanged, which is
        // how the list passed to setData becomes visible.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are matched by their root view, the same object returned from instantiateItem.
        return view == o;
    }
}
