/*
 * Supplies gallery pages from a list of CarInfo. Each page reuses or inflates the item layout and
 * finds the first ImageView in it, adding one when the layout has none, and Glide then loads the
 * car's carImg into that view. getView drives this flow and findImageView does the depth-first
 * search.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.entity.CarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The car pictures of the confirm-order gallery: each page is the item layout showing the car's
 * image in its image view.
 */
public class CarGalleryAdapter extends ArrayAdapter<CarInfo> {

    /**
     * Kept because getView inflates this layout itself instead of using ArrayAdapter's default
     * view.
     */
    private final int layoutRes;

    public CarGalleryAdapter(Context context, int layoutRes, List<CarInfo> cars) {
        // A null list becomes an empty ArrayList, so the adapter starts with no pages.
        super(context, layoutRes, cars == null ? new ArrayList<CarInfo>() : cars);
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        ImageView imageView = findImageView(view);
        // The added view becomes a child of the page, so when the page comes back as convertView
        // the search finds it and no second ImageView is added.
        if (imageView == null && view instanceof ViewGroup) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ((ViewGroup) view).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        CarInfo car = getItem(position);
        // With no ImageView or no item, the page is returned without loading an image.
        if (imageView != null && car != null) {
            Glide.with(getContext()).load(car.carImg).into(imageView);
        }
        return view;
    }

    /**
     * Searches depth-first, checking children in index order. The root itself wins when it is an
     * ImageView; otherwise the first match is returned, or null when there is none.
     */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
