package com.solrerio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The measurement API's event handler (IEventHandlerProxy): it is told of each event and has an id. */
public interface EventHandlerProxy extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    int getId() throws RemoteException;
}
