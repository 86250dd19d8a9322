/*
 * Runs the alarms repository taken from the app's Dagger component against the test server, with a
 * freshly signed-up user, and blocks on each suspend call on the IO dispatcher. A further test
 * opens a version 4 legacy alarm table in memory and runs the 3-or-4-to-5 migration on it
 * directly.
 */
package com.portfolio.platform.data.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.DaggerAppComponent;
import com.solrerio.RepoResult;
import com.solrerio.SuccessResource;

import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch alarms: the app's alarms repository as its component builds it sets an alarm (kept locally
 * and sent to the server stand-in), reads it back from both, and removes it from both; a restart of the
 * phone sets the alarm again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmsRepositoryTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestServer.start also points the app at the server through a system property, which stop
        // clears again.
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @After
    public void signOut() {
        // Clears the users after each test, so the next test's sign-up starts with no signed-in
        // user.
        TestServer.signOut();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alarmIsSetReadBackAndRemoved() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // Signing up first gives the repository's server calls a signed-in user; a failed sign-up
        // fails here, before any alarm call is made.
        assertTrue(TestServer.signUp(app, "al@example.com") instanceof SuccessResource);
        // alarmsRepository is the component's provider field, and get() hands back the repository
        // as the app itself builds it.
        AlarmsRepository alarms = ((DaggerAppComponent) app.getAppComponent()).alarmsRepository.get();

        // The app's database calls run off the main thread, as in its use cases.
        CoroutineContext io = Dispatchers.getIO();
        // The constructor order as the asserts read it back: uri "alarm-1", the title, hour 7,
        // minute 30, Monday only, and pin type 0 last.
        Alarm alarm = new Alarm(null, "alarm-1", "Wake up", 7, 30, new int[] {Calendar.MONDAY}, true, true, null, "", 0);
        RepoResult<Alarm> set = run(io, (scope, c) -> alarms.insertAlarm(alarm, c));
        assertTrue(set instanceof SuccessResource);

        // getAlarmById is not a suspend call; running it inside the block just keeps the database
        // read on the IO dispatcher.
        Alarm local = run(io, (scope, c) -> alarms.getAlarmById("alarm-1"));
        assertEquals("Wake up", local.getTitle());
        assertEquals(7, local.getHour());
        assertEquals(30, local.getMinute());
        assertArrayEquals(new int[] {Calendar.MONDAY}, local.getDays());
        assertEquals(0, local.getPinType());
        // Reads the server's copy through the repository's remote source, bypassing the local
        // table, to show that the alarm was sent.
        List<Alarm> remote = ((SuccessResource<List<Alarm>>) run(io, (scope, c) -> alarms.getMAlarmRemoteDataSource().getAlarms(c))).getData();
        assertEquals(1, remote.size());
        assertEquals("alarm-1", remote.get(0).getUri());
        assertEquals(7, remote.get(0).getHour());

        assertTrue(run(io, (scope, c) -> alarms.deleteAlarm(local, c)) instanceof SuccessResource);
        // This read does not filter by pin type, so an empty list means no local row for the alarm
        // remains under any pin type.
        List<Alarm> left = run(io, (scope, c) -> alarms.getAllAlarmIgnoreDeletePinType());
        assertTrue(left.isEmpty());
        remote = ((SuccessResource<List<Alarm>>) run(io, (scope, c) -> alarms.getMAlarmRemoteDataSource().getAlarms(c))).getData();
        assertTrue(remote.isEmpty());
    }

    /** After a restart of the phone (the system's BOOT_COMPLETED), the next alarm is set again. */
    @Test
    public void bootSetsTheAlarmAgain() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        TestServer.signUp(app, "boot@example.com");
        AlarmsRepository alarms = ((DaggerAppComponent) app.getAppComponent()).alarmsRepository.get();
        // An alarm at 0:00 with no days, saved before the restart.
        Alarm alarm = new Alarm(null, "alarm-2", "Every day", 0, 0, new int[0], true, true, null, "", 0);
        run(Dispatchers.getIO(), (scope, c) -> alarms.insertAlarm(alarm, c));

        // The broadcast is delivered only when the main looper runs, hence the idle call that
        // follows.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Passes when any alarm scheduled with the AlarmManager carries a PendingIntent whose
        // saved intent has AlarmHelper.ACTION_ALARM as its action.
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().stream()
                .anyMatch(set -> AlarmHelper.ACTION_ALARM.equals(shadowOf(set.operation).getSavedIntent().getAction())));
    }

    /** Moving the alarm table from version 4 to 5 copies every legacy alarm, one without title or update time too, with its empty days left empty. */
    @Test
    public void upgradeKeepsEveryLegacyAlarm() {
        // A null name makes the helper open an in-memory database at version 4, with the legacy
        // schema created by onCreate.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(4) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE alarm (objectId TEXT, uri TEXT PRIMARY KEY NOT NULL, alarmTitle TEXT, alarmMinute INTEGER NOT NULL, days TEXT, isActiveAlarm INTEGER NOT NULL, isRepeat INTEGER NOT NULL, createdAt TEXT, updatedAt TEXT, pinType INTEGER NOT NULL)");
                    }

                    // The helper opens at the same version 4 it was created with, so onUpgrade
                    // never runs; the migration is called by hand below.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        for (int i = 1; i <= 3; i++) {
            // Inserts three rows, uri:1 to uri:3, with the same minute value and null days.
            db.execSQL("INSERT INTO alarm VALUES (null, 'uri:" + i + "', 'Alarm " + i + "', 450, null, 1, 0, null, '2020-01-01', 0)");
        }
        // Row 3 loses its title and update time, which is the case the copy has to handle too.
        db.execSQL("UPDATE alarm SET alarmTitle = null, updatedAt = null WHERE uri = 'uri:3'");
        // Migrates for user "u1" from version 4; the copies are told apart by uris that start with
        // "u1:".
        AlarmDatabase.Companion.migrating3Or4To5("u1", 4).migrate(db);
        Cursor copies = db.query("SELECT days FROM alarm WHERE uri LIKE 'u1:%'");
        assertEquals(3, copies.getCount());
        assertTrue(copies.moveToFirst() && copies.isNull(0));
        copies.close();
        helper.close();
    }

    /**
     * Blocks the test thread until the coroutine, run in the given context, finishes, then returns
     * its result or rethrows its exception. The generic signature lets each lambda's result type
     * be inferred.
     */
    private static <T> T run(CoroutineContext context, Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(context, call);
    }
}
