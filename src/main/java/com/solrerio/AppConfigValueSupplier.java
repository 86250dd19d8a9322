/*
 * Shared singleton supplier; each get call reads AppConfig.getValue again.
 */
package com.solrerio;

public final class AppConfigValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new AppConfigValueSupplier();

    @Override
    public final Object get() {
        return AppConfig.getValue();
    }
}
