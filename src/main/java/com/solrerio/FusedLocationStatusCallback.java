package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzak;

/**
 * Play services location's fused-location callback stub (zzak) that hands the Status it receives to a pending result.
 */
public final class FusedLocationStatusCallback extends zzak {
    public final BaseImplementation.ResultHolder<Status> resultHolder;

    public FusedLocationStatusCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zza(zzad result) {
        this.resultHolder.setResult(result.getStatus());
    }
}
