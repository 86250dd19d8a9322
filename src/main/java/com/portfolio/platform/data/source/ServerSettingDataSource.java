/*
 * Contract for storing and reading server settings: add-or-update of one setting or a batch,
 * clearing, lookup by key, and a list fetch whose result arrives through the
 * OnGetServerSettingList callback instead of a return value.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.model.ServerSetting;
import com.portfolio.platform.data.model.ServerSettingList;

import java.util.List;

public interface ServerSettingDataSource {

    void addOrUpdateServerSetting(ServerSetting serverSetting);

    void addOrUpdateServerSettingList(List<ServerSetting> serverSettingList);

    void clearData();

    ServerSetting getServerSettingByKey(String key);

    void getServerSettingList(OnGetServerSettingList callback);

    public interface OnGetServerSettingList {

        void onFailed(int errorCode);

        void onSuccess(ServerSettingList response);
    }
}
