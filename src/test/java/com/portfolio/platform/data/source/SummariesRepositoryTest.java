package com.portfolio.platform.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.Resource;
import com.solrerio.SuccessResource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily goals: activity goals the user sets are pushed to the server stand-in, fetched back
 * and stored, and the dashboards' read of the current settings gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class SummariesRepositoryTest {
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
        TestServer.signOut();
    }

    @Test
    public void goalsSetAreReadBack() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpEmailAuth signUp = new SignUpEmailAuth("goals@example.com", "s3cret-pass", "Al", "Ng", "1990-01-02", "F", "client", false);
        // Signs up through the user repository with a full profile instead of TestServer.signUp,
        // and the call must give a SuccessResource.
        assertTrue(run((scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        SummariesRepository summaries = app.summariesRepository;

        // The push's result is unchecked; the fetch that follows is what must succeed.
        run((scope, c) -> summaries.pushActivitySettingsToServer(new ActivitySettings(8000, 320, 45), c));
        assertTrue(run((scope, c) -> summaries.fetchActivitySettings(c)) instanceof SuccessResource);

        ActivitySettings current = run((scope, c) -> summaries.getCurrentActivitySettings());
        assertEquals(8000, current.getCurrentStepGoal());
        assertEquals(320, current.getCurrentCaloriesGoal());
        assertEquals(45, current.getCurrentActiveTimeGoal());
    }

    /** A range ending today with no row for today yet: yesterday's row keeps its own steps, not today's live count. */
    @Test
    public void rangeEndingTodayKeepsAnEarlierDaysSteps() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        assertTrue(TestServer.signUp(app, "days@example.com") instanceof SuccessResource);
        SummariesRepository summaries = app.summariesRepository;
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the 1st, yesterday is the previous
        // month's last day.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar months count from 0, hence the + 1; the row's 100.0 steps are what the last
        // assertion expects back.
        ActivitySummary row = new ActivitySummary(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH),
                null, null, 100.0, 0.0, 0.0, new ArrayList<>(), 0, 0, 0, 0);
        // runBlocking needs the block to return a value, so it returns null after the upsert.
        run((scope, c) -> { summaries.getMActivitySummaryDao().upsertActivitySummary(row); return null; });
        // Stored as the current time, an underscore and 5000; 5000 differs from the row's 100, so
        // the step assertion can tell which one was used.
        app.sharedPreferencesManager.setRealTimeStepTimeStamp(System.currentTimeMillis() + "_5000");

        LiveData<Resource<List<ActivitySummary>>> days = summaries.getSummaries(yesterday.getTime(), new Date(), false);
        // The observer makes the LiveData active; without one it does not start loading and
        // getValue could stay null.
        days.observeForever(r -> { });
        // Lets the app's background work deliver a result before the value is read.
        TestServer.idle(10);
        // Only one row comes back, yesterday's, because nothing was written for today.
        assertEquals(1, days.getValue().data.size());
        assertEquals(100.0, days.getValue().data.get(0).getSteps(), 0.0);
    }

    /** Off the main thread, as the app's database calls run. */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), call);
    }
}
