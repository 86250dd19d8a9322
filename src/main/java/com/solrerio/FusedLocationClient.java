/*
 * Client for the fused location API, built on a base that registers listeners and runs read calls.
 * requestLocationUpdates wraps the caller's callback in a holder bound to a looper. It registers
 * that holder together with a RemoveLocationUpdatesOperation keyed by the holder's key.
 * removeLocationUpdates unregisters by a key built from the callback. Remote calls report back
 * through status callbacks that complete task sources.
 */
package com.solrerio;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public class FusedLocationClient extends BaseApi<ApiClient.Options.NoOptions> {
    /**
     * Hands the returned status and its task source to TaskHelper, which completes the task from
     * that status.
     */
    public static final class TaskResultCallback extends FusedCallbackStub {
        public final CancellableTaskCompletionSource<Void> taskSource;

        public TaskResultCallback(CancellableTaskCompletionSource<Void> taskResult) {
            this.taskSource = taskResult;
        }

        @Override
        public final void onResult(StatusResultParcelable statusResultParcelable) {
            TaskHelper.setResultOrException(statusResultParcelable.getStatus(), this.taskSource);
        }
    }

    public FusedLocationClient(Context context) {
        super(context, LocationServices.API, null, new ExceptionMapper());
    }

    /**
     * Static bridge that lets RemoveLocationUpdatesOperation build an availability callback for
     * its task.
     */
    public static FusedLocationProviderCallback toAvailabilityCallback(FusedLocationClient fusedLocationClient, CancellableTaskCompletionSource taskResult) {
        return fusedLocationClient.createAvailabilityCallback(taskResult);
    }

    public Task<Void> removeLocationUpdates(LocationUpdateCallback callback) {
        // The key uses the same type string, the callback class's simple name, that
        // requestLocationUpdates uses for its holder.
        return TaskHelper.toVoidTask(unregisterListener(ListenerRegistry.createKey(callback, LocationUpdateCallback.class.getSimpleName())));
    }

    public Task<Void> requestLocationUpdates(LocationRequest locationRequest, LocationUpdateCallback callback, Looper looper) {
        GeofenceRequest request = GeofenceRequest.create(locationRequest);
        ListenerHolder holder = ListenerRegistry.createHolder(callback, LooperUtils.resolve(looper), LocationUpdateCallback.class.getSimpleName());
        return registerListener(new RequestExecutor(this, holder, request, holder), new RemoveLocationUpdatesOperation(this, holder.getKey()));
    }

    public final FusedLocationProviderCallback createAvailabilityCallback(CancellableTaskCompletionSource<Boolean> taskResult) {
        return new AvailabilityCallback(this, taskResult);
    }

    public Task<Location> getLastLocation() {
        return read(new LastLocationRequest(this));
    }
}
