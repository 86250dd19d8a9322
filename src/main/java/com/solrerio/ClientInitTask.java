/*
 * Resets a MeasurementEventManager's events and creates its measurement client, then calls
 * initialize on the service. The appId, origin and tag are kept only when checkAppIds accepts the
 * pair. If no service is available, the task logs a warning and stops. Any RemoteException from
 * this sequence goes to the manager's handler.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public final class ClientInitTask extends MeasurementEventManager.OnEventListenerStub {
    public final String appId;
    public final MeasurementEventManager manager;
    public final Context context;
    public final Bundle extras;
    public final String origin;

    public ClientInitTask(MeasurementEventManager measurementEventManager, String str, String str2, Context context, Bundle bundle) {
        measurementEventManager.super();
        this.manager = measurementEventManager;
        this.appId = str;
        this.origin = str2;
        this.context = context;
        this.extras = bundle;
    }

    @Override
    public final void execute() {
        try {
            // The manager's event list is replaced with an empty one before any other step.
            MeasurementEventManager.setEventList(this.manager, new ArrayList());
            String checkedOrigin = null;
            String checkedAppId = null;
            String tag = null;
            // If the pair is rejected, appId, origin and tag all stay null, and remote use then
            // depends only on isMeasurementEnabled.
            if (MeasurementEventManager.checkAppIds(this.manager, this.appId, this.origin)) {
                checkedOrigin = this.origin;
                checkedAppId = this.appId;
                tag = MeasurementEventManager.getTag(this.manager);
            }
            MeasurementEventManager.loadFlags(this.context);
            boolean remoteEnabled = MeasurementEventManager.isMeasurementEnabled() || checkedAppId != null;
            MeasurementEventManager.setClient(this.manager, this.manager.createClient(this.context, remoteEnabled));
            // getService reads what setClient just stored; a null result ends the task without
            // calling initialize.
            if (MeasurementEventManager.getService(this.manager) == null) {
                Log.w(MeasurementEventManager.getTag(this.manager), "Failed to connect to measurement client.");
                return;
            }
            int localVersion = MeasurementEventManager.getLocalVersion(this.context);
            int remoteVersion = MeasurementEventManager.getRemoteVersion(this.context);
            int version;
            boolean preferLocal;
            // Example with local 5 and remote 7: remote enabled gives version 7 and preferLocal
            // false. Remote disabled gives version 5 and preferLocal true, because local is above
            // 0. With local 0, it falls back to version 7 and preferLocal false.
            if (remoteEnabled) {
                version = Math.max(localVersion, remoteVersion);
                preferLocal = remoteVersion < localVersion;
            } else {
                version = localVersion > 0 ? localVersion : remoteVersion;
                preferLocal = localVersion > 0;
            }
            ClientInitParams params = new ClientInitParams(18202L, version, preferLocal, tag, checkedAppId, checkedOrigin, this.extras);
            MeasurementEventManager.getService(this.manager).initialize(ObjectWrapper.wrap(this.context), params, this.timestamp);
        } catch (RemoteException e) {
            MeasurementEventManager.handleRemoteException(this.manager, e, true, false);
        }
    }
}
