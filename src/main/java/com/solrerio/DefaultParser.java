/*
 * Stateless component factory, shared through one static instance, that passes the container to
 * ParserImpl.create and returns whatever it builds.
 */
package com.solrerio;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DefaultParser implements ComponentFactory {
    public static final DefaultParser INSTANCE = new DefaultParser();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return ParserImpl.create(componentContainer);
    }
}
