/*
 * Runnable that stores the given timeout in the service's persisted sessionTimeout setting, then
 * logs the value at debug level as a boxed Long.
 */
package com.solrerio;

public final class SessionTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final ServiceHost2 service;

    public SessionTimeoutTask(ServiceHost2 service, long timeoutMillis) {
        this.service = service;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        this.service.getPersistedConfig().sessionTimeout.set(this.timeoutMillis);
        this.service.getLogger().debug().log("Session timeout duration set", Long.valueOf(this.timeoutMillis));
    }
}
