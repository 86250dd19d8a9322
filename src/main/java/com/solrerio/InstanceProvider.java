/*
 * Declares lookups by class for a single instance, for a set of instances, or for providers of
 * either.
 */
package com.solrerio;

import java.util.Set;
import com.google.firebase.inject.Provider;

public interface InstanceProvider {
    <T> T getInstance(Class<T> requestedClass);

    <T> Provider<T> getProvider(Class<T> requestedClass);

    <T> Set<T> getSet(Class<T> clazz);

    <T> Provider<Set<T>> getSetProvider(Class<T> requestedClass);
}
