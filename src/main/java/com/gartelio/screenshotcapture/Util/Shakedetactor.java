/*
 * Turns accelerometer readings into counted shakes and passes the running count to a listener.
 * Each event adds its acceleration minus gravity to a decaying sum. When the sum passes 12, a
 * shake is counted unless it falls within 500 ms of the last one, and the count goes back to zero
 * after 4 s with none. Events arrive only once the instance is registered with a SensorManager.
 */
package com.gartelio.screenshotcapture.Util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Shakedetactor implements SensorEventListener {
    private static final int SHAKE_SLOP_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 4000;
    private OnShakeListener mListener;
    /**
     * Starts at 0, so the first counted shake always passes both time checks and the count starts
     * at 1.
     */
    private long mShakeTimestamp;
    private int mShakeCount;
    /**
     * Starts at 10. Example: two events of 3 m/s² over gravity give 10*0.9+3 = 12.0, which is not
     * over the threshold, and then 12*0.9+3 = 13.8, which counts a shake. At rest the sum falls
     * toward 0.
     */
    private float smoothedAcceleration = 10;

    // 设置重力感应监听
    public void setOnShakeListener(OnShakeListener listener)
    {
        this.mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (mListener != null) {
            // Acceleration in m/s² along the device's x, y and z axes.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Acceleration magnitude minus standard gravity
            float gravityG = (float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            // Smoothed value kept across events
            smoothedAcceleration = smoothedAcceleration * 0.9f + gravityG;
            //判断是否达到或者超越阈值
            if (smoothedAcceleration > 12.0f) {
                // Events within SHAKE_SLOP_TIME_MS of the last counted one belong to the same
                // shake; the count starts over after SHAKE_COUNT_RESET_TIME_MS without one.
                final long now = System.currentTimeMillis();
                // A skipped event does not move the timestamp, so the slop window runs from the
                // last counted shake.
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }
                mShakeTimestamp = now;
                mShakeCount++;
                // Example: shakes 0.6 s apart report 1, 2, 3; after 4 s of quiet the next reports
                // 1.
                mListener.onShake(mShakeCount);
            }
        }
    }
    /**
     * Accuracy changes do not affect counting.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    /**重力感应的接口
     */
    public interface OnShakeListener {
        public void onShake(int count);
    }

}
