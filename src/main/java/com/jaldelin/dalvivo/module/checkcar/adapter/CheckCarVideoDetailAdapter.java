/*
 * Binds each video item to a one-image cell. It draws only a picture loaded from getVideoPageUrl,
 * rounded by the same transform as the picture adapter, and sets no text. As with the picture
 * adapter, one delegate accepts every item, and the items are supplied later.
 */
package com.jaldelin.dalvivo.module.checkcar.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicItemBean;

public class CheckCarVideoDetailAdapter extends RecycleViewMultiItemTypeAdapter<CheckCarPicItemBean> {

    public CheckCarVideoDetailAdapter(Context context) {
        super(context, null);
        initItemDelegate();
    }

    public final void initItemDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarPicItemBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_video_detail;
            }

            @Override
            public boolean isForViewType(CheckCarPicItemBean item, int position) {
                // Accepting every item keeps one layout for all cells; a second delegate would
                // need a narrower test before it could ever be picked.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, CheckCarPicItemBean checkCarPicItemBean, int position) {

                // The cell shows getVideoPageUrl, while a tap in the fragments opens getUrl, so
                // one item can display one address and play another.
                GlideUtils.with(mContext)
                        .load(checkCarPicItemBean.getVideoPageUrl())
                        .transform(new GlideRoundTransform(2))
                        .into(((ImageView) holder.getView(R.id.iv_img_bg)));

            }
        });
    }
}
