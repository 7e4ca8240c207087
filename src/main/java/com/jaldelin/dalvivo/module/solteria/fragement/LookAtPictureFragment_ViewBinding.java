package com.jaldelin.dalvivo.module.solteria.fragement;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Assigns the fragment's image view from the inflated view when constructed and clears it on
 * unbind; the lookup fails if the id is absent or not an ImageView.
 */
public class LookAtPictureFragment_ViewBinding implements Unbinder {

    public LookAtPictureFragment target;

    @UiThread
    public LookAtPictureFragment_ViewBinding(LookAtPictureFragment target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_Picture, "field 'imgPicture'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookAtPictureFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPicture = null;
    }
}
