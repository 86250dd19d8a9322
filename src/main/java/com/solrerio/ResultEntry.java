package com.solrerio;

/** One entry of the array a status callback receives in onEntriesLoaded. */
public class ResultEntry {
}
