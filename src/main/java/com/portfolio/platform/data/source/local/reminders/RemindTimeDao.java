/*
 * Declares access to stored reminder time rows: a direct read, an observable read, an upsert and a
 * delete-all.
 */
package com.portfolio.platform.data.source.local.reminders;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.RemindTimeModel;

public interface RemindTimeDao {
    RemindTimeModel getRemindTimeModel();

    LiveData<RemindTimeModel> getRemindTime();

    void upsertRemindTimeModel(RemindTimeModel remindTimeModel);

    void delete();
}
