/*
 * Binder callback interface with one method for each kind of sync payload; every call can throw
 * RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public interface SyncCallbackListener extends IInterface {
    void onSyncAck(CapabilityInfo capabilityInfo) throws RemoteException;

    void onMessageEvent(MessageEventParcelable messageEventParcelable) throws RemoteException;

    void onAmsEntityUpdate(AmsEntityUpdateParcelable amsEntityUpdateParcelable) throws RemoteException;

    void onNearbyNode(NearbyNode nearbyNode) throws RemoteException;

    void onDataSync(DataSync dataSync) throws RemoteException;

    void onSummary(Summary summary) throws RemoteException;

    void onDataHolder(DataHolder dataHolder) throws RemoteException;

    /**
     * Takes the same NearbyNode type as onNearbyNode but is a separate callback, so the two must
     * not be swapped.
     */
    void onNearbyNodeUpdate(NearbyNode nearbyNode) throws RemoteException;

    /**
     * Delivers a batch of nodes in a single call instead of one node at a time.
     */
    void onNearbyNodes(List<NearbyNode> list) throws RemoteException;
}
