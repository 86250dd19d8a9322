/*
 * Reads the micro app setting list from the repository on a loader thread, collecting what the
 * callback hands back into a list that loadInBackground then returns.
 */
package com.portfolio.platform.data.source.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.portfolio.platform.data.legacy.threedotzero.MicroAppSetting;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;

import java.util.ArrayList;
import java.util.List;

/** Loads, off the main thread, the user's micro app settings (empty when none can be read). */
public class MicroAppSettingListLoader extends AsyncTaskLoader<List<MicroAppSetting>> {
    private final MicroAppSettingRepository mMicroAppSettingRepository;

    public MicroAppSettingListLoader(Context context, MicroAppSettingRepository microAppSettingRepository) {
        super(context);
        this.mMicroAppSettingRepository = microAppSettingRepository;
    }

    @Override
    protected void onStartLoading() {
        // Loads again on every start rather than delivering a result kept from an earlier load.
        forceLoad();
    }

    @Override
    public List<MicroAppSetting> loadInBackground() {
        // Final so the anonymous callback can fill it; it is returned once getMicroAppSettingList
        // has returned.
        final List<MicroAppSetting> result = new ArrayList<>();
        // The local source answers on the calling thread.
        mMicroAppSettingRepository.getMicroAppSettingList(new MicroAppSettingDataSource.MicroAppSettingListCallback() {
            // A failure adds nothing, so the loader delivers an empty list rather than null.
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(List<MicroAppSetting> list) {
                result.addAll(list);
            }
        });
        return result;
    }
}
