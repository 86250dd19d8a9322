/*
 * Declares the calls a Custom Tabs service accepts and provides Stub, the Binder base a service
 * subclasses to receive them. For each call, onTransact reads the arguments from the incoming
 * parcel in a fixed order. Callback binders become ClientCallback objects through
 * SessionTokenStub.asInterface. The matching abstract method is called, and a no-exception marker
 * and the result are written to the reply. The reading order inside each case belongs to the same
 * contract as the codes, so a changed parameter list needs the same change on the sending side.
 */
package com.solrerio;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of a Custom Tabs service (android.support.customtabs.ICustomTabsService), under the
 * copies' method names. The descriptor and the transaction codes must match the calling side.
 */
public interface ClientService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean checkCaller(long flags) throws RemoteException;

    boolean register(ClientCallback clientCallback) throws RemoteException;

    boolean requestBatch(ClientCallback clientCallback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    Bundle extraCall(String commandName, Bundle args) throws RemoteException;

    boolean requestBundle(ClientCallback clientCallback, Bundle bundle) throws RemoteException;

    boolean requestUri(ClientCallback clientCallback, Uri uri) throws RemoteException;

    int command(ClientCallback clientCallback, String message, Bundle extras) throws RemoteException;

    boolean requestAction(ClientCallback clientCallback, int relation, Uri uri, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements ClientService {
        /**
         * attachInterface registers this object under DESCRIPTOR, so a queryLocalInterface call in
         * the same process returns it directly instead of a proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 2 to 9 are the calls in declaration order; 1598968902 (INTERFACE_TRANSACTION) is
         * answered with the descriptor; all other codes go to Binder. A Bundle or Uri argument is
         * preceded by an int that is nonzero only when it is present.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the range go to Binder before enforceInterface, so they are not
            // checked against the descriptor here.
            if (code < 2 || code > 9) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface reads the interface token the caller wrote first and throws
            // SecurityException if it differs, so each case below starts reading just past that
            // token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 2: {
                    // The long is the flags argument, and the boolean result goes back as 1 or 0.
                    boolean result = checkCaller(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 3: {
                    // A null binder makes asInterface return null, so register can receive a null
                    // callback.
                    boolean result = register(ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 4: {
                    ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder());
                    // Presence ints come before the Uri and then the Bundle: for example, data 0,
                    // 1, bundle gives a null uri and non-null extras.
                    Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // createTypedArrayList reads a length and then each Bundle. A length of -1
                    // from the sender gives null, not an empty list.
                    List<Bundle> bundles = data.createTypedArrayList(Bundle.CREATOR);
                    boolean result = requestBatch(callback, uri, extras, bundles);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 5: {
                    String commandName = data.readString();
                    Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    Bundle result = extraCall(commandName, args);
                    reply.writeNoException();
                    // A non-null result is written as flag 1 followed by its contents, using the
                    // return-value parcelable flag. A null result writes only 0, matching the
                    // presence int the reader checks.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder());
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    boolean result = requestBundle(callback, bundle);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 7: {
                    ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder());
                    Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    boolean result = requestUri(callback, uri);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 8: {
                    ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // command returns an int, which is written unchanged instead of as 1 or 0.
                    int result = command(callback, message, extras);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Only code 9 reaches here, because the range check admits 2 to 9 and codes 2 to 8
                // have their own cases. The relation int is read before the Uri's presence flag.
                default: {
                    ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(data.readStrongBinder());
                    int relation = data.readInt();
                    Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    boolean result = requestAction(callback, relation, uri, extras);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
        }
    }
}
