/*
 * Map marker view that inflates the city marker layout and shows a city name cut to at most eight
 * characters; bind does nothing, so the text is fixed at construction.
 */
package app.map.marker;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

import marker.MarkerCityInfo;
import app.route.RouteItemHolder;

public class CityMarkerView extends RouteItemHolder<MarkerCityInfo> {

    public TextView nameView;

    public CityMarkerView(Context context, String name) {
        super(context, R.layout.marker_city);
        nameView = getView().findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(name)) {
            // A ten-character name keeps its first eight characters; a null or empty name skips
            // the trimming.
            if (name.length() > 8) {
                name = name.substring(0, 8);
            }
            nameView.setText(name);
        }
        nameView.setText(name);
    }

    @Override
    public void bind(MarkerCityInfo iconInfo) {
    }
}
