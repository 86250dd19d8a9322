package com.solrerio;

import com.google.android.gms.location.LocationListener;

/**
 * The copies' name for Play services' LocationListener (onLocationChanged); a LocationListener subtype.
 */
public interface RequestDescriptor extends LocationListener {
}
