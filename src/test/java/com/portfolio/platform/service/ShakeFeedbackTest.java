/*
 * Each test adds an accelerometer to the shadow sensor manager, brings ConnectedAppsActivity up
 * through setup, and uses the shake helper before working on the latest dialog. The first test
 * checks the dialog and that pausing removes the sensor listener. The others tap the question
 * choice, wait for the question dialog and send. sentSubject polls the started activities for the
 * chooser and reads the subject from the intent it wraps.
 */
package com.portfolio.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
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

/**
 * Shaking the phone while a screen is in front opens the feedback dialog on it; a screen left behind
 * no longer listens. The question choice opens the question dialog, whose send button sends a
 * question, whatever was chosen before.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeFeedbackTest {

    @Test
    public void shakeOpensTheFeedbackDialogOnTheScreenInFront() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager phone = shadowOf(sensors);
        phone.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup runs create, start and resume, so the screen is in front before the shake.
        ActivityController<ConnectedAppsActivity> screen = Robolectric.buildActivity(ConnectedAppsActivity.class).setup();

        // getDefaultSensor returns the accelerometer added just above.
        shake(phone, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeedbackDialog && dialog.isShowing());

        screen.pause();
        // An empty listener list is the check that pausing unregisters the shake listener.
        assertTrue(phone.getListeners().isEmpty());
    }

    @Test
    public void questionChoiceShowsItsDialogAndGoesOutAsAQuestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager phone = shadowOf(sensors);
        phone.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildActivity(ConnectedAppsActivity.class).setup();

        shake(phone, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        // The plain feedback option gives the subject Feedback; it is checked first, so the
        // question afterwards follows a different choice.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnFpFeedbackDialogOption));
        assertEquals("Feedback", sentSubject(app));

        // A fresh shake brings up a new feedback dialog for the second choice.
        shake(phone, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnFpFeedbackDialogQuestion));
        // The question dialog appears asynchronously, so the loop idles up to 100 rounds while the
        // latest dialog is still the feedback one. If it never changes, the isShowing check below
        // runs on the feedback dialog.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof FeedbackDialog; i++) {
            TestServer.idle(1);
        }
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        TestServer.tap(question.findViewById(R.id.btnQuestionDialogSend));
        assertEquals("Question", sentSubject(app));
    }

    @Test
    public void questionGoesOutWhenTheScreenCannotBeCaptured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager phone = shadowOf(sensors);
        phone.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<ConnectedAppsActivity> screen = Robolectric.buildActivity(ConnectedAppsActivity.class).setup();

        shake(phone, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        // A window of no size has no drawing cache to copy.
        screen.get().getWindow().getDecorView().layout(0, 0, 0, 0);
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnFpFeedbackDialogQuestion));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof FeedbackDialog; i++) {
            TestServer.idle(1);
        }
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        TestServer.tap(question.findViewById(R.id.btnQuestionDialogSend));
        assertEquals("Question", sentSubject(app));
    }

    /** The subject of the feedback handed to the app chooser. */
    private static String sentSubject(Application app) throws InterruptedException {
        // Idles up to 100 rounds until an activity start is recorded; if none comes, chooser stays
        // null and the return line throws, failing the test.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            TestServer.idle(1);
            chooser = shadowOf(app).getNextStartedActivity();
        }
        // The chooser's EXTRA_INTENT holds the intent it wraps, which carries the subject as
        // EXTRA_SUBJECT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT);
    }

    /** Two strong jolts, more than half a second apart. */
    private static void shake(ShadowSensorManager phone, Sensor accelerometer) {
        // The one-second idle first puts time between this shake and any earlier one in the same
        // test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 2; i++) {
            // Each jolt is 30 on the x axis only, about three times the standard gravity of 9.81.
            phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {30f, 0f, 0f}).build());
            // The idle after the second jolt also lets posted main-thread work run before the
            // caller looks for the dialog.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }
}
