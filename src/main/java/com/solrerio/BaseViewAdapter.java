package com.solrerio;

/**
 * Declares no members; everything comes from ArraysKt.
 */
public class BaseViewAdapter extends ArraysKt {
}
