/*
 * Shows a swipeable set of car photos, one page per CarImgEntity, with the image loaded by Glide
 * and optional captions for car type, address and date. The constructor copies the entries into
 * the adapter's own list. The pager calls instantiateItem to build a page and add it to the
 * container, and that same view is the key that isViewFromObject matches and destroyItem removes.
 * A single carType string is shared by every page.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarImgEntity;

import java.util.ArrayList;

public class CarImagePagerAdapter extends PagerAdapter {

    /**
     * Owned by the adapter, so adding or removing entries in the caller's list later does not
     * change what the pager shows.
     */
    private ArrayList<CarImgEntity> images = new ArrayList();
    private Context context;

    /**
     * The same label is applied to every page, and an empty value hides the type caption on all of
     * them.
     */
    private String carType = "";

    public CarImagePagerAdapter(ArrayList<CarImgEntity> images, String carType, Context context) {
        this.context = context;
        this.carType = carType;
        // With a null list the adapter stays empty, so getCount returns 0 and no page is built.
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View carImgView = createCarImageView(container, position);
        container.addView(carImgView);
        return carImgView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged
        // instead of keeping existing views.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    /**
     * Reads url, address and date from the entry at position, inflates a fresh page, and shows
     * each caption only when its text is non-empty.
     */
    private View createCarImageView(ViewGroup container, int position) {
        String url = images.get(position).getUrl();
        String address = images.get(position).getAddress();
        String pickDate = images.get(position).getDateTimeDesc();
        // Inflated with no parent, so the view is attached only by the container.addView call in
        // instantiateItem.
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.image_layout, null);
        ImageView imgView = view.findViewById(R.id.iv_car_img);
        TextView pointForCarAddress = view.findViewById(R.id.tv_pic_car_address);
        TextView tv_lanlaViaDate = view.findViewById(R.id.tv_pic_car_date);
        TextView tv_pic_car_type = view.findViewById(R.id.tv_pic_car_type);

        // With an empty url no Glide request is made and the image view keeps whatever the layout
        // defines.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .into(imgView);
        }
        if (!TextUtils.isEmpty(carType)) {
            tv_pic_car_type.setVisibility(View.VISIBLE);
            tv_pic_car_type.setText(carType);

        } else {
            tv_pic_car_type.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(address)) {
            pointForCarAddress.setVisibility(View.VISIBLE);
            // The address is filled into the car_pick_adress format string, and the date below is
            // handled the same way with car_pick_date.
            pointForCarAddress.setText(String.format(ResourceUtils.getString(R.string.car_pick_adress), address));
        } else {
            pointForCarAddress.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pickDate)) {
            tv_lanlaViaDate.setVisibility(View.VISIBLE);
            tv_lanlaViaDate.setText(String.format(ResourceUtils.getString(R.string.car_pick_date), pickDate));
        } else {
            tv_lanlaViaDate.setVisibility(View.GONE);
        }


        return view;
    }
}
