package com.portfolio.platform.data.source;

import com.portfolio.platform.data.legacy.threedotzero.UAppSystemVersionModel;

/**
 * The micro app system version of each watch, as the app last learned it. It is kept on the phone
 * only, so every call goes to the local source.
 */
public class UAppSystemVersionRepository implements UAppSystemVersionDataSource {
    private final UAppSystemVersionDataSource mUAppSystemVersionLocalDataSource;

    public UAppSystemVersionRepository(UAppSystemVersionDataSource uAppSystemVersionLocalDataSource) {
        this.mUAppSystemVersionLocalDataSource = uAppSystemVersionLocalDataSource;
    }

    @Override
    public void addOrUpdateUAppSystemVersionModel(UAppSystemVersionModel uAppSystemVersionModel) {
        mUAppSystemVersionLocalDataSource.addOrUpdateUAppSystemVersionModel(uAppSystemVersionModel);
    }

    @Override
    public UAppSystemVersionModel getUAppSystemVersionModel(String serialNumber) {
        return mUAppSystemVersionLocalDataSource.getUAppSystemVersionModel(serialNumber);
    }
}
