/*
 * Glide target for a map icon's background image. It passes the bitmap to
 * ImageUploader2.saveBitmap under the icon id plus "bg" (icon id 12 gives "12bg"), along with the
 * source URL and a BgPathCallback that stores the path it gets back.
 */
package app.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldelin.dalvivo.module.home.model.MapIconEntity;

public class BgBitmapTarget extends SimpleTarget<Bitmap> {
    public final MapIconObserver observer;
    public final MapIconEntity entity;

    public BgBitmapTarget(MapIconObserver mapIconObserver, MapIconEntity mapIconEntity) {
        this.observer = mapIconObserver;
        this.entity = mapIconEntity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ImageUploader2.saveBitmap(resource, entity.getIconId() + "bg", entity.getBgImg(), new BgPathCallback(this));
    }
}
