package com.solrerio;

import android.os.IBinder;

/** Proxy over IPC to a Phenotype service in another process. */
public final class PhenotypeServiceProxy extends RemoteInterfaceProxy implements PhenotypeService {
    public PhenotypeServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
