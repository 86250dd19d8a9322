/*
 * Empty zzqr implementation typed on zzmn, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzmm implements zzqr<zzmn> {
}
