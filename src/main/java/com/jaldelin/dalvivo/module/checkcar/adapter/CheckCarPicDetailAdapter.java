/*
 * Binds each picture item to one grid cell: Glide loads the item's url into the image view with a
 * rounded transform, and the item's description fills the caption. The constructor registers a
 * single delegate that accepts every item, so all cells share one layout. The list itself is
 * filled later, as the fragments do through replaceAll.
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

public class CheckCarPicDetailAdapter extends RecycleViewMultiItemTypeAdapter<CheckCarPicItemBean> {

    public CheckCarPicDetailAdapter(Context context) {
        // Starts with no data list, and callers supply the items afterwards; the delegate is
        // registered right after this, so every cell can be bound.
        super(context, null);
        initItemDelegate();
    }

    public final void initItemDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarPicItemBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_pic_detail;
            }

            @Override
            public boolean isForViewType(CheckCarPicItemBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, CheckCarPicItemBean checkCarPicItemBean, int position) {

                GlideUtils.with(mContext)
                        .load(checkCarPicItemBean.getUrl())
                        .transform(new GlideRoundTransform(2))
                        .into(((ImageView) holder.getView(R.id.iv_img)));

                holder.setText(R.id.tv_tips, checkCarPicItemBean.getDesc());
            }
        });
    }
}
