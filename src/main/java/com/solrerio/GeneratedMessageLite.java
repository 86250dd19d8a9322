package com.solrerio;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the copies' lite protocol messages: default instances, builders that copy on write, parsers and
 * repeated-field lists.
 */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> implements MessageLite {
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /** The operations dynamicMethod runs, numbered from 1. */
    public static final class MethodToInvoke {
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        private MethodToInvoke() {
        }

        public static int[] values() {
            return new int[]{1, 2, 3, 4, 5, 6, 7};
        }
    }

    /** What BUILD_MESSAGE_INFO hands back: the default instance, its info string and object table. */
    public static final class MessageInfoData {
        public final Object defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfoData(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    /** Runs one of the MethodToInvoke operations; messages override this. */
    protected Object dynamicMethod(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE, null, null);
    }

    @SuppressWarnings("unchecked")
    protected final MessageType newMutableInstance() {
        return (MessageType) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    @SuppressWarnings("unchecked")
    protected final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    /** A builder holding a copy of this message's fields. */
    @SuppressWarnings("unchecked")
    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    /** Freezes the repeated fields, so a later change goes to a copy. */
    protected void makeImmutable() {
        for (Class<?> cls = getClass(); cls != GeneratedMessageLite.class && cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ProtoList.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        ProtoList<?> list = (ProtoList<?>) field.get(this);
                        if (list != null) {
                            list.makeImmutable();
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Copies every field value of source into target, both of one message class. */
    static void mergeFromInstance(Object target, Object source) {
        for (Class<?> cls = source.getClass(); cls != GeneratedMessageLite.class && cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        defaultInstanceMap.put(cls, defaultInstance);
    }

    protected static Object newMessageInfo(GeneratedMessageLite<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfoData(defaultInstance, info, objects);
    }

    protected static <E> ProtoList<E> emptyProtobufList() {
        ProtoLists.ArrayProtoList<E> list = new ProtoLists.ArrayProtoList<>(0);
        list.makeImmutable();
        return list;
    }

    protected static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** The empty, frozen long list. */
    protected static ProtoIntList emptyLongList() {
        ProtoLists.LongProtoList list = new ProtoLists.LongProtoList(0);
        list.makeImmutable();
        return list;
    }

    /** A modifiable copy of a long list. */
    protected static ProtoIntList mutableCopy(LongList list) {
        int size = list.size();
        ProtoLists.LongProtoList copy = new ProtoLists.LongProtoList(size == 0 ? 10 : size * 2);
        copy.addAll(list);
        return copy;
    }

    /**
     * Builds a message: changes go to a mutable instance, which build() freezes; a change after that first copies it.
     */
    public static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> {
        protected final MessageType defaultInstance;
        protected MessageType instance;
        protected boolean isBuilt;

        protected Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance.newMutableInstance();
            this.isBuilt = false;
        }

        protected final void copyOnWrite() {
            if (this.isBuilt) {
                MessageType newInstance = this.instance.newMutableInstance();
                GeneratedMessageLite.mergeFromInstance(newInstance, this.instance);
                this.instance = newInstance;
                this.isBuilt = false;
            }
        }

        public final MessageType getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        /** Takes every field value of the message, which must be of this builder's message class. */
        @SuppressWarnings("unchecked")
        public BuilderType mergeFrom(MessageType message) {
            copyOnWrite();
            GeneratedMessageLite.mergeFromInstance(this.instance, message);
            return (BuilderType) this;
        }

        public MessageType buildPartial() {
            if (!this.isBuilt) {
                this.instance.makeImmutable();
                this.isBuilt = true;
            }
            return this.instance;
        }

        public final MessageType build() {
            return buildPartial();
        }    }

    /** The builder of a message that may carry extensions. */
    public static class ExtendableBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends Builder<MessageType, BuilderType> {
        protected ExtendableBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** The parser of a message class, made from its default instance. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** An extension of a lite message type, as the extension registry holds it. */
    public static class ExtensionInfo<ContainingType extends MessageLite, Type> extends ProtoExtension<ContainingType, Type> {
    }
}
