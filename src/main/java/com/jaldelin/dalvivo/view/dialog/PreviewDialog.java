/*
 * A ViewPager on a black full-screen theme shows one ImageView per URL, and Glide fills each
 * ImageView when its page is created. Each page's view serves as its own key object, which is why
 * isViewFromObject compares the two directly. A tap on any page dismisses the whole dialog.
 */
package com.jaldelin.dalvivo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a list of pictures, opened at the tapped one; swipe to move between
 * them, tap to close.
 */
public class PreviewDialog extends Dialog {

    public PreviewDialog(Context context, List<String> pictures, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The list is copied, so later changes to the caller's list do not change the page count
        // under the pager. A null list gives a pager with no pages.
        final List<String> urls = pictures == null ? new ArrayList<String>() : new ArrayList<>(pictures);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is tied to the container's context, and the image is fitted whole inside
                // the screen rather than cropped.
                Glide.with(container.getContext()).load(urls.get(index)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // The object is the ImageView returned by instantiateItem, so removing it undoes
                // that call exactly.
                container.removeView((View) object);
            }
        });
        // An out-of-range position is ignored and the pager stays on its first page. The change is
        // made without animation, so the dialog opens directly on the chosen picture.
        if (position >= 0 && position < urls.size()) {
            viewPager.setCurrentItem(position, false);
        }
        setContentView(viewPager);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
