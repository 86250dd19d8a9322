package com.solrerio;

/** One item of the array StatusCallback3.onArrayResult hands over. */
public class ArrayResultItem {
}
