/*
 * Shows each string of the given list as one pager page, a centred black TextView whose text is
 * that string. The page title is the same string. The TextView itself is the page key, and
 * getItemPosition maps a page back to its index by its text.
 */
package com.jaldelin.dalvivo.module.order.view;

import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    public ExamplePagerAdapter(List<String> items) {
        this.items = items;
    }

    private List<String> items;

    @Override
    public int getCount() {
        // A null list yields no pages instead of an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(items.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // A single-argument setTextSize is read in scaled pixels.
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // indexOf returns the first match, so pages with duplicate strings all report the first
        // index. A text no longer in the list gives POSITION_NONE, and the pager then removes that
        // page.
        int index = items.indexOf(((TextView) object).getText().toString());
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }
}
