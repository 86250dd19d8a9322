package com.solrerio;

import android.os.IInterface;

/**
 * Remote fitness sensors interface (com.google.android.gms.fitness.internal.IGoogleFitSensorsApi).
 */
public interface GoogleFitSensorsApi extends IInterface {
}
