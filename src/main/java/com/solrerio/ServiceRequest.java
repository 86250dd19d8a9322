package com.solrerio;

/**
 * A request queued with a service, as ServiceStatusListener is told of it when it is added and
 * removed. The listener uses no member of it, so it declares none.
 */
public abstract class ServiceRequest {
}
