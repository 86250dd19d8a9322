/*
 * Contract for handing out and taking back reusable T instances, and for filling arrays.
 */
package com.solrerio;

public interface Pool<T> {

    T acquire();

    boolean release(T instance);

    void fillArray(final T[] out, final int offset);

}
