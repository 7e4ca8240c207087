/*
 * Shows one car's image, brand and name. The constructor inflates the layout and looks up the
 * child views, and setData later fills them from a CarDetailsBean.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trip.model.CarDetailsBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class PolymerizeCarLayout extends FrameLayout {

    public ImageView carImage;

    public TypefaceTextView carNameText;

    public TypefaceTextView carParameterText;

    public PolymerizeCarLayout(@NonNull Context context) {
        this(context, null);
    }

    public PolymerizeCarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_polymerization_car_layout, this, true);

        carImage = findViewById(R.id.iv_car);
        carNameText = findViewById(R.id.tv_car_name);
        carParameterText = findViewById(R.id.tv_car_parameter);
    }

    /**
     * A null bean leaves every view untouched. The image is loaded through GlideUtils on each
     * call, while each text is replaced only when the new value is non-empty, so an empty value
     * keeps the text shown before.
     */
    public void setData(CarDetailsBean data) {
        if (null == data) {
            return;
        }

        GlideUtils.loadImage(getContext(), data.getImage(), carImage);

        if (!TextUtils.isEmpty(data.getVehicleBrandContent())) {
            carNameText.setText(data.getVehicleBrandContent());
        }

        if (!TextUtils.isEmpty(data.getVehicleNameContent())) {
            carParameterText.setText(data.getVehicleNameContent());
        }
    }
}
