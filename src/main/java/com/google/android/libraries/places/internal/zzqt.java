package com.google.android.libraries.places.internal;

import java.util.ArrayList;

/** The values of a repeated int field. */
public final class zzqt extends ArrayList<Integer> {
}
