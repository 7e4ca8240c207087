/*
 * Bottom sheet that shows the pick-up and return city and parking names for confirmation.
 * showWithData stores the four values and shows the dialog. The first show runs onCreate, which
 * binds the text views and fills them through setupWindow and refreshText. When no return city or
 * parking is given, the pick-up values are shown in their place. The close button dismisses the
 * sheet, while the submit button only calls onSubmit and leaves dismissal to the subclass.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class CheckGetAndReturnDialog extends Dialog {
    public CityEntity getCity, returnCity;
    public NewParkingListBean getParking, returnParking;

    public final Activity activity;

    public CheckGetAndReturnDialog(Activity context) {
        super(context, R.style.black_background_dialog_style);
        this.activity = context;
    }

    /**
     * 设置取还车信息并显示，取车城市或取车网点为空时不显示
     */
    public void showWithData(NewParkingListBean getParking, NewParkingListBean returnParking, CityEntity getCity, CityEntity returnCity) {
        if (getCity == null || getParking == null) {
            return;
        }
        this.getCity = getCity;
        this.returnCity = returnCity;
        this.getParking = getParking;
        this.returnParking = returnParking;
        refreshText();
        show();
    }

    /**
     * 刷新显示的信息
     */
    public final void refreshText() {
        // Views are bound only in onCreate, so a call before the first show returns here, and
        // setupWindow fills the text later. Past this check, getCity and getParking must be
        // non-null.
        if (atmGetCarCity == null) {
            return;
        }
        atmGetCarCity.setText(getCity.getCityName());
        atmGetCarAdd.setText(getParking.getParkingName());
        atmReturnCarCity.setText(returnCity != null ? returnCity.getCityName() : getCity.getCityName());
        atmReturnCarAdd.setText(returnParking != null ? returnParking.getParkingName() : getParking.getParkingName());
    }

    /**
     * 设置窗口
     */
    public final void setupWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width together with bottom gravity makes the dialog sit as a sheet along
        // the bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // This covers the first show, because the refreshText call in showWithData ran before the
        // views existed.
        refreshText();
    }

    @BindView(R.id.atm_get_car_city)
    public TypefaceTextViewDefault atmGetCarCity;
    @BindView(R.id.atm_get_car_add)
    public TypefaceTextViewDefault atmGetCarAdd;
    @BindView(R.id.atm_return_car_city)
    public TypefaceTextViewDefault atmReturnCarCity;
    @BindView(R.id.atm_return_car_add)
    public TypefaceTextViewDefault atmReturnCarAdd;

    @OnClick({R.id.close, R.id.atm_submit})
    @SensorsDataInstrumented
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.atm_submit:
                onSubmit();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onSubmit();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_check_get_and_return);
        ButterKnife.bind(this);
        setupWindow();
    }
}
