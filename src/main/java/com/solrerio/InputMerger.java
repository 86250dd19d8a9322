package com.solrerio;

import androidx.work.Data;

import java.util.List;

/**
 * Combines the input data of several work items into one Data.
 */
public abstract class InputMerger {
    public static final String TAG = WorkLogger.createTag("InputMerger");

    /**
     * Returns null on any failure: missing class, a class that is not an InputMerger, or no usable
     * no-arg constructor. Callers must check for null.
     */
    public static InputMerger createFromClassName(String str) {
        try {
            return (InputMerger) Class.forName(str).newInstance();
        } catch (Exception e) {
            WorkLogger.getInstance().error(TAG, "Trouble instantiating + " + str, e);
            return null;
        }
    }

    public abstract Data merge(List<Data> list);
}
