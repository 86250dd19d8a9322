/*
 * Declares device storage operations: bulk and single insert-or-update, lookup and removal by
 * device id, clearing, and reading devices as plain lists or observable LiveData.
 */
package com.portfolio.platform.data.source;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.Device;

import java.util.List;

public interface DeviceDao {
    void addAllDevice(List<Device> list);

    void addOrUpdateDevice(Device device);

    void cleanUp();

    List<Device> getAllDevice();

    LiveData<List<Device>> getAllDeviceAsLiveData();

    Device getDeviceByDeviceId(String str);

    LiveData<Device> getDeviceBySerialAsLiveData(String str);

    void removeDeviceByDeviceId(String str);
}
