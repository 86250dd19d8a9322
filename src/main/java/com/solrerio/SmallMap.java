package com.solrerio;

import androidx.collection.ArrayMap;

/** Memory-saving map for few entries, handed on to androidx's ArrayMap. */
public class SmallMap<K, V> extends ArrayMap<K, V> {
}
