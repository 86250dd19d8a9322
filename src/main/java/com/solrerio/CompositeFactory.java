/*
 * Combines several message info factories into one. Each query is answered by the first factory,
 * in constructor order, that supports the class.
 */
package com.solrerio;

public final class CompositeFactory implements MessageInfoFactory {
    /**
     * Order matters here: when two factories support the same class, the earlier one wins. An
     * empty array supports no class.
     */
    public MessageInfoFactory[] factories;

    public CompositeFactory(MessageInfoFactory... messageInfoFactories) {
        this.factories = messageInfoFactories;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactory[] messageInfoFactories = this.factories;
        for (MessageInfoFactory factory : messageInfoFactories) {
            if (factory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        MessageInfoFactory[] messageInfoFactories = this.factories;
        for (MessageInfoFactory factory : messageInfoFactories) {
            if (factory.isSupported(cls)) {
                // Only the first supporting factory is asked for the info, and later ones are
                // never consulted.
                return factory.messageInfoFor(cls);
            }
        }
        String name = String.valueOf(cls.getName());
        // Thrown when no factory supports the class. If the class name were empty, the message
        // would be the prefix alone.
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
