/*
 * Turns accelerometer readings into shake reports for a ShakeListener, attached and detached
 * through register and unregister. Readings above 2.7 g are counted, and two counted readings
 * between 500 ms and 3 s apart report a shake and reset the count.
 */
package com.solrerio;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Watches the accelerometer and reports a shake: the force well above gravity, twice within a
 * short time, and then no new report for a while.
 */
public class ShakeSensor implements SensorEventListener {
    public interface ShakeListener {
        void onShake();
    }

    private static final float SHAKE_G_FORCE = 2.7f;
    private static final long SLOP_MS = 500L;
    private static final long RESET_MS = 3000L;
    private final ShakeListener listener;
    private long lastShakeTime;
    private int shakeCount;

    public ShakeSensor(ShakeListener listener) {
        this.listener = listener;
    }

    public final void register(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void unregister(SensorManager sensorManager) {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Force in g, about 1 at rest: a reading of (20, 20, 0) m/s² gives about 2.88 g and
        // counts.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_G_FORCE) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Strong readings within 500 ms of the last counted one are dropped, so one jolt counts
        // once.
        if (lastShakeTime + SLOP_MS > now) {
            return;
        }
        // A gap over 3 s restarts the count: counted readings at 0 s and 4 s each count as 1,
        // while 0 s and 1 s report a shake.
        if (lastShakeTime + RESET_MS < now) {
            shakeCount = 0;
        }
        lastShakeTime = now;
        shakeCount++;
        if (shakeCount >= 2) {
            shakeCount = 0;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
