/*
 * Empty class typed as a response callback, with no members of its own.
 */
package com.solrerio;

import com.google.android.gms.internal.fitness.zzf;

public final class FitnessDataTypeAdapter implements ResponseCallback<zzf.zza> {
}
