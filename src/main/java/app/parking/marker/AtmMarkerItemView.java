/*
 * Builds the map-marker view for one parking point from a key that carries the point's data plus
 * its selected, pre-selected and provider flags. When the point has both remote image URLs, bind
 * loads the one that matches the selection state, waits up to 3 seconds for it, and falls back to
 * bundled icons if nothing arrives. Without both URLs, it fills both image slots from bundled
 * icons, choosing them by the provider flag. It then shows exactly one of the two image views, and
 * shows the pre-select label only on an unselected point.
 */
package app.parking.marker;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.parking.view.marker.ATMParkingMarkerKey;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.common.StringUtils;
import app.route.RouteItemHolder;

/**
 * The layout atm_mark_item is inflated by the superclass, and ViewHolder wraps that view so
 * children can be set by id.
 */
public class AtmMarkerItemView<T extends NewParkingListBean> extends RouteItemHolder<ATMParkingMarkerKey<T>> {
    public Activity activity;
    public final ViewHolder holder;

    public AtmMarkerItemView(Activity activity) {
        super(activity, R.layout.atm_mark_item);
        this.activity = activity;
        // This must come after super, because getView() only returns the view once the superclass
        // has inflated it.
        holder = new ViewHolder(this.activity, getView());
    }

    @Override
    public void bind(ATMParkingMarkerKey<T> key) {
        boolean isSelected = key.isSelected();
        boolean isparkingProvider = key.isParkingServer();
        boolean isPreselected = key.isPreSelect();
        NewParkingListBean parkingEntity = key.getData();
        String selectUrl = parkingEntity.getTopImgId();
        String deselectUrl = parkingEntity.getBgImgId();
        // Remote images are used only when both URLs are non-empty; if either one is missing, both
        // slots take bundled icons instead.
        if (!StringUtils.isEmptyString(selectUrl)
                && !StringUtils.isEmptyString(deselectUrl)) {
            // Only one image is fetched: the top image when selected, the background image
            // otherwise.
            Future bitmap = GlideUtils.with(activity).asBitmap().load(isSelected ? selectUrl : deselectUrl).submit();
            Bitmap itemBitmap = null;
            try {
                // This blocks the calling thread for at most 3000 ms. A timeout or a load error is
                // caught and leaves itemBitmap null, which selects the bundled icon below.
                itemBitmap = (Bitmap) bitmap.get(3000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (itemBitmap != null) {
                // Only the slot for the current state is filled; the other slot is hidden by the
                // visibility calls at the end.
                holder.setImageBitmap(isSelected ? R.id.image_select : R.id.image_unSelect, itemBitmap);
            } else {
                holder.setImageResource(isSelected ? R.id.image_select : R.id.image_unSelect,
                        isSelected ? R.drawable.icon_select_server
                                : R.drawable.icon_unselect_server);
            }
        } else {
            // Both slots are set here, so a later change of selection can show either one. For
            // example, a provider flag of false gives icon_select_ower and icon_unselect_ower.
            holder.setImageResource(R.id.image_select,
                    isparkingProvider ? R.drawable.icon_select_server
                            : R.drawable.icon_select_ower);
            holder.setImageResource(R.id.image_unSelect,
                    isparkingProvider ? R.drawable.icon_unselect_server
                            : R.drawable.icon_unselect_ower);
        }
        //显示预选标签
        holder.setVisible(R.id.text_pre_select, !isSelected && isPreselected);
        //显示当前标签
        holder.setVisible(R.id.image_select, isSelected);
        //显示非当前标签
        holder.setVisible(R.id.image_unSelect, !isSelected);
    }
}
