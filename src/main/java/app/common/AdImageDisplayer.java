/*
 * Overrides displayImage from CalendarScrollHelper to load an ad picture into the ad_img ImageView
 * inside the given layout. Only String paths are loaded, through GlideUtils; a null path returns
 * early and other types are ignored.
 */
package app.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;

import imageloader.CalendarScrollHelper;

public class AdImageDisplayer extends CalendarScrollHelper {
    @Override
    public void displayImage(Context context, Object path, RelativeLayout imageView) {
        if (path == null){
            return;
        }
        try {
            ImageView adImg = imageView.findViewById(R.id.ad_img);
            if(path instanceof String) {
                // The same default drawable shows while loading and if loading fails.
                GlideUtils.with(context).load((String) path).placeholder(R.drawable.main_alert_dialog_default_bg).error(R.drawable.main_alert_dialog_default_bg).into(adImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
