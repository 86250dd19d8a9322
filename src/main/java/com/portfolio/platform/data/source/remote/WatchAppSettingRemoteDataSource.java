/*
 * Wraps an ApiServiceV2 for reading and writing WatchAppLastSetting records.
 */
package com.portfolio.platform.data.source.remote;

import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.diana.WatchAppLastSetting;

import java.util.ArrayList;
import java.util.List;

public final class WatchAppSettingRemoteDataSource {
    public final ApiServiceV2 mApiServiceV2;

    public WatchAppSettingRemoteDataSource(ApiServiceV2 apiServiceV2) {
        // Throws at construction if the service is null, so later methods can use mApiServiceV2
        // without checking it.
        Intrinsics.checkParameterIsNotNull(apiServiceV2, "mApiServiceV2");
        this.mApiServiceV2 = apiServiceV2;
    }

    public final List<WatchAppLastSetting> fetchAllWatchAppSetting() {
        // Each call returns a distinct, empty, modifiable list.
        return new ArrayList();
    }

    public final void upsertWatchAppSetting(WatchAppLastSetting watchAppLastSetting) {
        Intrinsics.checkParameterIsNotNull(watchAppLastSetting, "watchAppLastSetting");
    }
}
