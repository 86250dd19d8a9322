/*
 * Declares the notification settings storage operations: reads of the whole list and single-row
 * lookups keyed by the isCall flag, each offered both as observable LiveData and as a direct
 * synchronous result, plus list and single inserts and a no-argument delete.
 */
package com.portfolio.platform.data.source.local.diana.notification;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.NotificationSettingsModel;

import java.util.List;

public interface NotificationSettingsDao {
    LiveData<List<NotificationSettingsModel>> getListNotificationSettings();

    List<NotificationSettingsModel> getListNotificationSettingsNoLiveData();

    LiveData<NotificationSettingsModel> getNotificationSettingsWithFieldIsCall(boolean isCall);

    NotificationSettingsModel getNotificationSettingsWithIsCallNoLiveData(boolean isCall);

    void insertListNotificationSettings(List<NotificationSettingsModel> list);

    void insertNotificationSettings(NotificationSettingsModel notificationSettingsModel);

    void delete();
}
