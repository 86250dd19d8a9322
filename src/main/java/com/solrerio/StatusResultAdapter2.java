/*
 * Subclass of l41 whose a(Status) passes the negation of status.G() to il0.a and then returns the
 * same status unchanged.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultAdapter2 extends l41 {
    public StatusResultAdapter2(jf0 client) {
        super(client);
    }

    @Override
    public qf0 a(Status status) {
        il0.a(!status.G());
        return status;
    }
}
