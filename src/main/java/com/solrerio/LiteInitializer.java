package com.solrerio;

/**
 * This class has no state; its only effect is the static load below.
 */
public class LiteInitializer<MessageType extends ClearcutMessage> {
    // Loads the shared empty extension registry as soon as this class is initialized.
    static {
        ExtensionRegistry.getEmptyRegistry();
    }
}
