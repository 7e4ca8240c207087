/*
 * Shows a full-screen, swipeable gallery built in code rather than from a layout. onCreate copies
 * the intent's url list into pictures, reads the starting index through readPosition, stacks a
 * ViewPager and a counter TextView in a black FrameLayout, and hands PictureAdapter to the pager.
 * Each page change calls showCount, which rebuilds the counter text from the pictures list. The
 * list is therefore filled before the adapter is set, and nothing changes it afterwards.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvivo.base_library.util.GlideUtils;

import java.util.ArrayList;

/**
 * Full-screen browser of pictures (parking photos, car photos, feedback photos): the urls come in
 * "listPath", the picture to open first in "position" (an int, or its text). Swiping moves between
 * pictures, a counter shows "n/total", and a tap on a picture closes the screen.
 */
public class ParkingLookPictureActivity extends AppCompatActivity {

    public static final String EXTRA_LIST = "listPath";
    public static final String EXTRA_POSITION = "position";

    public ViewPager viewPager;
    public TextView countText;
    /**
     * Holds the urls for the whole life of the screen, and both the adapter and the counter read
     * its size. It stays empty when the intent carries no list.
     */
    public ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_LIST);
        if (list != null) {
            pictures.addAll(list);
        }
        int position = readPosition();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        // A ViewPager needs an id of its own to save and restore its current page, and a generated
        // id cannot clash with other views.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        countText = new TextView(this);
        countText.setTextColor(Color.WHITE);
        countText.setTextSize(16);
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The 40 is in dp and is turned into pixels by the screen density, so a density-3 screen
        // gets 40 × 3.0 = 120 px.
        countParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(countText, countParams);
        setContentView(root);

        viewPager.setAdapter(new PictureAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showCount(index);
            }
        });
        // An index outside the list, such as -1 or 5 for three pictures, leaves the pager on its
        // first page instead of failing.
        if (position >= 0 && position < pictures.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Called once by hand for the first page shown. When the start position is 0,
        // setCurrentItem changes nothing and no onPageSelected arrives to fill the counter.
        showCount(viewPager.getCurrentItem());
    }

    /**
     * Accepts the position as an Integer extra, or as any other value whose text parses as an int,
     * so " 2 " gives 2. A missing extra, or text such as "two", gives 0.
     */
    public int readPosition() {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(EXTRA_POSITION);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public void showCount(int index) {
        if (pictures.isEmpty()) {
            countText.setText("");
        } else {
            // The index is zero-based, so the third of five pictures shows "3/5". An empty list
            // clears the text instead.
            countText.setText((index + 1) + "/" + pictures.size());
        }
    }

    public class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on a picture closes the screen.
            imageView.setOnClickListener(v -> finish());
            String url = pictures.get(position);
            // A null entry in the list gets an empty page instead of a load.
            if (url != null) {
                GlideUtils.loadImage(container.getContext(), url, imageView);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
