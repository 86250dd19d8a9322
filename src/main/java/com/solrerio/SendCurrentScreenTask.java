/*
 * Runnable that fetches a zs1 through zw1.d and calls its a method with the three screenInfo
 * fields and the client's package name, or with 0L and two nulls when screenInfo is null.
 */
package com.solrerio;

import android.os.RemoteException;

public final class SendCurrentScreenTask implements Runnable {
    public final vw1 screenInfo;
    public final zw1 client;

    public SendCurrentScreenTask(zw1 client, vw1 screenInfo) {
        this.client = client;
        this.screenInfo = screenInfo;
    }

    @Override
    public final void run() {
        zs1 service = zw1.d(this.client);
        // A null result ends the run after a failure message; nothing is retried.
        if (service == null) {
            this.client.b().u().a("Failed to send current screen to service");
            return;
        }
        try {
            if (this.screenInfo == null) {
                service.a(0L, null, null, this.client.e().getPackageName());
            } else {
                service.a(this.screenInfo.c, this.screenInfo.a, this.screenInfo.b, this.client.e().getPackageName());
            }
            zw1.e(this.client);
        } catch (RemoteException e) {
            this.client.b().u().a("Failed to send current screen to the service", e);
        }
    }
}
