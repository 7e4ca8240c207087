/*
 * Supplies ViewPager pages, each a PhotoView that Glide fills from one ImageZoomBean's URL.
 * Tapping an image calls onImageClick, an empty hook that subclasses override to react.
 */
package com.jaldelin.dalvivo.appendplug.image;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaldelin.dalvivo.R;

import java.util.List;


public class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<ImageZoomBean> images;
    private Context context;

    public ImagePagerAdapter(Context context, List<ImageZoomBean> images) {
        // The list is held by reference and must not be null, since getCount reads its size.
        this.images = images;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Only swaps the reference; the pager sees a new count only after notifyDataSetChanged is
     * called.
     */
    public void setImages(List<ImageZoomBean> images) {
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so a page matches
        // when it is that same view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public ImageZoomBean getImage(int pos){
        return images.get(pos);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the layout is added to the container explicitly below.
        View imageLayout = inflater.inflate(
                R.layout.activity_image_zoom_item, container, false);
        PhotoView photoView = (PhotoView) imageLayout
                .findViewById(R.id.img_zoom_photo);
        // Pinch zoom is limited to between 1x and 2x.
        photoView.setMaximumScale(2.0f);
        photoView.setMinimumScale(1.0f);

        // Final so the click listener captures this page's bean.
        final ImageZoomBean imageZoomBean = images.get(position);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerAdapter.this.onImageClick(imageZoomBean);
            }
        });
        Glide.with(context).load(imageZoomBean.getImgUrl()).into(photoView);
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    /**
     * No-op by default.
     */
    public void onImageClick(ImageZoomBean image) {}
}
