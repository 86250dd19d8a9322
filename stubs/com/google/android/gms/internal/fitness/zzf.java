// Stands in for play-services-fitness's internal zzf (not served by any registry): the fitness
// protocol message whose enum FitnessDataTypeAdapter is typed by. No value of it is named in the
// tree.
package com.google.android.gms.internal.fitness;

import com.solrerio.ResponseModel;

public final class zzf {
    private zzf() {
    }

    public enum zza implements ResponseModel {
    }
}
