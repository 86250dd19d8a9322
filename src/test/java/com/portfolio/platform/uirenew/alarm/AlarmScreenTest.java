/*
 * Runs the alarm screen end to end under Robolectric and checks one failure path of the
 * alarm-setting use case. One test server is started before any test in the class and stopped
 * after all of them, and each test is followed by a sign-out. The first test signs up, opens
 * AlarmActivity with a device id and no alarms, and picks repeat and Monday by touch. It then
 * saves and feeds successful SET_LIST_ALARM results to BleCommandResultManager until the local
 * repository holds the alarm. Last, it compares that alarm with the server's copy and waits for
 * the screen to finish.
 */
package com.portfolio.platform.uirenew.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.BleCommandResultManager;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.solrerio.AlarmBinding;
import com.solrerio.AlarmFragment;
import com.solrerio.DaggerAppComponent;
import com.solrerio.SuccessResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * An alarm set from its screen: AlarmActivity opened as the alerts tab opens it, repeat on, Monday
 * picked by touch (shown chosen, apart from the other days) and saved; once the watch answers, the
 * alarm is kept locally and at the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {
    /**
     * Shared by every test in the class: set in startServer before the first test and handed back
     * to TestServer.stop after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @After
    public void signOut() {
        // Runs after each test, so the next test starts from whatever state TestServer.signOut
        // leaves, not from this test's signed-in user.
        TestServer.signOut();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alarmSavedFromItsScreen() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpEmailAuth signUp = new SignUpEmailAuth("alarm@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        // runBlocking on the IO dispatcher turns the suspend call into a blocking one, with c as
        // its continuation; the test stops here unless sign-up returns a SuccessResource.
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        // Taken from the app's Dagger component and read later to see what the save stored locally
        // and at the server.
        AlarmsRepository alarms = ((DaggerAppComponent) app.getAppComponent()).alarmsRepository.get();

        Intent intent = new Intent(app, AlarmActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", "D0F0000001");
        // With an empty alarm list the screen starts with no alarms, so exactly one alarm is
        // expected once the save is done.
        intent.putParcelableArrayListExtra("EXTRA_ALARMS", new ArrayList<Alarm>());
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before it is looked up.
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        AlarmFragment fragment = (AlarmFragment) controller.get().getSupportFragmentManager().findFragmentById(com.portfolio.platform.R.id.content);
        assertNotNull(fragment);
        // Repeat on shows the days; a touch on Monday shows it chosen, apart from Tuesday, each
        // day's text readable on its own background.
        AlarmBinding binding = fragment.mBinding.get();
        TestServer.tap(binding.swRepeat);
        TestServer.tap(binding.dayMonday);
        // Runs the work queued by the two taps before the day views' state and colours are read.
        TestServer.idle(3);
        assertTrue(binding.dayMonday.isSelected());
        assertNotEquals(dayColor(binding.dayMonday), dayColor(binding.dayTuesday));
        // 4.5 is the WCAG minimum contrast ratio for normal text; it is checked for both the
        // chosen day and an unchosen one.
        assertTrue(ColorUtils.calculateContrast(binding.dayMonday.getCurrentTextColor(), dayColor(binding.dayMonday)) > 4.5);
        assertTrue(ColorUtils.calculateContrast(binding.dayTuesday.getCurrentTextColor(), dayColor(binding.dayTuesday)) > 4.5);
        fragment.mBinding.get().btnSave.performClick();

        // The watch answers the alarm list as the device service reports it.
        Intent answer = new Intent();
        // The service reports the result as the enum's ordinal, an int, so the answer carries it
        // the same way.
        answer.putExtra(ButtonService.Companion.getSERVICE_ACTION_RESULT(), ServiceActionResult.SUCCEEDED.ordinal());
        List<Alarm> local = null;
        // At most 100 rounds. Each round posts a fresh SUCCEEDED result, retrieves it, runs 100 ms
        // of main-looper time, sleeps, and reads the local store. The loop ends once an alarm is
        // there. It runs at least once, so local is never null below, and if nothing arrives the
        // size check fails with 0.
        for (int i = 0; i < 100 && (local == null || local.isEmpty()); i++) {
            BleCommandResultManager.INSTANCE.addBleResult(CommunicateMode.SET_LIST_ALARM, new BleCommandResultManager.BleResult(CommunicateMode.SET_LIST_ALARM, "D0F0000001", answer));
            BleCommandResultManager.INSTANCE.retrieveBleResult(CommunicateMode.SET_LIST_ALARM);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Real time for the IO dispatcher's threads, which idling the main looper does not
            // give.
            Thread.sleep(30);
            local = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> alarms.getAllAlarmIgnoreDeletePinType());
        }
        assertEquals(1, local.size());
        // The picked day is stored as a java.util.Calendar constant, so Monday reads back as
        // Calendar.MONDAY.
        assertEquals(java.util.Calendar.MONDAY, local.get(0).getDays()[0]);
        // An unchecked cast to SuccessResource of a list, the reason for the method's
        // SuppressWarnings.
        List<Alarm> remote = ((SuccessResource<List<Alarm>>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> alarms.getMAlarmRemoteDataSource().getAlarms(c))).getData();
        assertEquals(1, remote.size());
        // A matching uri shows the server holds the same alarm the local store does, not just any
        // one alarm.
        assertEquals(local.get(0).getUri(), remote.get(0).getUri());
        // Saved, the screen closes.
        for (int i = 0; i < 50 && !controller.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue(controller.get().isFinishing());
    }

    /** A failed alarm write whose answer carries no error code is reported as an error, without a crash. */
    @Test
    public void failedWriteWithoutErrorCodesIsReported() {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SetAlarms setAlarms = new SetAlarms(app, ((DaggerAppComponent) app.getAppComponent()).alarmsRepository.get());
        List<SetAlarms.ErrorResult> errors = new ArrayList<>();
        setAlarms.setCallback(new CoroutineUseCase.Callback<SetAlarms.ResponseValue, SetAlarms.ErrorResult>() {
            @Override
            public void onSuccess(SetAlarms.ResponseValue response) {
            }

            @Override
            public void onError(SetAlarms.ErrorResult error) {
                errors.add(error);
            }
        });
        // A bare Intent carries no error-code extras, so the use case has to report an error from
        // an absent list.
        setAlarms.processBleErrorCodes(new Intent(), new Alarm(null, "alarm-1", "Wake up", 7, 30, null, true, false, null, "", 0));
        // The callback runs on the main looper, so it is drained before errors is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, errors.size());
        // The reported error codes come back as an empty collection, not null.
        assertTrue(errors.get(0).getMBLEErrorCodes().isEmpty());
    }

    /**
     * Reads the fill colour of a day view's background. The background must be a LayerDrawable
     * whose layer with id item is a GradientDrawable, or the casts throw. Its colour state list's
     * default colour is returned, whatever state the view is in.
     */
    private static int dayColor(View day) {
        return ((GradientDrawable) ((LayerDrawable) day.getBackground()).findDrawableByLayerId(com.portfolio.platform.R.id.item)).getColor().getDefaultColor();
    }
}
