/*
 * Base checked exception for MMS errors; its four constructors mirror those of Exception, taking a
 * message, a cause, both or neither.
 */
package com.portfolio.platform.helper.mms;

/** MMSに関するエラーが発生した場合にスローされる例外。 */
public class MmsException extends Exception {
    public static final long serialVersionUID = -7323249827281485390L;

    public MmsException() {
        super();
    }

    public MmsException(String message) {
        super(message);
    }

    public MmsException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Exception sets the message to the cause's toString when the cause is not null.
     */
    public MmsException(Throwable cause) {
        super(cause);
    }
}
