/*
 * Turns objects into strings and back into a requested class.
 */
package com.zendesk.sdk.network.impl;

public interface Serializer {
    String serialize(Object object);

    <E> E deserialize(Object object, Class<E> type);
}
