/*
 * Builds the schedule's Room database under the test application, inserts a Start and an End
 * entry, then inserts Start again with new minutes. The count staying at two shows that an entry
 * with an existing name replaces the old one. delete is then checked to leave no rows and a null
 * lookup.
 */
package com.portfolio.platform.data.source.local.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.portfolio.platform.data.model.DNDScheduledTimeModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The do-not-disturb schedule: its start and end times are kept by name and read back by type. */
@RunWith(RobolectricTestRunner.class)
public class DNDScheduledTimeDaoTest {

    @Test
    public void scheduleIsStoredByNameReplacedAndClearedOnLogout() {
        // allowMainThreadQueries lets the test call the DAO synchronously; without it Room throws
        // when a query runs on the main thread.
        DNDSettingsDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DNDSettingsDatabase.class, "dndSettings.db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        DNDScheduledTimeDao dao = database.getDNDScheduledTimeDao();
        dao.insertListDNDScheduledTime(Arrays.asList(new DNDScheduledTimeModel("Start", 1320, 0), new DNDScheduledTimeModel("End", 420, 1)));
        dao.insertDNDScheduledTime(new DNDScheduledTimeModel("Start", 1380, 0));

        assertEquals(2, dao.getListDNDScheduledTimeModel().size());
        assertEquals(1380, dao.getDNDScheduledTimeModelWithFieldScheduledTimeType(0).getMinutes());
        assertEquals("End", dao.getDNDScheduledTimeModelWithFieldScheduledTimeType(1).getScheduledTimeName());

        dao.delete();
        assertTrue(dao.getListDNDScheduledTimeModel().isEmpty());
        assertNull(dao.getDNDScheduledTimeModelWithFieldScheduledTimeType(0));
        // Closed at the end, because the database is built under the same file name each time the
        // test runs.
        database.close();
    }
}
