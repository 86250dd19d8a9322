/*
 * Contract for storing or updating UAppSystemVersionModel records and reading one back by a String
 * key.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.legacy.threedotzero.UAppSystemVersionModel;

public interface UAppSystemVersionDataSource {
    void addOrUpdateUAppSystemVersionModel(UAppSystemVersionModel uAppSystemVersionModel);

    UAppSystemVersionModel getUAppSystemVersionModel(String str);
}
