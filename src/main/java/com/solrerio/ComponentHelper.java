package com.solrerio;

public class ComponentHelper {
    /**
     * Passes the ComponentFactory result to Component.of with ComponentFactory.class.
     */
    public static Component<?> createComponent(String str, String str2) {
        return Component.of(ComponentFactory.create(str, str2), ComponentFactory.class);
    }
}
