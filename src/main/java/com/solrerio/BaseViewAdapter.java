/*
 * Extends kotlin.collections.ArraysKt and declares no members of its own.
 */
package com.solrerio;

import kotlin.collections.ArraysKt;

public class BaseViewAdapter extends ArraysKt {
}
