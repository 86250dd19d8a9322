package com.portfolio.platform.data.source.loader;

import android.content.Context;
import android.util.SparseArray;

import androidx.loader.content.AsyncTaskLoader;

import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.NotificationsRepository;

import java.util.List;

/**
 * Loads, off the main thread, the contact groups and apps whose notifications the active hybrid
 * watch shows, keyed by the hour its hands point to.
 */
public class NotificationsLoader extends AsyncTaskLoader<SparseArray<List<BaseFeatureModel>>> {
    private final NotificationsRepository mNotificationsRepository;

    public NotificationsLoader(Context context, NotificationsRepository notificationsRepository) {
        super(context);
        this.mNotificationsRepository = notificationsRepository;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public SparseArray<List<BaseFeatureModel>> loadInBackground() {
        String serial = PortfolioApp.getInstance().getActiveDeviceSerial();
        return mNotificationsRepository.getAllNotificationsByHour(serial, MFDeviceFamily.DEVICE_FAMILY_SAM.getValue());
    }
}
