/*
 * Argument guards for arithmetic code. checkPositive returns its value when it is above zero and
 * otherwise throws with the argument's name. checkRoundingUnnecessary throws ArithmeticException
 * when its condition is false.
 */
package com.solrerio;

public final class MathPreconditions {
    public static int checkPositive(String str, int i) {
        if (i > 0) {
            return i;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" (");
        sb.append(i);
        sb.append(") must be > 0");
        throw new IllegalArgumentException(sb.toString());
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
