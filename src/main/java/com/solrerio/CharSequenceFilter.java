/*
 * Tests a character sequence with two int arguments and returns whether it is accepted.
 */
package com.solrerio;

public interface CharSequenceFilter {
    boolean accept(CharSequence charSequence, int i, int i2);
}
