/*
 * Declares one conversion that turns a Status into an Exception object.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
    Exception toException(Status status);
}
