package imageloader;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Shows an ad picture inside the ad page's layout; subclasses do the loading.
 */
public abstract class CalendarScrollHelper {

    public abstract void displayImage(Context context, Object path, RelativeLayout imageView);
}
