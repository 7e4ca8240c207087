/*
 * ButterKnife binding for WeatherWarnManager. The constructor looks up the three required views in
 * source and assigns them to the target's fields. unbind clears those fields so the manager no
 * longer holds the views.
 */
package com.jaldelin.dalvivo.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class WeatherWarnManager_ViewBinding implements Unbinder {
  private WeatherWarnManager target;

  @UiThread
  public WeatherWarnManager_ViewBinding(WeatherWarnManager target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.mWeatherTypeIv = Utils.findRequiredViewAsType(source, R.id.weather_type_iv, "field 'mWeatherTypeIv'", ImageView.class);
    target.mWeatherInfoTv = Utils.findRequiredViewAsType(source, R.id.weather_info_tv, "field 'mWeatherInfoTv'", TextView.class);
    target.mWeatherCloseLayout = Utils.findRequiredViewAsType(source, R.id.weather_close_layout, "field 'mWeatherCloseLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeatherWarnManager target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // repeating silently.
    this.target = null;

    target.mWeatherTypeIv = null;
    target.mWeatherInfoTv = null;
    target.mWeatherCloseLayout = null;
  }
}
