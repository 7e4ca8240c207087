/*
 * Drives a two-tab filter panel for an ExchangeAroundFragment. It shows or hides a root view,
 * moves a pager between a first and a second condition page, and restores the working filter list
 * from a saved copy. The fragment's presenter owns the pager adapter, and the ParkingDataModel
 * holds both the working list and its copy; every reset pushes the restored list into that
 * adapter. Build it with the panel's root view, then use showFilter, the bound onViewClicked and
 * hideFilter. The adapter is attached on the first showFilter that finds the presenter's adapter
 * non-null.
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
import com.jaldelin.dalvivo.module.exchange.fragment.ExchangeAroundFragment;
import com.jaldelin.dalvivo.module.home.view.NoScrollViewPager;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.util.DeepCopyUtils;

public class ExchangeAroundFilterManager {
    private ExchangeAroundFragment fragment;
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
    private ParkingDataModel dataModel;

    public ExchangeAroundFilterManager(ExchangeAroundFragment fragment, View rootView, ParkingDataModel dataModel) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.dataModel = dataModel;
        // Fills the @BindView fields and wires the @OnClick handler. Until it runs those fields
        // are null, so it must come before the pager listener below.
        ButterKnife.bind(this, rootView);
        // Selecting a different page replaces the working list with a fresh copy of the saved one,
        // so changes made to the working list on the page being left are lost.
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
     * True until the presenter's adapter has been attached to the pager. It stays true while that
     * adapter is null, so a later showFilter tries again. Because it is public, other code can set
     * it back to true to force a new setAdapter on the next open.
     */
    public boolean adapterPending = true;

    /**
     * 显示
     */
    public int showFilter() {
        // Already open: returns 0 without tracking an event or touching the views.
        if (rootView.getVisibility() == View.VISIBLE) {
            return 0;
        }
        // The event is tracked on every attempt to open, including one that then returns -1 for an
        // empty list.
        EventTracker.track();

        // A null or empty list leaves the panel hidden.
        if (dataModel.getFilterList() == null || dataModel.getFilterList().size() == 0) {
            return -1;
        }
        rootView.setVisibility(View.VISIBLE);
        // With one condition group the second tab is hidden. With two or more, the first tab gets
        // the fixed typecondition label and the second tab is shown.
        if (dataModel.getFilterList().size() == 1) {

            second.setVisibility(View.GONE);
        } else {
            firstTxt.setText(fragment.getResources().getString(R.string.typecondition));
            second.setVisibility(View.VISIBLE);
        }
        if (fragment.getPresenter().filterAdapter != null) {

            if (dataModel.getFilterList().size() == 1) {

                // The single group's title picks the first tab's label: typecondition if the title
                // contains that string, modelcondition otherwise.
                firstTxt.setText(dataModel.getFilterList().get(0).getTitle().contains(fragment.getResources().getString(R.string.typecondition)) ?
                        fragment.getResources().getString(R.string.typecondition) : fragment.getResources().getString(R.string.modelcondition));
            }
            // The flag is cleared before setAdapter, so repeated opens keep the same adapter and
            // pages.
            if (adapterPending) {
                adapterPending = false;
                mFilterViwPager.setAdapter(fragment.getPresenter().filterAdapter);
            }
        }
        // 1 means the panel is now visible, whether or not the adapter was attached.
        return 1;
    }

    @OnClick({R.id.filter_first, R.id.filter_reset, R.id.filter_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_first:
                // Moving to the other page fires onPageSelected, which resets the list. Clicking
                // the tab that is already shown does not.
                mFilterViwPager.setCurrentItem(0);
                firstTxt.setTextColor(fragment.getResources().getColor(R.color.nFF272828));
                firstTxt.setText(fragment.getResources().getString(R.string.typecondition));
                firstTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                firstLine.setVisibility(View.VISIBLE);
                secondTxt.setTextColor(fragment.getResources().getColor(R.color.n9dafbd));
                secondTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 常规
                secondTxt.setText(fragment.getResources().getString(R.string.modelcondition));
                secondLine.setVisibility(View.GONE);
                // Same single-group relabel as in showFilter, applied over the fixed label set
                // above.
                if (dataModel.getFilterList().size() == 1) {
                    firstTxt.setText(dataModel.getFilterList().get(0).getTitle().contains(fragment.getResources().getString(R.string.typecondition)) ?
                            fragment.getResources().getString(R.string.typecondition) : fragment.getResources().getString(R.string.modelcondition));
                }
                break;
            case R.id.filter_reset:
                resetFilter();
                break;
            case R.id.filter_second:
                // No single-group relabel is needed here, because showFilter hides this tab when
                // there is only one group.
                mFilterViwPager.setCurrentItem(1);

                secondTxt.setTextColor(fragment.getResources().getColor(R.color.nFF272828));
                secondTxt.setText(fragment.getResources().getString(R.string.modelcondition));
                secondTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                secondLine.setVisibility(View.VISIBLE);
                firstTxt.setTextColor(fragment.getResources().getColor(R.color.n9dafbd));
                firstTxt.setText(fragment.getResources().getString(R.string.typecondition));
                firstTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 常规
                firstLine.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The working list is replaced by a deep copy, so later edits to it cannot reach the saved
     * list. If copying throws, the error is only printed and the adapter is redrawn from the
     * unchanged list. Requires the presenter's adapter to exist.
     */
    private void resetFilter() {
        try {
            dataModel.setFilterList(DeepCopyUtils.deepCopy(dataModel.getFilterListCopy()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.getPresenter().filterAdapter.setData(dataModel.getFilterList());
        fragment.getPresenter().filterAdapter.notifyDataSetChanged();
    }

    /**
     * Visibility only: the adapter stays attached and adapterPending is unchanged, so the next
     * showFilter reuses it.
     */
    public void hideFilter() {
        rootView.setVisibility(View.GONE);
    }
}
