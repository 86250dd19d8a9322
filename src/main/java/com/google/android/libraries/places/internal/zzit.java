/*
 * Declares an empty class that implements zzqr, typed on zzis.zza.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzit implements zzqr<zzis.zza.zzb> {}
