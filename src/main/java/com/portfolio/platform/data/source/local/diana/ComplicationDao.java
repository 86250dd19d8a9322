/*
 * Contract for reading and writing Complication rows: full and id-based lookups, a name search, an
 * observable list, batch upsert and clearing the table.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.Complication;

import java.util.List;

public interface ComplicationDao {
    void clearAll();

    List<Complication> getAllComplications();

    LiveData<List<Complication>> getAllComplicationsAsLiveData();

    Complication getComplicationById(String str);

    List<Complication> getComplicationByIds(List<String> list);

    List<Complication> queryComplicationByName(String str);

    void upsertComplicationList(List<Complication> list);
}
