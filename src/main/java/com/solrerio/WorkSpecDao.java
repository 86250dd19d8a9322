/*
 * Declares data-access operations on stored work specifications, most of them addressed by a
 * string id. They cover counting, listing, lookups by id or name, reading state, inputs and status
 * pairs, inserting, and updating data, state, enqueue time and next run time. updateState accepts
 * any number of ids, so one call moves several specs to the same state.
 */
package com.solrerio;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

public interface WorkSpecDao {
    int countAll();

    int countEnqueued(String id);

    int countPending(String id);

    List<String> getAllWorkSpecIds();

    List<WorkSpec> getAllWorkSpecs();

    List<String> getIdsWithName(String name);

    List<Data> getInputs(String id);

    List<WorkSpec.WorkInfoPair> getWorkInfoPojos(String id);

    WorkSpec getWorkSpec(String id);

    List<WorkSpec> getWorkSpecsWithLimit(int limit);

    WorkInfo.State getState(String id);

    List<WorkSpec> getUnfinishedWork();

    void insertWorkSpec(WorkSpec workSpec);

    void markWorkSpecCompleted(String id);

    void setData(String id, Data workData);

    void setLastEnqueueTime(String id, long time);

    int updateNextRunTime(String id, long time);

    int updateState(WorkInfo.State state, String... ids);
}
