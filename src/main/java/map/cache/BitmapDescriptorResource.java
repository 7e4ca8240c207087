/*
 * Wraps a map BitmapDescriptor as a Glide Resource so that BitmapMemoryCache can hold it. Both the
 * size report and the release go through the descriptor's underlying Bitmap.
 */
package map.cache;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * 地图图片缓存结果对象
 */

public class BitmapDescriptorResource implements Resource<BitmapDescriptor> {
    public BitmapDescriptor bitmapDescriptor;

    public BitmapDescriptorResource(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    /**
     * Returns null for a null descriptor instead of creating a wrapper around it.
     */
    public static BitmapDescriptorResource wrap(BitmapDescriptor bitmapDescriptor) {
        if (bitmapDescriptor == null) {
            return null;
        } else {
            return new BitmapDescriptorResource(bitmapDescriptor);
        }
    } 
    @NonNull
    @Override
    public Class<BitmapDescriptor> getResourceClass() {
        return null;
    }

    @Override
    public BitmapDescriptor get() {
        return bitmapDescriptor;
    }

    @Override
    public int getSize() {  
        // The size is the byte count of the descriptor's Bitmap.
        return Util.getBitmapByteSize(bitmapDescriptor.getBitmap());
    }

    @Override
    public void recycle() {
        // Recycles the underlying Bitmap, so the wrapped descriptor cannot be drawn after this
        // call.
        bitmapDescriptor.getBitmap().recycle();
    }
}
