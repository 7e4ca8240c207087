/*
 * Binds each ad card to a row layout and opens the card's router URL when it is tapped. The short
 * image container is shown only when the item is non-null and has a non-empty short image URL.
 * Taps are debounced and go through openRouterUrl, which ignores a null item or an empty URL.
 */
package app.rental.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.AtmAdCardItemBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.StringUtils;

public class AtmAdCardAdapter extends RecycleViewCommonAdapter<AtmAdCardItemBean> {

    public AtmAdCardAdapter(Context context, List<AtmAdCardItemBean> data) {
        super(context, R.layout.activity_atm_ad_item, data);
    }

    @Override
    public void convert(ViewHolder holder, final AtmAdCardItemBean atmAdCardItemBean, int position) {
        boolean isHasS = atmAdCardItemBean != null && !StringUtils.isEmptyString(atmAdCardItemBean.getShortImgUrl());
        holder.setVisible(R.id.atm_atm_travel_img_cv_s, isHasS);
        if (isHasS) {
            holder.setImage(R.id.atm_travel_img_s, atmAdCardItemBean.getShortImgUrl());
        }
        // The listener is attached even when isHasS is false, so a null item can reach
        // openRouterUrl and must be handled there.
        holder.setOnClickListener(R.id.atm_atm_travel_img_cv_s, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                openRouterUrl(atmAdCardItemBean);
            }
        });
    }

    /**
     * Does nothing for a null item or an empty router URL; otherwise hands the URL to
     * ViewUtil.openUrl.
     */
    public final void openRouterUrl(AtmAdCardItemBean atmAdCardItemBean) {
        if (atmAdCardItemBean == null || StringUtils.isEmptyString(atmAdCardItemBean.getRouterUrl())) {
            return;
        }
        ViewUtil.openUrl(atmAdCardItemBean.getRouterUrl());
    }
}
