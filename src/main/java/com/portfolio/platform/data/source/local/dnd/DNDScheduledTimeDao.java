/*
 * Declares the queries, inserts and delete on the dndScheduledTimeModel table. Each read comes in
 * two forms: a LiveData form that re-emits after the table changes, and a plain form that reads
 * once on the calling thread.
 */
package com.portfolio.platform.data.source.local.dnd;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.DNDScheduledTimeModel;

import java.util.List;

public interface DNDScheduledTimeDao {
    List<DNDScheduledTimeModel> getListDNDScheduledTimeModel();

    LiveData<DNDScheduledTimeModel> getDNDScheduledTimeWithFieldScheduledTimeType(int scheduledTimeType);

    DNDScheduledTimeModel getDNDScheduledTimeModelWithFieldScheduledTimeType(int scheduledTimeType);

    LiveData<List<DNDScheduledTimeModel>> getListDNDScheduledTime();

    void insertListDNDScheduledTime(List<DNDScheduledTimeModel> list);

    void insertDNDScheduledTime(DNDScheduledTimeModel dNDScheduledTimeModel);

    void delete();
}
