package com.solrerio;

import java.util.Set;

public abstract class ServiceLocator implements InstanceProvider {

    /**
     * Returns null when no supplier exists for the class, rather than throwing.
     */
    @Override // com.solrerio.InstanceProvider
    public <T> T getInstance(Class<T> instanceClass) {
        InstanceSupplier<T> supplier = getSupplier(instanceClass);
        if (supplier == null) {
            return null;
        }
        return supplier.get();
    }

    /**
     * getSetSupplier must not return null here; its result is cast unchecked to Set<T>.
     */
    @Override // com.solrerio.InstanceProvider
    public <T> Set<T> getInstances(Class<T> instanceClass) {
        return (Set) getSetSupplier(instanceClass).get();
    }
}
