package com.solrerio;

import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class ServiceLocator implements InstanceProvider {

    /**
     * Returns null when no supplier exists for the class, rather than throwing.
     */
    @Override // com.solrerio.InstanceProvider
    public <T> T getInstance(Class<T> instanceClass) {
        Provider<T> supplier = getProvider(instanceClass);
        if (supplier == null) {
            return null;
        }
        return supplier.get();
    }

    /**
     * getSetProvider must not return null here; its result is cast unchecked to Set<T>.
     */
    @Override // com.solrerio.InstanceProvider
    public <T> Set<T> getSet(Class<T> instanceClass) {
        return (Set) getSetProvider(instanceClass).get();
    }
}
