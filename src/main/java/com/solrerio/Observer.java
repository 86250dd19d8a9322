/*
 * Callback interface that receives each new value of type T.
 */
package com.solrerio;

public interface Observer<T> {
    void onChanged(T t);
}
