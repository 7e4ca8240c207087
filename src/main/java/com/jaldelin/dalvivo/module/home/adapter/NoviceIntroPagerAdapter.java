/*
 * Pages through intro entries, each page showing a title and a picture loaded by Glide. Entries
 * are copied into the adapter's list at construction. Each page's root view is both added to the
 * container and used as its key, and destroyItem removes it.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class NoviceIntroPagerAdapter extends PagerAdapter {

    /**
     * Owned by the adapter, so later edits to the caller's list are not reflected.
     */
    private List<NoviceIntroBean> intros = new ArrayList<>();

    private Context context;

    /**
     * A null list leaves the adapter empty, and a null context only skips image loading.
     */
    public NoviceIntroPagerAdapter(List<NoviceIntroBean> intros, Context context) {
        this.context = context;
        if (null != intros) {
            this.intros.clear();
            this.intros.addAll(intros);
        }
    }

    @Override
    public int getCount() {
        return intros.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View carImgView = createIntroView(container, position);
        container.addView(carImgView);
        return carImgView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    /**
     * Inflates a new page with no parent and fills it from the entry at position. An empty title
     * leaves the layout's default text in place.
     */
    private View createIntroView(ViewGroup container, int position) {
        NoviceIntroBean bean = intros.get(position);

        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.fragment_home_novice_layout, null);
        TypefaceTextView tvNoviceTitle = view.findViewById(R.id.tv_noviceIntroTitle);
        ImageView imgPicture = view.findViewById(R.id.img_noviceIntroPicture);

        String title = bean.getTitle();
        String picUrl = bean.getPicUrl();
        if (!TextUtils.isEmpty(title)) {
            tvNoviceTitle.setText(title);
        }
        // Both a picture url and a context are needed, since Glide.with is given the stored
        // context.
        if (!TextUtils.isEmpty(picUrl) && null != context) {
            Glide.with(context).load(picUrl).into(imgPicture);
        }

        return view;
    }
}
