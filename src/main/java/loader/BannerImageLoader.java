package loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts a banner item's picture into the page's image view; screens give their own loading.
 */
public abstract class BannerImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
