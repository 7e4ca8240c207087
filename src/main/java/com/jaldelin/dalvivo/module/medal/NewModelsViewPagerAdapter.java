/*
 * Pager adapter that shows one banner page per car type, each with a slope image loaded through
 * GlideUtils. When an English name exists, that name slides up into place. setCarTypes replaces
 * the list, and getItemPosition always returns POSITION_NONE. Because of that, every data change
 * makes the ViewPager destroy and rebuild all its pages, which also replays the name animation.
 */
package com.jaldelin.dalvivo.module.medal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarTypeEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class NewModelsViewPagerAdapter extends PagerAdapter {
    public List<CarTypeEntity> carTypes = new ArrayList<>();
    public final Context context;

    public NewModelsViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setCarTypes(List<CarTypeEntity> items) {
        // A null or empty list is ignored and the current pages stay, so this method cannot clear
        // the adapter.
        if (items != null && items.size() > 0) {
            carTypes.clear();
            notifyDataSetChanged();
            carTypes.addAll(items);
            notifyDataSetChanged();
        }
    }


    /**
     * 设置平移动画
     *
     * @param view     目标view
     * @param distance 移动距离
     */
    public void animateTranslationY(View view, int distance) {
        // The keyframes distance, distance, distance, 0 hold the view offset downward for about
        // the first two-thirds of the 1000 ms, then move it to rest in the last third. For
        // example, with distance 40 the view stays 40 px down until about 667 ms, then moves to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", distance, distance, distance, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return carTypes.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every page makes notifyDataSetChanged rebuild the pages instead of
        // keeping views bound to the old list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CarTypeEntity entity = carTypes.get(position);
        // A null entry yields a null page object and adds nothing to the container.
        if (entity == null) return null;
        // Inflating with a null parent skips the root layout params of the item layout; the page
        // is added to the container further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_models_banner, null);
        ImageView imageView = view.findViewById(R.id.nm_iv_carbg);
        TypefaceTextView carNameTv = view.findViewById(R.id.new_tv_car_name);
        GlideUtils.loadImage(context, entity.getImageUrlSlope(), imageView, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
        if (!TextUtils.isEmpty(entity.getEnglishName())) {
            carNameTv.setText(entity.getEnglishName());
            // measure(0, 0) runs an unspecified measure pass, which gives the text height before
            // layout so it can serve as the starting offset of the slide.
            carNameTv.measure(0, 0);
            animateTranslationY(carNameTv, carNameTv.getMeasuredHeight());
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }
}
