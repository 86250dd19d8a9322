/*
 * Serves server settings from the local database. Each method fetches the ServerSetting DAO from
 * the AppDatabaseManager singleton at call time and hands its work to that DAO, so this class
 * holds no state of its own. A key lookup first rejects a null key through Kotlin's parameter
 * check. The add-or-update methods pass single settings or lists straight through. clearData
 * removes all stored settings.
 */
package com.portfolio.platform.data.source.local;

import com.solrerio.AppDatabaseManager;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.ServerSetting;
import com.portfolio.platform.data.source.ServerSettingDataSource;

import java.util.List;

public final class ServerSettingLocalDataSource implements ServerSettingDataSource {
    @Override
    public void getServerSettingList(ServerSettingDataSource.OnGetServerSettingList onGetServerSettingList) {
        // Throws if the callback is null, naming the parameter "callback".
        Intrinsics.checkParameterIsNotNull(onGetServerSettingList, "callback");
    }

    @Override
    public void clearData() {
        AppDatabaseManager.instance.getDatabase().getServerSettingDao().clearAllData();
    }

    @Override
    public ServerSetting getServerSettingByKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        // The key is checked before the database is touched, so a null key fails without a query.
        return AppDatabaseManager.instance.getDatabase().getServerSettingDao().getServerSettingByKey(str);
    }

    @Override
    public void addOrUpdateServerSetting(ServerSetting serverSetting) {
        AppDatabaseManager.instance.getDatabase().getServerSettingDao().addOrUpdateServerSetting(serverSetting);
    }

    @Override
    public void addOrUpdateServerSettingList(List<ServerSetting> list) {
        AppDatabaseManager.instance.getDatabase().getServerSettingDao().addOrUpdateServerSettingList(list);
    }
}
