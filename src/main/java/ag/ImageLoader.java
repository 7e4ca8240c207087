package ag;

import android.content.Context;
import android.view.View;

import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * Shows an ad's image in its view and tells the listener when it is shown; cancel stops the
 * loading.
 */
public interface ImageLoader {

    void displayImage(Context context, AdData adData, View adImageView, AdListener listener);

    void cancel();
}
