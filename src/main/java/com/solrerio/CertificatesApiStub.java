/*
 * Binder stub registered under the Google certificates API descriptor. asInterface turns an
 * IBinder into an IBooleanCallback, or returns null for a null binder.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CertificatesApiStub extends BinderStub implements IBooleanCallback {
    public CertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    public static IBooleanCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An object in the same process, registered under this descriptor, is returned directly;
        // otherwise the binder is wrapped in a GoogleCertificatesApiProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof IBooleanCallback) {
            return (IBooleanCallback) queryLocalInterface;
        }
        return new GoogleCertificatesApiProxy(iBinder);
    }
}
