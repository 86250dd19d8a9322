package com.solrerio;

import androidx.work.WorkInfo;

import java.util.List;

/**
 * Access to stored work specs, looked up by string id.
 */
public interface WorkSpecDao {
    int countAll();

    int countEnqueued(String id);

    int countPending(String id);

    List<String> getAllWorkSpecIds();

    List<fm> getAllWorkSpecs();

    List<String> getIdsWithName(String name);

    List<WorkData> getInputs(String id);

    List<fm.b> getWorkInfoPojos(String id);

    fm getWorkSpec(String id);

    List<fm> getWorkSpecsWithLimit(int limit);

    WorkInfo.State getState(String id);

    List<fm> getUnfinishedWork();

    void insertWorkSpec(fm workSpec);

    void markWorkSpecCompleted(String id);

    void setData(String id, WorkData workData);

    void setLastEnqueueTime(String id, long time);

    int updateNextRunTime(String id, long time);

    int updateState(WorkInfo.State state, String... ids);
}
