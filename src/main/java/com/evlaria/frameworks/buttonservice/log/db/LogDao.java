/*
 * Declares the data access contract for stored log rows, which callers add, select or count by
 * cloud flag, and re-flag or remove by id.
 */
package com.evlaria.frameworks.buttonservice.log.db;

import java.util.List;

public interface LogDao {
    int countExcept(Log.Flag flag);

    int delete(List<Integer> list);

    List<Log> getAllLogEventsExcept(Log.Flag flag);

    void insertLogEvent(List<Log> list);

    void updateCloudFlagByIds(List<Integer> list, Log.Flag flag);
}
