/*
 * Declares UASample storage operations: clear all, delete a list, read all, and insert one or many
 * samples.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.ua.UASample;

import java.util.List;

public interface UASampleDao {
    void clearAll();

    void deleteListUASample(List<UASample> list);

    List<UASample> getAllUASample();

    void insertListUASample(List<UASample> list);

    void insertUASample(UASample uASample);
}
