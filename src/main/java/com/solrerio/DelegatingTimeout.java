/*
 * Wraps another x25 and forwards every overridden call to it, returning the delegate's own
 * results, so a subclass can override single methods while the rest pass through. The delegate can
 * be swapped at run time, but the constructor and setDelegate both refuse null.
 */
package com.solrerio;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends x25 {
    public x25 delegate;

    public DelegatingTimeout(x25 delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    /**
     * Returns this rather than the delegate, so calls can be chained on the wrapper.
     */
    public final DelegatingTimeout setDelegate(x25 delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
        return this;
    }

    public final x25 getDelegate() {
        return this.delegate;
    }

    @Override
    public x25 a() {
        return this.delegate.a();
    }

    @Override
    public x25 b() {
        return this.delegate.b();
    }

    @Override
    public long c() {
        return this.delegate.c();
    }

    @Override
    public boolean d() {
        return this.delegate.d();
    }

    @Override
    public void e() throws IOException {
        this.delegate.e();
    }

    @Override
    public x25 a(long timeout) {
        return this.delegate.a(timeout);
    }

    @Override
    public x25 a(long duration, TimeUnit unit) {
        return this.delegate.a(duration, unit);
    }
}
