/*
 * Google API client over LocationServices.API with no options. fetch forwards the request to
 * GeofencingApi.fetch on this client's connection and converts the pending result into a Task
 * completed with a SyncResult.
 */
package com.solrerio;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class SyncClient extends GoogleApi<ApiClient.Options.NoOptions> {

    public SyncClient(Context context) {
        super(context, LocationServices.API, null, new ClientCallbacks());
    }

    public Task<SyncResult> fetch(LocationSettingsRequest locationRequest2) {
        return PendingResultUtils.toTaskWithResult(LocationServices.GeofencingApi.fetch(getApiClient(), locationRequest2), new SyncResult());
    }
}
