/*
 * LiveData whose only value is null, set through postValue at construction; Factory.create returns
 * a fresh instance typed as plain LiveData.
 */
package com.solrerio;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyLiveData<T> extends LiveData<T> {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored, so this behaves like the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> LiveData<T> create() {
            return new EmptyLiveData<>(null);
        }
    }

    public EmptyLiveData() {
        // postValue delivers on the main thread later, so observers see the null only after that
        // posted task runs.
        postValue(null);
    }

    public EmptyLiveData(DefaultConstructorMarker marker) {
        this();
    }
}
