/*
 * Connects a CarPhotoHolder to its row views: the constructor looks up each required view by id,
 * casts it to the field's type and stores it in the holder, and unbind clears those three fields
 * again.
 */
package com.jaldelin.dalvivo.appendplug.carphoto.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CarPhotoHolder_ViewBinding implements Unbinder {
    private CarPhotoHolder target;

    @UiThread
    public CarPhotoHolder_ViewBinding(CarPhotoHolder target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type.
        target.useCarItemPic = Utils.findRequiredViewAsType(source, R.id.use_car_item_pic, "field 'useCarItemPic'", ImageView.class);
        target.useCarItemTxt = Utils.findRequiredViewAsType(source, R.id.use_car_item_txt, "field 'useCarItemTxt'", TextView.class);
        target.useCarItemTakePhoto = Utils.findRequiredViewAsType(source, R.id.use_car_item_take_photo, "field 'useCarItemTakePhoto'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPhotoHolder target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.useCarItemPic = null;
        target.useCarItemTxt = null;
        target.useCarItemTakePhoto = null;
    }
}
