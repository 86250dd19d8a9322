package com.solrerio;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * GeneratedMessageLite under another name, with its operation numbers as Operation, the syntax numbers, the unknown fields,
 * and messages that carry extensions.
 */
public abstract class ProtoMessage<MessageType extends ProtoMessage<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> extends GeneratedMessageLite<MessageType, BuilderType> {
    /** The fields read that this message's schema does not know; null while there are none. */
    public UnknownFields unknownFields;

    /** MethodToInvoke under shorter names. */
    public static final class Operation {
        public static final int GET_INITIALIZED = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        public static final int SET_INITIALIZED = MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED;
        public static final int BUILD_INFO = MethodToInvoke.BUILD_MESSAGE_INFO;
        public static final int NEW_INSTANCE = MethodToInvoke.NEW_MUTABLE_INSTANCE;
        public static final int NEW_BUILDER = MethodToInvoke.NEW_BUILDER;
        public static final int GET_DEFAULT = MethodToInvoke.GET_DEFAULT_INSTANCE;
        public static final int GET_PARSER = MethodToInvoke.GET_PARSER;

        private Operation() {
        }

        public static int[] values() {
            return MethodToInvoke.values();
        }
    }

    /** The .proto syntax a message was declared in. */
    public static final class Syntax {
        public static final int PROTO2 = 1;
        public static final int PROTO3 = 2;

        private Syntax() {
        }
    }

    /** Identifies an extension field by its field number. */
    public static final class ExtensionDescriptor implements com.solrerio.ExtensionDescriptor<ExtensionDescriptor> {
        public final int number;

        public ExtensionDescriptor(int number) {
            this.number = number;
        }

        @Override
        public int compareTo(ExtensionDescriptor other) {
            return this.number - other.number;
        }
    }

    /** A message that can carry extension fields besides its own. */
    public abstract static class ExtendableMessage<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> extends ProtoMessage<MessageType, BuilderType> {
        public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();

        /** A frozen extension set is replaced by a changeable copy first; the set is then returned. */
        public FieldSet<ExtensionDescriptor> ensureExtensionsAreMutable() {
            if (this.extensions.isImmutable()) {
                this.extensions = this.extensions.clone();
            }
            return this.extensions;
        }
    }

    /** Calls a no-argument accessor of a message reflectively; a failure of the call is rethrown unchecked. */
    public static Object invokeMethod(Method method, Object object, Object... args) {
        try {
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }
}
