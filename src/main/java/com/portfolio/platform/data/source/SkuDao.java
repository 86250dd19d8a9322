/*
 * Storage contract for SKU records and watch parameters: batch upsert of SKUs, upsert of a single
 * watch parameter, a delete-all for each, and lookups.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.model.SKUModel;
import com.portfolio.platform.data.model.WatchParam;

import java.util.List;

public interface SkuDao {

    void addOrUpdateSkuList(List<SKUModel> list);

    void addOrUpdateWatchParam(WatchParam watchParam);

    void cleanUpSku();

    void cleanUpWatchParam();

    List<SKUModel> getAllSkus();

    SKUModel getSkuByDeviceIdPrefix(String deviceId);

    WatchParam getWatchParamById(String id);
}
