/*
 * Exposes one binder stub to every bound client and forwards each incoming call to abstract
 * handlers a subclass implements. onBind hands out the stub. register links a death recipient to
 * the client's callback binder, stores it in deathRecipients keyed by that binder, then asks
 * registerClient. If the client process dies, binderDied calls unregisterClient, which unlinks and
 * removes the entry under the same lock. The other stub methods wrap the callback in a new
 * ClientInfo on each call and return the handler's result.
 */
package com.solrerio;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import androidx.collection.ArrayMap;

public abstract class BaseBinderService extends Service {
    /**
     * Maps a client's callback binder to the recipient linked to it. ArrayMap is not thread-safe,
     * so register and unregisterClient touch it only while synchronized on the map itself.
     */
    public final Map<IBinder, DeathRecipient> deathRecipients = new ArrayMap<>();
    public ClientService.Stub stub = new ClientService.Stub() {
        @Override
        public boolean register(ClientCallback clientCallback) {
            final ClientInfo clientInfo = new ClientInfo(clientCallback);
            try {
                // Unregisters the client once its binder dies.
                DeathRecipient deathRecipient = new DeathRecipient() {
                    @Override
                    public void binderDied() {
                        BaseBinderService.this.unregisterClient(clientInfo);
                    }
                };
                // Linking and storing happen under one lock, so unregisterClient cannot see a
                // binder that is linked but not yet in the map.
                synchronized (BaseBinderService.this.deathRecipients) {
                    ((IInterface) clientCallback).asBinder().linkToDeath(deathRecipient, 0);
                    BaseBinderService.this.deathRecipients.put(((IInterface) clientCallback).asBinder(), deathRecipient);
                }
                return BaseBinderService.this.registerClient(clientInfo);
            } catch (RemoteException e) {
                return false;
            }
        }

        @Override
        public boolean requestBundle(ClientCallback clientCallback, Bundle bundle) {
            // A fresh ClientInfo is built from the callback on every call, here and in the methods
            // below.
            return BaseBinderService.this.onRequestBundle(new ClientInfo(clientCallback), bundle);
        }

        @Override
        public Bundle extraCall(String str, Bundle bundle) {
            return BaseBinderService.this.onExtraCall(str, bundle);
        }

        @Override
        public int command(ClientCallback clientCallback, String str, Bundle bundle) {
            return BaseBinderService.this.onCommand(new ClientInfo(clientCallback), str, bundle);
        }

        @Override
        public boolean requestAction(ClientCallback clientCallback, int i, Uri uri, Bundle bundle) {
            return BaseBinderService.this.onRequestAction(new ClientInfo(clientCallback), i, uri, bundle);
        }

        @Override
        public boolean requestUri(ClientCallback clientCallback, Uri uri) {
            return BaseBinderService.this.onRequestUri(new ClientInfo(clientCallback), uri);
        }

        @Override
        public boolean requestBatch(ClientCallback clientCallback, Uri uri, Bundle bundle, List<Bundle> list) {
            return BaseBinderService.this.onRequestBatch(new ClientInfo(clientCallback), uri, bundle, list);
        }

        @Override
        public boolean checkCaller(long j) {
            return BaseBinderService.this.onCheckCaller(j);
        }
    };

    public abstract int onCommand(ClientInfo clientInfo, String str, Bundle bundle);

    public abstract Bundle onExtraCall(String str, Bundle bundle);

    public abstract boolean onCheckCaller(long j);

    /**
     * unlinkToDeath throws NoSuchElementException when the recipient is not linked. In that case
     * the method returns false and the map entry is not removed.
     */
    public boolean unregisterClient(ClientInfo clientInfo) {
        try {
            synchronized (this.deathRecipients) {
                IBinder asBinder = clientInfo.getBinder();
                asBinder.unlinkToDeath(this.deathRecipients.get(asBinder), 0);
                this.deathRecipients.remove(asBinder);
            }
            return true;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    public abstract boolean onRequestAction(ClientInfo clientInfo, int i, Uri uri, Bundle bundle);

    public abstract boolean onRequestBatch(ClientInfo clientInfo, Uri uri, Bundle bundle, List<Bundle> list);

    public abstract boolean onRequestBundle(ClientInfo clientInfo, Bundle bundle);

    public abstract boolean onRequestUri(ClientInfo clientInfo, Uri uri);

    public abstract boolean registerClient(ClientInfo clientInfo);

    /**
     * Every binding gets the same stub, whatever the intent holds.
     */
    public IBinder onBind(Intent intent) {
        return this.stub;
    }
}
