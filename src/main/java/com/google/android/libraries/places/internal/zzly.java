/*
 * Empty zzqr implementation typed on zzlz, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzly implements zzqr<zzlz> {
}
