package com.portfolio.platform.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.solrerio.FeedbackDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Shaking the phone while a screen is in front opens the feedback dialog on it; a screen left behind no longer listens. */
@RunWith(RobolectricTestRunner.class)
public class ShakeFeedbackTest {

    @Test
    public void shakeOpensTheFeedbackDialogOnTheScreenInFront() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager phone = shadowOf(sensors);
        phone.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<ConnectedAppsActivity> screen = Robolectric.buildActivity(ConnectedAppsActivity.class).setup();

        shake(phone, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeedbackDialog && dialog.isShowing());

        screen.pause();
        assertTrue(phone.getListeners().isEmpty());
    }

    /** Two strong jolts, more than half a second apart. */
    private static void shake(ShadowSensorManager phone, Sensor accelerometer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 2; i++) {
            phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {30f, 0f, 0f}).build());
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }
}
