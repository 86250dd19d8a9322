package com.solrerio;

import com.google.android.gms.internal.measurement.zzbj;

/**
 * Has no members of its own; only binds ResultAdapter to zzbj.zzd.zza.
 */
public final class MeasurementConfigAdapter implements ResultAdapter<zzbj.zzd.zza> {
}
