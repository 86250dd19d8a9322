package com.solrerio;

import android.app.Service;

public interface ServiceProvider {
    /**
     * The service is handed back wrapped in a Task3 rather than directly.
     */
    Task3<Service> getService();
}
