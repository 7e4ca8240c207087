package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the accelerometer while a camera or liveness screen is open, to tell whether the phone
 * is held upright. Call {@link #release()} when the screen closes.
 */
public class SensorUtil implements SensorEventListener {

    /** Gravity along the phone's long (y) axis, m/s²; 0 until the first reading. */
    public float sensorValue;

    private SensorManager sensorManager;

    public SensorUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /** True when the phone stands upright enough (y gravity at least 8 m/s²), or before any reading. */
    public boolean isVertical() {
        return sensorValue == 0.0f || sensorValue >= 8.0f;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sensorValue = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    public void unregister() {
        release();
    }
}
