/*
 * Styles a badge TextView from a belong-type code and badge text, and builds text-appearance
 * spans. Empty text, or a type other than 2, 3 or 4, hides the badge. Types 3 and 4 share white
 * text and a wider left padding and differ only in background. Type 2 uses even padding with its
 * own background and text color.
 */
package app.common;

import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;

public class BadgeStyler {

    /**
     * Uses the application context, so the span can be built without an activity; the style comes
     * from resid.
     */
    public static TextAppearanceSpan createTextAppearanceSpan(int type, int resid) {
        return new TextAppearanceSpan(DalviVoApp.getMyApplication(), resid);
    }

    public static void bindBadgeText(TextView tvBadge, int belongType, String badgeText) {
        if (TextUtils.isEmpty(badgeText)){
            tvBadge.setVisibility(View.GONE);
        }else {
            if (belongType ==3){
                tvBadge.setVisibility(View.VISIBLE);
                // Padding values are raw pixels, not dp.
                tvBadge.setPadding(32, 0, 14, 0);
                tvBadge.setBackgroundResource(R.drawable.bg_raise_price);
                tvBadge.setTextColor(ResourceUtils.getColor(com.meishu.sdk.R.color.white));
                tvBadge.setText(badgeText);
            }else if(belongType ==4){
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setPadding(32, 0, 14, 0);
                tvBadge.setBackgroundResource(R.drawable.bg_sale_price);
                tvBadge.setTextColor(ResourceUtils.getColor(com.meishu.sdk.R.color.white));
                tvBadge.setText(badgeText);
            }else if(belongType ==2){
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setPadding(14, 0, 14, 0);
                tvBadge.setBackgroundResource(R.drawable.bg_vehicle_peak_);
                tvBadge.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                tvBadge.setText(badgeText);
            }else{
                tvBadge.setVisibility(View.GONE);
            }
        }
    }

}
