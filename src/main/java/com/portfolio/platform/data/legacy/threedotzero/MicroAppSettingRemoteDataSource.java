/*
 * Holds the server-side source of micro app settings, built around a paged list fetch. The public
 * list method creates one shared result list and one RetrofitCallback, then starts paging at
 * offset 0 with a page size of 100 through the three-argument overload. Each successful page is
 * parsed with MicroAppSettingsParser and appended to the list. While the parsed Range reports more
 * pages, that same callback is handed to the next request, so every page adds to one list. The API
 * service and executors come in through the constructor and are kept in final fields.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import retrofit2.Response;
import com.solrerio.MicroAppSettingsParser;
import com.solrerio.RetrofitCallback;
import com.google.gson.JsonObject;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.data.model.Range;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MicroAppSettingRemoteDataSource implements MicroAppSettingDataSource {
    public static final String TAG = "MicroAppSettingRemoteDataSource";
    public final ShortcutApiService mApiService;
    public final DataLayerExecutors mAppExecutors;

    public MicroAppSettingRemoteDataSource(ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        this.mApiService = shortcutApiService;
        this.mAppExecutors = appExecutors;
    }

    @Override
    public void getMicroAppSettingList(MicroAppSettingListCallback callback) {
        MFLogger.d(TAG, "getMicroAppSettingList");
        // This list is final so the anonymous callback can append to it. It lives for the whole
        // paging run, so each page adds to the results of the earlier ones.
        final List<MicroAppSetting> microAppSettingList = new ArrayList();
        // The first page asks for 100 items at offset 0. Later pages use whatever limit the
        // server's Range reports, not this 100.
        getMicroAppSettingList(0, 100, new RetrofitCallback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx HTTP status lands in the branch below, not in onFailure, which
                // Retrofit uses for errors such as network or conversion failures.
                if (response.isSuccessful()) {
                    JsonObject json = response.body();
                    String str = MicroAppSettingRemoteDataSource.TAG;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("getMicroAppSettingList onSuccess response=");
                    stringBuilder.append(json);
                    MFLogger.d(str, stringBuilder.toString());
                    MicroAppSettingsParser parser = new MicroAppSettingsParser();
                    parser.parseJson(json);
                    microAppSettingList.addAll(parser.getMicroAppSettings());
                    Range range = parser.getRange();
                    // A missing Range counts as the last page, so paging stops instead of
                    // requesting again.
                    if (range == null || !range.isHasNext()) {
                        // The callback may be null: the pages are still fetched, but the collected
                        // results are then dropped.
                        if (callback != null) {
                            MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList onSuccess hasNext=false");
                            // Ending with no settings across all pages counts as failure, not as
                            // an empty success.
                            if (microAppSettingList.isEmpty()) {
                                callback.onFail();
                            } else {
                                callback.onSuccess(microAppSettingList);
                            }
                        }
                        return;
                    }
                    MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList onSuccess hasNext=true");
                    // Requests the next page with the same limit and this same callback, so
                    // results keep accumulating. The next offset is offset + limit, for
                    // example offset 0 and limit 100 give 100.
                    MicroAppSettingRemoteDataSource.this.getMicroAppSettingList(range.getOffset() + range.getLimit(), range.getLimit(), this);
                    return;
                }
                MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList !isSuccessful");
                // An HTTP error partway through still returns what earlier pages collected. For
                // example, if pages one and two bring 200 settings and page three errors,
                // onSuccess gets those 200. Only an error with nothing collected yet ends in
                // onFail.
                if (microAppSettingList.isEmpty()) {
                    MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList !isSuccessful presetList is null");
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }
                MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList !isSuccessful presetList not null");
                if (callback != null) {
                    callback.onSuccess(microAppSettingList);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList onFail");
                if (callback != null) {
                    // Transport failures follow the same rule as unsuccessful responses: partial
                    // results count as success, and an empty list counts as failure.
                    if (microAppSettingList.isEmpty()) {
                        MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList onFailure presetList is null");
                        callback.onFail();
                        return;
                    }
                    MFLogger.d(MicroAppSettingRemoteDataSource.TAG, "getMicroAppSettingList onFailure presetList not null");
                    callback.onSuccess(microAppSettingList);
                }
            }
        });
    }

    public void getMicroAppSettingList(int offset, int limit, RetrofitCallback<JsonObject> retrofitCallback) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroAppSettingList offset=");
        stringBuilder.append(offset);
        stringBuilder.append(" size=");
        stringBuilder.append(limit);
        MFLogger.d(str, stringBuilder.toString());
    }

    @Override
    public void getMicroAppSetting(String getMicroAppId, MicroAppSettingCallback callback) {
    }

    @Override
    public void addOrUpdateMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback callback) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("addOrUpdateMicroAppSetting microAppSetting=");
        // The setting must be non-null, because it is dereferenced for logging.
        stringBuilder.append(microAppSetting.getSetting());
        stringBuilder.append(" microAppId=");
        stringBuilder.append(microAppSetting.getMicroAppId());
        MFLogger.d(str, stringBuilder.toString());
    }

    @Override
    public void mergeMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback callback) {
    }

    @Override
    public void clearData() {
    }
}
