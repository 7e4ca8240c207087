/*
 * Picks a fuel-gauge drawable for an ImageView from an energy type and a level. Type 1 uses the
 * electric drawables and any other value uses the gasoline drawables. The level is compared
 * against thresholds ten apart, and each band maps to one drawable.
 */
package app.common;

import android.widget.ImageView;

import com.jaldelin.dalvivo.R;

public class BatteryIconHelper {
    public static void setEnergyBackground(ImageView ivEnergy, int energyType, int energyLevel) {
        // 新能源 energyType=1，否则为燃油
        if (energyType == 1) {
            // Thresholds are checked from the top down, so the first one reached wins: 75 fails >=
            // 80, passes >= 70 and gets electric9, 15 gets electric3, and 5 gets electric2. Levels
            // of 80 and above, including 95 and 100, share electric10.
            if (energyLevel >= 90) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric10_default);
            } else if (energyLevel >= 80) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric10_default);
            } else if (energyLevel >= 70) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric9_default);
            } else if (energyLevel >= 60) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric8_default);
            } else if (energyLevel >= 50) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric7_default);
            } else if (energyLevel >= 40) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric6_default);
            } else if (energyLevel >= 30) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric5_default);
            } else if (energyLevel >= 20) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric4_default);
            } else if (energyLevel >= 10) {
                ivEnergy.setBackgroundResource(R.drawable.img_electric3_default);
            } else if (energyLevel >= 0) {
                // A negative level matches no branch, so the ImageView keeps whatever background
                // it already had.
                ivEnergy.setBackgroundResource(R.drawable.img_electric2_default);
            }
        } else {
            // The gasoline branch uses the same thresholds, so 45 gives gasoline6 and 0 gives
            // gasoline2.
            if (energyLevel >= 90) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline10_default);
            } else if (energyLevel >= 80) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline10_default);
            } else if (energyLevel >= 70) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline9_default);
            } else if (energyLevel >= 60) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline8_default);
            } else if (energyLevel >= 50) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline7_default);
            } else if (energyLevel >= 40) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline6_default);
            } else if (energyLevel >= 30) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline5_default);
            } else if (energyLevel >= 20) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline4_default);
            } else if (energyLevel >= 10) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline3_default);
            } else if (energyLevel >= 0) {
                ivEnergy.setBackgroundResource(R.drawable.img_gasoline2_default);
            }
        }
    }
}
