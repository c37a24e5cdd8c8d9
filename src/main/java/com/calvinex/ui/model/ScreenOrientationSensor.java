package com.calvinex.ui.model;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class ScreenOrientationSensor {

    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];

    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];

    private ScreenListener screenListener;

    private final String TAG = ScreenOrientationSensor.class.getSimpleName();
    private final int ANGLE_LANDSCAPE = 85;
    private final int ANGLE_PORTRAIT = 15;
    private final int ANGLE_WITH_GROUND = 25;

    private static ScreenOrientationSensor mInstance;
    private SensorManager sensorManager;

    private Context mContext;

    public static final int UNDEFINED = -1;
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;
    OrientationEventListener orientationEventListener;

    private int curConfig = UNDEFINED;

    private ScreenOrientationSensor(Context context) {
        mContext = context;

        orientationEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                resolveConfiguration(orientation);
            }
        };
        orientationEventListener.enable();
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    private void resolveConfiguration(int angle) {
        if (angle < 0) return;

        int config = angle > 45 && (angle <= 135 || angle > 225 && angle <= 315) ? ScreenOrientationSensor.LANDSCAPE : ScreenOrientationSensor.PORTRAIT;

        if (config != curConfig) {
            setConfig(config);
            onConfigurationChanged();
        }
    }

    public static ScreenOrientationSensor getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScreenOrientationSensor(context);
        }
        return mInstance;
    }

    private void setConfig(int config) {
        curConfig = config;
    }


    private void onConfigurationChanged() {
        if (screenListener != null) {
            screenListener.onConfigurationChanged(curConfig);
        }
    }

    public void disable() {
        orientationEventListener.disable();
    }

    public void enable() {
        orientationEventListener.enable();
    }


    public void destroy() {
        orientationEventListener.disable();
    }

    public interface ScreenListener {
        void onConfigurationChanged(int config);
    }


}
