/*
 * Adapts a ConfigurationContentLoader to ValueSource: each getValue call runs queryFlags and
 * returns its result unchanged.
 */
package com.solrerio;

public final class ResultSupplierAdapter implements ValueSource {
    public final ConfigurationContentLoader delegate;

    public ResultSupplierAdapter(ConfigurationContentLoader configurationContentLoader) {
        this.delegate = configurationContentLoader;
    }

    @Override
    public final Object getValue() {
        return this.delegate.queryFlags();
    }
}
