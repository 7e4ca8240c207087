/*
 * Shows start and end time fields; tapping the start field builds a RentTimeSelector start picker
 * from a fresh TimePickerState, while the end field's case does nothing.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.RentTimeSelector;

import app.mall.TimePickerState;

public class SetCarReminderActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_car_reminder);
        // Binding must follow setContentView so the click handlers can find the two time views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_StartTime, R.id.tv_EndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_StartTime:
                RentTimeSelector selector = new RentTimeSelector(SetCarReminderActivity.this, new TimePickerState());
                selector.buildStartPicker();
                break;
            case R.id.tv_EndTime:
        }
    }
}
