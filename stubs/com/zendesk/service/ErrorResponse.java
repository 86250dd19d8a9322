// Stands in for the help desk SDK's com.zendesk.service.ErrorResponse (not served by any registry):
// the error that a failed help desk call reports.
package com.zendesk.service;

public interface ErrorResponse {
    /** The HTTP status, or -1 when there was none. */
    int A();

    /** The reason, as text. */
    String a();

    /** Whether the failure was in the network. */
    boolean b();
}
