/*
 * MarkerInterface implementation whose constructor takes an int and stores nothing.
 */
package com.solrerio;

public class SignalBase implements MarkerInterface {
    public SignalBase(int i) {
    }
}
