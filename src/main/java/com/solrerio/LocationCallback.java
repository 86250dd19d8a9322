package com.solrerio;

import com.google.android.gms.location.zzy;

/**
 * Binder stub that receives location changes from the location service (Play services' listener stub, zzy in the served jar).
 */
public abstract class LocationCallback extends zzy {
}
