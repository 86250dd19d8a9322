package com.google.android.libraries.places.internal;

import java.util.ArrayList;

/** The values of a repeated message field. */
public final class zzqy<E> extends ArrayList<E> {
}
