/*
 * Receives callbacks when service requests are added or removed, and when a coded service status
 * changes.
 */
package com.solrerio;

import com.portfolio.platform.enums.ServiceStatus;

public interface ServiceStatusListener {
    void onRequestAdded(ServiceRequest request);

    void onRequestRemoved(ServiceRequest request);

    void onStatusChanged(int code, ServiceStatus status);
}
