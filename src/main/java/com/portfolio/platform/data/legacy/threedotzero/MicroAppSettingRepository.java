/*
 * Routes micro app setting calls to two data sources. Reads and merges go only to the local
 * source. addOrUpdateMicroAppSetting saves locally first; on success it reports to the caller and
 * then queues the same saved setting for the remote source on the network executor. clearData
 * empties both sources, local first.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;

/**
 * The micro app settings of the 3.0 app. Reads come from the phone; a setting saved on the phone
 * is then sent to the server on the network executor.
 */
public class MicroAppSettingRepository implements MicroAppSettingDataSource {
    private final MicroAppSettingDataSource mMicroAppSettingRemoteDataSource;
    private final MicroAppSettingDataSource mMicroAppSettingLocalDataSource;
    private final DataLayerExecutors mAppExecutors;

    public MicroAppSettingRepository(MicroAppSettingDataSource remoteDataSource, MicroAppSettingDataSource localDataSource,
            DataLayerExecutors appExecutors) {
        this.mMicroAppSettingRemoteDataSource = remoteDataSource;
        this.mMicroAppSettingLocalDataSource = localDataSource;
        this.mAppExecutors = appExecutors;
    }

    @Override
    public void getMicroAppSettingList(MicroAppSettingListCallback callback) {
        mMicroAppSettingLocalDataSource.getMicroAppSettingList(callback);
    }

    @Override
    public void getMicroAppSetting(String microAppId, MicroAppSettingCallback callback) {
        mMicroAppSettingLocalDataSource.getMicroAppSetting(microAppId, callback);
    }

    @Override
    public void addOrUpdateMicroAppSetting(final MicroAppSetting microAppSetting, final MicroAppSettingCallback callback) {
        // The remote write is only started from this callback's onSuccess, so a failed local save
        // never reaches the server.
        mMicroAppSettingLocalDataSource.addOrUpdateMicroAppSetting(microAppSetting, new MicroAppSettingCallback() {
            @Override
            public void onFail() {
                // The caller's callback may be null; both paths check it before use.
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess(final MicroAppSetting saved) {
                // The caller hears of success before the upload is even queued, and the remote
                // result is never reported back to it.
                if (callback != null) {
                    callback.onSuccess(saved);
                }
                // Hands the upload to the networkIO executor, so the thread that delivered the
                // local result does no network work.
                mAppExecutors.networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the setting the local source returned rather than the one the
                        // caller passed. The null callback means a remote failure goes unnoticed
                        // here.
                        mMicroAppSettingRemoteDataSource.addOrUpdateMicroAppSetting(saved, null);
                    }
                });
            }
        });
    }

    @Override
    public void mergeMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback callback) {
        // A merge only touches the phone's copy; nothing is sent to the server from here.
        mMicroAppSettingLocalDataSource.mergeMicroAppSetting(microAppSetting, callback);
    }

    @Override
    public void clearData() {
        mMicroAppSettingLocalDataSource.clearData();
        mMicroAppSettingRemoteDataSource.clearData();
    }
}
