/*
 * Fills the four collaborators of FossilNotificationListenerService with one static call per
 * field, writing the service's fields directly. The caller chooses the order, and each call
 * overwrites the field it sets.
 */
package com.solrerio;

import com.portfolio.platform.service.FossilNotificationListenerService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;

/**
 * Sets FossilNotificationListenerService's injected members; the overload is picked by the value's type.
 */
public final class FossilNotificationListenerService_MembersInjector {
    private FossilNotificationListenerService_MembersInjector() {
    }

    /**
     * A bare null argument matches all four overloads, so it fails to compile unless it is cast to
     * the wanted type.
     */
    public static void inject(FossilNotificationListenerService service, DianaNotificationComponent value) {
        service.dianaNotificationComponent = value;
    }

    public static void inject(FossilNotificationListenerService service, HybridMessageNotificationComponent value) {
        service.hybridMessageNotificationComponent = value;
    }

    public static void inject(FossilNotificationListenerService service, AppExecutors value) {
        service.appExecutors = value;
    }

    public static void inject(FossilNotificationListenerService service, SharedPreferencesManager value) {
        service.sharedPreferencesManager = value;
    }
}
