/*
 * Contract for sending a byte array, reporting the outcome as an Observable of Boolean.
 */
package com.solrerio;

public interface ByteSender {
    Observable<Boolean> sendData(byte[] data);
}
