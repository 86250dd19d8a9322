/*
 * Provider that builds a new DataCollectionConfigStorage on every get() call. It uses the stored
 * Context, the FirebaseApp's persistence key and the app's Publisher component.
 */
package com.solrerio;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.firebase.inject.Provider;

public final class FirebaseAppContextFactory implements Provider {
    public final FirebaseApp app;
    public final Context context;

    public FirebaseAppContextFactory(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    public static Provider create(FirebaseApp app, Context context) {
        return new FirebaseAppContextFactory(app, context);
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call returns a separate storage object; callers that need one
        // shared instance must keep it themselves.
        return new DataCollectionConfigStorage(this.context, this.app.getPersistenceKey(), this.app.get(Publisher.class));
    }
}
