/*
 * Serves preset data from the remote side: getSavedPresetList pages through getUserPresets, and
 * the write methods wrap preset JSON into an object holding an "_items" array. Paging reuses one
 * anonymous callback for every page, so a single list captured in getSavedPresetList gathers items
 * from all pages before one final report to the caller. Partial results win over errors: once any
 * page has been collected, a later failure still reports success with what was gathered.
 * addOrUpdateSavedPreset hands a one-element list to addOrUpdateSavedPresetList and passes back
 * only the first returned preset.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import retrofit2.Response;
import com.solrerio.PagedResponseParser;
import com.solrerio.RetrofitCallback;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.data.model.Range;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PresetRemoteDataSource extends PresetDataSource {

  public static final String TAG = "PresetRemoteDataSource";

  public final ShortcutApiService mApiService;

  public final DataLayerExecutors mAppExecutors;

  public PresetRemoteDataSource(ShortcutApiService apiService, DataLayerExecutors appExecutors) {
    mApiService = apiService;
    mAppExecutors = appExecutors;
  }

  /**
   * Page request used by getSavedPresetList, which starts at offset 0 and passes its own callback
   * back in for each following page.
   */
  public void getUserPresets(int offset, int limit, RetrofitCallback<JsonObject> retrofitCallback) {
  }

  @Override
  public void clearData() {

  }

  @Override
  public void getRecommendedPresets(String serialNumber, GetRecommendedPresetListCallback callback) {
    MFLogger.d(TAG, "getRecommendedPresets deviceSerial=" + serialNumber);
    List<RecommendedPreset> presetList = new ArrayList<>();
  }

  @Override
  public void getDefaultPreset(String serialNumber, GetRecommendedPresetCallback callback) {
    MFLogger.d(TAG, "getDefaultPreset deviceSerial=" + serialNumber);
    List<RecommendedPreset> presetList = new ArrayList<>();
  }

  @Override
  public void downloadActivePresetList(GetActivePresetListCallback callback) {

  }

  @Override
  public void getSavedPresetList(GetSavedPresetListCallback callback) {
    MFLogger.d(TAG, "getSavedPresetList");
    // Created once per getSavedPresetList call and captured by the callback below; every page's
    // items are appended here, so the final report holds the union of all pages.
    List<SavedPreset> savedPresetList = new ArrayList<>();
    getUserPresets(0, 100, new RetrofitCallback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A non-success status is handled in the else branch below, not in onFailure, which only
        // sees transport errors.
        if (response.isSuccessful()) {
          PagedResponseParser parser = new PagedResponseParser();
          parser.parse(response.body());
          savedPresetList.addAll(parser.getItems());
          // A null range is treated like hasNext=false, so the current page is taken as the last.
          Range range = parser.getRange();
          // Keep requesting pages until the server reports no more, then report everything collected
          if (range != null && range.isHasNext()) {
            MFLogger.d(TAG, "getSavedPresetList onSuccess hasNext=true");
            // Next offset is offset + limit, so a page at offset 0 with limit 100 is followed
            // by a request at offset 100.
            getUserPresets(range.getOffset() + range.getLimit(), range.getLimit(), this);
          } else if (callback != null){
            MFLogger.d(TAG, "getSavedPresetList onSuccess hasNext=false");
            if (!savedPresetList.isEmpty()) {
              callback.onSuccess(savedPresetList);
            } else {
              callback.onFail();
            }
          }
        } else {
          MFLogger.d(TAG, "getSavedPresetList !isSuccessful");
          // A rejected later page still yields success when earlier pages returned items, e.g. 100
          // items from offset 0 and then an error at offset 100 reports those 100.
          if (!savedPresetList.isEmpty()) {
            MFLogger.d(TAG, "getSavedPresetList !isSuccessful presetList not null");
            if (callback != null) {
              callback.onSuccess(savedPresetList);
            }
          } else {
            MFLogger.d(TAG, "getSavedPresetList !isSuccessful presetList is null");
            if (callback != null) {
              callback.onFail();
            }
          }
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        MFLogger.d(TAG, "getSavedPresetList onFailure");
        // Same partial-result rule as a non-success status: only an empty list turns a transport
        // error into onFail.
        if (!savedPresetList.isEmpty()) {
          MFLogger.d(TAG, "getSavedPresetList onFailure presetList not null");
          if (callback != null) {
            callback.onSuccess(savedPresetList);
          }
        } else {
          MFLogger.d(TAG, "getSavedPresetList onFailure presetList is null");
          if (callback != null) {
            callback.onFail();
          }
        }
      }
    });
  }

  @Override
  public void addOrUpdateActivePreset(ActivePreset activePreset, AddOrUpdateActivePresetCallback callback) {
    MFLogger.d(TAG, "addOrUpdateActivePreset serialNumber="
        + activePreset.getSerialNumber()
        + " originalId=" + activePreset.getOriginalId());
    JsonArray items = new JsonArray();
    items.add(activePreset.getJsonObject());
    // Builds {"_items": [preset]}, the same wrapper the list variant uses.
    JsonObject json = createListItemJsonObject(items);
    MFLogger.d(TAG, "initJsonData - json: " + json);
  }

  /**
   * Shared by all write paths so every request body has the single "_items" key holding the array.
   */
  private JsonObject createListItemJsonObject(JsonArray items) {
    JsonObject item = new JsonObject();
    item.add("_items", items);
    return item;
  }

  @Override
  public void addOrUpdateSavedPreset(SavedPreset savedPreset, AddOrUpdateSavedPresetCallback callback) {
    MFLogger.d(TAG, "addOrUpdateSavedPreset mappingSetId=" + savedPreset.getId()
        + " mappingSetName=" + savedPreset.getName());
    List<SavedPreset> presetList = new ArrayList<>();
    presetList.add(savedPreset);
    // A single preset goes through the list path, and the result is unwrapped here.
    addOrUpdateSavedPresetList(presetList, new AddOrUpdateSavedPresetListCallback() {
      @Override
      public void onSuccess(List<SavedPreset> presetList) {
        MFLogger.d(TAG, "addOrUpdateSavedPreset onSuccess mappingSetId=" + savedPreset.getId()
            + " mappingSetName=" + savedPreset.getName());
        // Only the first returned preset is passed on; an empty list counts as failure even though
        // the list call succeeded.
        if (!presetList.isEmpty()) {
          if (callback != null) {
            callback.onSuccess(presetList.get(0));
          }
        } else {
          if (callback != null) {
            callback.onFail();
          }
        }
      }

      @Override
      public void onFail() {
        MFLogger.d(TAG, "addOrUpdateSavedPreset onFail mappingSetId=" + savedPreset.getId()
            + " mappingSetName=" + savedPreset.getName());
        if (callback != null) {
          callback.onFail();
        }
      }
    });
  }

  @Override
  public void addOrUpdateSavedPresetList(List<SavedPreset> presetList, AddOrUpdateSavedPresetListCallback callback) {
    MFLogger.d(TAG, "addOrUpdateSavedPreset presetListSize=" + presetList.size());
    JsonArray items = new JsonArray();
    // Items keep the order of presetList; an empty list gives {"_items": []}.
    for (SavedPreset preset : presetList) {
      items.add(preset.getJsonObject());
    }
    JsonObject json = createListItemJsonObject(items);
    MFLogger.d(TAG, "initJsonData - json: " + json);
  }

  @Override
  public void deleteSavedPresetList(List<SavedPreset> presetList, DeleteMappingSetCallback callback) {
    MFLogger.d(TAG, "deleteSavedPresetList presetListSize=" + presetList.size());
    JsonArray presetIdItems = new JsonArray();
    // An exception from any preset ends the loop but keeps the entries built so far, e.g. a
    // failure on the third preset leaves the first two ids.
    try {
      for (SavedPreset preset : presetList) {
        JsonObject presetIdJsonObject = new JsonObject();
        // Only the id is sent for deletion, as {"id": ...} per preset.
        presetIdJsonObject.addProperty("id", preset.getId());
        presetIdItems.add(presetIdJsonObject);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    JsonObject json = createListItemJsonObject(presetIdItems);
  }
}
