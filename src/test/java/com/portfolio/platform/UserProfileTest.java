/*
 * Stores a user and one activity summary for today, then asks the app for the profile on a single
 * worker thread. It checks each field that the profile converts from the stored values.
 */
package com.portfolio.platform;

import static org.junit.Assert.assertEquals;

import com.evlaria.frameworks.buttonservice.model.UserBiometricData;
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit;
import com.evlaria.frameworks.buttonservice.model.UserProfile;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.enums.Unit;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile a pairing or sync hands the watch: the signed-in user's body and units, and today's
 * goals and figures from the app's stores (read off the main thread, as the device service does).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private final PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
    /**
     * One worker thread gives the store calls a thread other than the test's own; the executor is
     * shut down after each test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void signOut() {
        // Clears the stored user so that the next test starts signed out.
        app.userRepository.clearAllUser();
        worker.shutdown();
    }

    @Test
    public void profileIsBuiltFromTheUserAndToday() throws Exception {
        MFUser user = new MFUser();
        user.setUserId("u1");
        user.setGender("F");
        // A birthday on 1 January thirty years back makes the age 30 on any day of the current
        // year.
        user.setBirthday((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01");
        user.setHeightInCentimeters(170);
        user.setWeightInGrams(65000);
        user.setDistanceUnit(Unit.IMPERIAL);
        app.userRepository.insertUser(user);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the + 1 for a calendar month.
        ActivitySummary summary = new ActivitySummary(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH),
                null, null, 1234.0, 56.0, 789.0, Collections.<Integer>emptyList(), 12, 0, 0, 0);
        UserProfile profile = worker.submit(() -> {
            app.summariesRepository.insertFromDevice(Collections.singletonList(summary));
            // get() blocks until the worker finishes and rethrows any failure wrapped in an
            // ExecutionException.
            return app.getUserProfile();
        }).get();

        UserBiometricData body = profile.getUserBiometricData();
        assertEquals(UserBiometricData.BiometricGender.FEMALE, body.gender);
        assertEquals(30, body.age);
        // 170 cm becomes 1.7 m, and 65000 g becomes 65 kg.
        assertEquals(1.7f, body.heightInMeter, 0.001f);
        assertEquals(65f, body.weightInKilogram, 0.001f);
        assertEquals(UserDisplayUnit.DistanceUnit.MILE, profile.getDisplayUnit().distanceUnit);
        assertEquals(UserDisplayUnit.TemperatureUnit.C, profile.getDisplayUnit().temperatureUnit);
        // No goals are stored yet: the repository's defaults.
        assertEquals(5000, profile.getGoalSteps());
        assertEquals(1234, profile.getCurrentSteps());
        assertEquals(12, profile.getActiveMinute());
        assertEquals(56, profile.getCalories());
        // The summary's 789.0 comes back as 78900 cm, a factor of 100, so the stored distance is
        // in metres.
        assertEquals(78900, profile.getDistanceInCentimeter());
    }
}
