package com.solrerio;

import android.os.RemoteException;

public final class RequestDescriptorPhase extends StatusResultAdapter {
    public final RequestDescriptor request;

    public RequestDescriptorPhase(UserSession userSession, GoogleApiClient googleApiClient, RequestDescriptor requestDescriptor) {
        this.request = requestDescriptor;
        super(googleApiClient);
    }

    @Override
    public final void run(ApiClient.ClientCallback clientCallback) throws RemoteException {
        ((ProxyClient) clientCallback).execute(ClassFormatter.format(this.request, RequestDescriptor.class.getSimpleName()), new ResultCallback4(this));
    }
}
