/*
 * Runnable that hands a fresh xe0(4) to the object oi0.a returns for owner.
 */
package com.solrerio;

public final class ConnectRunnable implements Runnable {
    public final oi0 owner;

    public ConnectRunnable(oi0 owner) {
        this.owner = owner;
    }

    public final void run() {
        oi0.a(owner).b(new xe0(4));
    }
}
