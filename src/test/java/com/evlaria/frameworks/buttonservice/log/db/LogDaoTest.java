/*
 * Exercises the SYNCING flag of the Room log table in a database file named log_db.db. One test
 * moves logs from ADD to SYNCING and deletes them by id. The other checks that logs left SYNCING
 * count as unsent once a DBLogWriter is built, and still count that way after a failed flush.
 */
package com.evlaria.frameworks.buttonservice.log.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.room.Room;

import com.evlaria.frameworks.buttonservice.log.DBLogWriter;
import com.evlaria.frameworks.buttonservice.log.IRemoteLogWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device service keeps its logs until they are uploaded: logs being sent are flagged, the rest wait. */
@RunWith(RobolectricTestRunner.class)
public class LogDaoTest {

    @Test
    public void logsBeingUploadedAreSetApartThenDeleted() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, where Room otherwise
        // rejects them.
        LogDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LogDatabase.class, "log_db.db").allowMainThreadQueries().build();
        LogDao dao = database.getLogDao();
        dao.insertLogEvent(Arrays.asList(new Log(1L, "a", Log.Flag.ADD), new Log(2L, "b", Log.Flag.ADD), new Log(3L, "c", Log.Flag.ADD)));
        List<Integer> ids = new ArrayList<>();
        for (Log log : dao.getAllLogEventsExcept(Log.Flag.SYNCING)) {
            ids.add(log.getId());
        }
        assertEquals(3, ids.size());

        // Flags the first two returned ids; the check on "c" below holds only if those two are the
        // rows for "a" and "b".
        dao.updateCloudFlagByIds(ids.subList(0, 2), Log.Flag.SYNCING);
        assertEquals(1, dao.countExcept(Log.Flag.SYNCING));
        assertEquals("c", dao.getAllLogEventsExcept(Log.Flag.SYNCING).get(0).getContent());

        // delete returns the number of rows it removed, here 2, which leaves one row.
        assertEquals(2, dao.delete(ids.subList(0, 2)));
        assertEquals(1, dao.getAllLogEventsExcept(Log.Flag.SYNCING).size());
        database.close();
    }

    @Test
    public void logsLeftSyncingByADeadProcessOrAFailedSendAreSentLater() throws Exception {
        LogDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LogDatabase.class, "log_db.db").allowMainThreadQueries().build();
        LogDao dao = database.getLogDao();
        dao.insertLogEvent(Arrays.asList(new Log(1L, "{}", Log.Flag.SYNCING), new Log(2L, "{}", Log.Flag.SYNCING)));
        // Two SYNCING rows give countExcept(ADD) = 2 and countExcept(SYNCING) = 0, so all is 2.
        int all = dao.countExcept(Log.Flag.ADD) + dao.countExcept(Log.Flag.SYNCING);
        DBLogWriter writer = new DBLogWriter(RuntimeEnvironment.getApplication(), 500, null);
        assertEquals(all, dao.countExcept(Log.Flag.SYNCING));

        // A remote writer that throws on every call, like a send without a network.
        IRemoteLogWriter failing = (logEvents, continuation) -> {
            throw new IllegalStateException("no network");
        };
        try {
            // The exception from the writer has to come out of runBlocking; if it does not, fail()
            // ends the test.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> writer.flushTo(failing, c));
            fail();
        } catch (IllegalStateException expected) {
        }
        // The failed flush leaves both rows counted as not SYNCING, so a later flush still picks
        // them up.
        assertEquals(all, dao.countExcept(Log.Flag.SYNCING));
        database.close();
    }
}
