/*
 * Runs a two-tab filter panel for HomeActivity. It shows, hides or toggles a root view, moves a
 * pager between a first and a second condition page, and rebuilds the working filter list from a
 * saved copy whenever the page changes or reset is pressed. The activity's presenter supplies the
 * adapter, and the FilterModel holds both lists. The adapter is attached on the first open that
 * finds it available, and again after refresh has handled a city change. Nothing in this class
 * sets cityChanged to true, and refresh must run before the next open for the new conditions to be
 * attached.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.FilterModel;
import com.jaldelin.dalvivo.module.home.view.NoScrollViewPager;
import com.jaldelin.dalvivo.util.DeepCopyUtils;

public class FilterManager {
    private HomeActivity activity;
    private View rootView;
    @BindView(R.id.main_filter_viewpager)
    NoScrollViewPager mFilterViwPager;
    @BindView(R.id.filter_first)
    View first;
    @BindView(R.id.first_txt)
    TextView firstTxt;
    @BindView(R.id.first_line)
    View firstLine;
    @BindView(R.id.filter_second)
    View second;
    @BindView(R.id.second_txt)
    TextView secondTxt;
    @BindView(R.id.second_line)
    View secondLine;
    @BindView(R.id.filter_reset)
    View reset;
    private FilterModel filterModel;

    public FilterManager(HomeActivity activity, View rootView, FilterModel filterModel) {
        this.activity = activity;
        this.rootView = rootView;
        this.filterModel = filterModel;
        // Binding fills every @BindView field and the click handler; the pager listener below
        // needs mFilterViwPager to be set already.
        ButterKnife.bind(this, rootView);
        // A change of page, from a tab click or any other setCurrentItem, resets the working list,
        // so choices on the page left behind are dropped.
        mFilterViwPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetFilter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Stays true until an adapter is attached. refresh sets it back to true, so the next
     * showFilter calls setAdapter again and the pager rebuilds its pages from that adapter.
     */
    public boolean adapterPending = true;

    /**
     * 显示筛选界面
     */
    public int showFilter() {
        // Direct callers get 0 here. Through toggle this branch never runs, because toggle closes
        // a visible panel instead.
        if (rootView.getVisibility() == View.VISIBLE) {
            return 0;
        }
        // Tracked before the empty-list check, so a failed open still records an event.
        EventTracker.track();

        // No conditions: returns -1 and the panel stays hidden.
        if (filterModel.getFilterList() == null || filterModel.getFilterList().size() == 0) {
            return -1;
        }
        rootView.setVisibility(View.VISIBLE);
        // One condition group hides the second tab. More groups put the fixed typecondition label
        // back on the first tab and show the second.
        if (filterModel.getFilterList().size() == 1) {

            second.setVisibility(View.GONE);
        } else {
            firstTxt.setText(activity.getResources().getString(R.string.typecondition));
            second.setVisibility(View.VISIBLE);
        }
        // If the presenter has no adapter yet, the panel still opens, adapterPending stays true,
        // and a later open attaches it.
        if (activity.getPresenter().filterAdapter != null) {

            if (filterModel.getFilterList().size() == 1) {

                // The label comes from the only group's title: a title containing the
                // typecondition text picks that label, anything else picks modelcondition.
                firstTxt.setText(filterModel.getFilterList().get(0).getTitle().contains(activity.getResources().getString(R.string.typecondition)) ?
                        activity.getResources().getString(R.string.typecondition) : activity.getResources().getString(R.string.modelcondition));
            }
            if (adapterPending) {
                adapterPending = false;
                mFilterViwPager.setAdapter(activity.getPresenter().filterAdapter);
            }
        }
        return 1;
    }

    @OnClick({R.id.filter_first, R.id.filter_reset, R.id.filter_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_first:
                mFilterViwPager.setCurrentItem(0);
                firstTxt.setTextColor(activity.getResources().getColor(R.color.nFF272828));
                firstTxt.setText(activity.getResources().getString(R.string.typecondition));
                firstTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                firstLine.setVisibility(View.VISIBLE);
                secondTxt.setTextColor(activity.getResources().getColor(R.color.n9dafbd));
                secondTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 常规
                secondTxt.setText(activity.getResources().getString(R.string.modelcondition));
                secondLine.setVisibility(View.GONE);
                // In the single-group case this overrides the fixed label set just above.
                if (filterModel.getFilterList().size() == 1) {
                    firstTxt.setText(filterModel.getFilterList().get(0).getTitle().contains(activity.getResources().getString(R.string.typecondition)) ?
                            activity.getResources().getString(R.string.typecondition) : activity.getResources().getString(R.string.modelcondition));
                }
                break;
            case R.id.filter_reset:
                resetFilter();
                break;
            case R.id.filter_second:
                // Only reachable with two or more groups, since showFilter hides this tab
                // otherwise.
                mFilterViwPager.setCurrentItem(1);

                secondTxt.setTextColor(activity.getResources().getColor(R.color.nFF272828));
                secondTxt.setText(activity.getResources().getString(R.string.modelcondition));
                secondTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                secondLine.setVisibility(View.VISIBLE);
                firstTxt.setTextColor(activity.getResources().getColor(R.color.n9dafbd));
                firstTxt.setText(activity.getResources().getString(R.string.typecondition));
                firstTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 常规
                firstLine.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The deep copy keeps the saved list untouched by later edits to the working one. A copy
     * failure is only printed, and the adapter is then redrawn from the unchanged working list.
     * The presenter's adapter must exist by this point.
     */
    private void resetFilter() {
        try {
            filterModel.setFilterList(DeepCopyUtils.deepCopy(filterModel.getFilterListCopy()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.getPresenter().filterAdapter.setData(filterModel.getFilterList());
        activity.getPresenter().filterAdapter.notifyDataSetChanged();
    }

    /**
     * Visibility only: the attached adapter and its pages stay for the next open.
     */
    public void hideFilter() {
        rootView.setVisibility(View.GONE);
    }

    /** Set when the map moved to another city: the filter conditions shown belong to the old one. */
    public boolean cityChanged;

    /**
     * Opens the filter when it is closed and closes it when it is open: 1 opened, 0 closed, -1 no
     * filter list to show.
     */
    public int toggle() {
        // Checked here, so showFilter's own 0 result is never returned from toggle; a 0 from
        // toggle always means the panel was just closed.
        if (rootView.getVisibility() == View.VISIBLE) {
            hideFilter();
            return 0;
        }
        return showFilter();
    }

    /**
     * After a city change the panel is closed and the new city's conditions are attached the
     * next time it opens.
     */
    public void refresh() {
        // Does nothing unless a city change is pending. The flag is cleared first, so repeated
        // calls act only once per change.
        if (cityChanged) {
            cityChanged = false;
            // Forces the next showFilter to call setAdapter again, picking up whatever adapter the
            // presenter holds at that time.
            adapterPending = true;
            hideFilter();
        }
    }
}
