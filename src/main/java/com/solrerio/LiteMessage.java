package com.solrerio;

/** GeneratedMessageLite under another name, with its operation numbers as Kind. */
public abstract class LiteMessage<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> extends GeneratedMessageLite<MessageType, BuilderType> {
    /** The MethodToInvoke numbers in the order the case tables list them. */
    public static final class Kind {
        public static final int FIRST = MethodToInvoke.NEW_MUTABLE_INSTANCE;
        public static final int SECOND = MethodToInvoke.NEW_BUILDER;
        public static final int THIRD = MethodToInvoke.BUILD_MESSAGE_INFO;
        public static final int FOURTH = MethodToInvoke.GET_DEFAULT_INSTANCE;
        public static final int FIFTH = MethodToInvoke.GET_PARSER;
        public static final int SIXTH = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        public static final int SEVENTH = MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED;

        private Kind() {
        }

        public static int[] values() {
            return MethodToInvoke.values();
        }
    }

    @Override
    protected Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    /** dynamicMethod under another name. */
    public Object dispatch(int method, Object arg0, Object arg1) {
        return super.dynamicMethod(method, arg0, arg1);
    }

    /** emptyProtobufList under another name. */
    protected static <E> ProtoList<E> emptyList() {
        return emptyProtobufList();
    }

    /** DefaultInstanceBasedParser under another name. */
    public static class DefaultInstanceParser<T extends GeneratedMessageLite<T, ?>> extends DefaultInstanceBasedParser<T> {
        public DefaultInstanceParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}
