/*
 * Returns NOPLogger.NOP_LOGGER for every name passed to createBinding.
 */
package com.solrerio;

import com.solrerio.NOPLogger;

public class NopLoggerFactory implements BindingFactory {
    @Override // com.solrerio.BindingFactory
    public Binding createBinding(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
