package com.solrerio;

import android.app.Service;

public interface ServiceProvider {
    /**
     * The service is handed back wrapped in a AndroidInjector rather than directly.
     */
    AndroidInjector<Service> getService();
}
