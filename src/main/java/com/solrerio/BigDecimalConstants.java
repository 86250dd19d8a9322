/*
 * Holds one million as a shared BigDecimal constant.
 */
package com.solrerio;

import java.math.BigDecimal;

public class BigDecimalConstants extends BaseSelfBounded<BigDecimalConstants> {
    public static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);
}
