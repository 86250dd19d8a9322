/*
 * Integer helpers: a sign-bit comparison, a power-of-two test, a base-2 logarithm under a chosen
 * rounding mode, and an addition that fails rather than wraps.
 */
package com.solrerio;

import com.google.common.primitives.Ints;

import java.math.RoundingMode;

public final class IntMath {
    public static int differenceSignBit(int i, int i2) {
        // Gives 1 when i is less than i2 and 0 otherwise, as long as the subtraction does not
        // overflow.
        return (i - i2) >>> 31;
    }

    public static boolean isPowerOfTwo(int i) {
        // Non-short-circuit & evaluates both tests; zero and negatives fail the first, and 8 & 7
        // is 0 so 8 passes, while 12 & 11 is 8 so 12 fails.
        return (i > 0) & ((i & (i - 1)) == 0);
    }

    public static int log2(int i, RoundingMode roundingMode) {
        MathPreconditions.checkPositive("", i);
        switch (roundingMode) {
            case UNNECESSARY:
                MathPreconditions.checkRoundingUnnecessary(isPowerOfTwo(i));
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Example: i = 5 gives i - 1 = 4 with 29 leading zeros, so the result is 32 - 29 =
                // 3, since 2^3 = 8 is the next power up; i = 1 gives 0.
                return 32 - Integer.numberOfLeadingZeros(i - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(i);
                // Adds 1 to the floor result when i is greater than the constant shifted right by
                // i's leading-zero count.
                return (31 - numberOfLeadingZeros) + differenceSignBit(-1257966797 >>> numberOfLeadingZeros, i);
            default:
                throw new AssertionError();
        }
        // Floor result: i = 5 has 29 leading zeros, so 31 - 29 = 2.
        return 31 - Integer.numberOfLeadingZeros(i);
    }

    public static int checkedAdd(int i, int i2) {
        // The sum is computed in long so it cannot wrap; checkedCast then rejects any result
        // outside the int range.
        return Ints.checkedCast(((long) i) + ((long) i2));
    }
}
