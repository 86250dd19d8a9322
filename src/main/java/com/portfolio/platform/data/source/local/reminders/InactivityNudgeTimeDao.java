/*
 * Declares reads, upserts and a delete-all for stored inactivity nudge time rows, each read
 * offered both as observable LiveData and as a direct blocking call.
 */
package com.portfolio.platform.data.source.local.reminders;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.InactivityNudgeTimeModel;

import java.util.List;

public interface InactivityNudgeTimeDao {
    LiveData<List<InactivityNudgeTimeModel>> getListInactivityNudgeTime();

    List<InactivityNudgeTimeModel> getListInactivityNudgeTimeModel();

    LiveData<InactivityNudgeTimeModel> getInactivityNudgeTimeWithFieldNudgeTimeType(int nudgeTimeType);

    InactivityNudgeTimeModel getInactivityNudgeTimeModelWithFieldNudgeTimeType(int nudgeTimeType);

    /**
     * The implementation keys rows by nudge name, so a row with the same name is replaced.
     */
    void upsertInactivityNudgeTime(InactivityNudgeTimeModel nudgeTimeModel);

    void upsertListInactivityNudgeTime(List<InactivityNudgeTimeModel> listNudgeTimeModel);

    void delete();
}
