/*
 * Declares raw activity sample queries: lookup by uaType, pending samples overall or within a date
 * range, bulk upsert and delete-all, all left abstract for a concrete subclass.
 */
package com.portfolio.platform.data.source.local.fitness;

import com.portfolio.platform.data.model.room.fitness.SampleRaw;

import java.util.Date;
import java.util.List;

public abstract class SampleRawDao {
    public abstract List<SampleRaw> getListActivitySampleByUaType(int uaType);

    public abstract List<SampleRaw> getPendingActivitySamples();

    public abstract List<SampleRaw> getPendingActivitySamples(Date startDate, Date endDate);

    public abstract void upsertListActivitySample(List<SampleRaw> samples);

    public abstract void deleteAllActivitySamples();
}
