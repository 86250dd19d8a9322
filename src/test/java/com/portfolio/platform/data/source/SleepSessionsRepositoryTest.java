package com.portfolio.platform.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.DaggerAppComponent;
import com.solrerio.SuccessResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sleep sessions: sessions kept on the server stand-in are fetched page by page and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepSessionsRepositoryTest {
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
    public void everyPageOfAFetchIsStored() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        assertTrue(TestServer.signUp(app, "sleep@example.com") instanceof SuccessResource);
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        SleepSessionsRepository sleep = component.sleepSessionsRepository.get();
        // Noon on the anchor day; with i from 0 to 2 the session ends fall at day, day + 86400000
        // and day + 172800000 ms.
        long day = new DateTime(2026, 12, 1, 12, 0).getMillis();
        List<MFSleepSession> sessions = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            long end = day + i * 86400000L;
            // The distribution's parts 10, 30 and 20 add up to the 60 passed just before them, and
            // one seconds field sits 3600 below the end in seconds.
            sessions.add(new MFSleepSession(end, new Date(end), 0, "serial", (int) (end / 1000), (int) (end / 1000), 1.0, 0,
                    (int) (end / 1000) - 3600, (int) (end / 1000), 60, new SleepDistribution(10, 30, 20), "[]", null, new DateTime(end)));
        }
        assertTrue(run((scope, c) -> sleep.insertSleepSessionList(app.getCurrentUserId(), sessions, c)) instanceof SuccessResource);

        // Two sessions a page, so the three come in two pages.
        Date from = new Date(day - 2 * 86400000L);
        // The window runs from two days before the first end to four days after it, so all three
        // ends, at most two days past day, fall inside it.
        Date to = new Date(day + 4 * 86400000L);
        // The fetch's own result goes unchecked; only what it leaves in storage is asserted.
        run((scope, c) -> sleep.fetchSleepSessions(from, to, 0, 2, c));
        List<MFSleepSession> stored = run((scope, c) -> component.sleepDao.get().getSleepSessions(from.getTime(), to.getTime()));
        assertEquals(3, stored.size());
    }

    /** Off the main thread, as the app's database calls run. */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking parks the test thread until the block returns, then hands back the block's
        // value as T.
        return BuildersKt.runBlocking(Dispatchers.getIO(), call);
    }
}
