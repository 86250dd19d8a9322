package com.solrerio.wearables.fsl.appfilter;

import com.solrerio.wearables.fsl.BaseProvider;

import java.util.List;

/** The stored app filters. */
public interface AppFilterProvider extends BaseProvider {
    List<AppFilter> getAllAppFilters(int deviceFamily);

    /** The stored filter of the app (type) for the device family, null when there is none. */
    AppFilter getAppFilterMatchingType(String type, int deviceFamily);

    void saveAppFilter(AppFilter appFilter);

    void removeAppFilter(AppFilter appFilter);
}
