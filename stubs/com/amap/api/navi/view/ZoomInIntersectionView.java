// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.ZoomInIntersectionView (plain: there is no navigation engine here; written from the app's callers).
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends ImageView {
    /** Shows the cross picture of the junction, when it has one. */
    public void setIntersectionBitMap(AMapNaviCross cross) {
        setImageBitmap(cross == null ? null : cross.getBitmap());
    }

    public void recycleResource() {
        setImageDrawable(null);
    }

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
