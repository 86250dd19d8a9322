/*
 * createFromClassName builds a merger by reflection through the no-arg constructor. Any failure,
 * including a class that is not an InputMerger, is logged and yields null, so callers must check
 * the result.
 */
package com.solrerio;

import androidx.work.Data;

import java.util.List;
import androidx.work.Logger;

/**
 * Combines the input data of several work items into one Data.
 */
public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public static InputMerger createFromClassName(String str) {
        try {
            return (InputMerger) Class.forName(str).newInstance();
        } catch (Exception e) {
            Logger.get().error(TAG, "Trouble instantiating + " + str, e);
            return null;
        }
    }

    public abstract Data merge(List<Data> list);
}
