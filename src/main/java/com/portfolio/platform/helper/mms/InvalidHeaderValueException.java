/*
 * A checked MMS exception for an invalid header value; any handler that catches MmsException also
 * catches it.
 */
package com.portfolio.platform.helper.mms;

/** 無効なヘッダ値が検出された場合にスローされる例外。 */
public class InvalidHeaderValueException extends MmsException {
    /**
     * Fixed serialization version for this exception type.
     */
    public static final long serialVersionUID = -2053384496042052262L;

    public InvalidHeaderValueException() {
        super();
    }

    public InvalidHeaderValueException(String message) {
        super(message);
    }
}
