/*
 * Writes and reads Guava multimaps and multisets to Java object streams with custom formats, and
 * sets fields on objects by reflection. A multimap is written as its key count, then for each key
 * the key, its value count and the values. A multiset is written as its distinct element count,
 * then element and count pairs, which readMultisetEntries reads back once the caller has read the
 * pair count with readInt.
 */
package com.solrerio;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class SerializationHelper {
    public static final class FieldSetter<T> {
        public final Field field;

        public FieldSetter(Field field2, FieldSetterMarker marker) {
            this(field2);
        }

        /**
         * The int is boxed and Field.set unboxes it for an int field. Access failures become
         * AssertionError.
         */
        public void setInt(T t, int i) {
            try {
                this.field.set(t, i);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }

        public void setValue(T t, Object obj) {
            try {
                this.field.set(t, obj);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }

        public FieldSetter(Field field2) {
            this.field = field2;
            // setAccessible lets writes reach private or final fields.
            field2.setAccessible(true);
        }
    }

    public static int readInt(ObjectInputStream objectInputStream) throws IOException {
        return objectInputStream.readInt();
    }

    public static <T> FieldSetter<T> fieldAccessor(Class<T> cls, String str) {
        try {
            // getDeclaredField finds only fields declared on cls itself, not inherited ones; a
            // missing name throws AssertionError.
            return new FieldSetter<>(cls.getDeclaredField(str), null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream objectOutputStream) throws IOException {
        // Example: {k1: [v1, v2]} writes 1, k1, 2, v1, v2.
        objectOutputStream.writeInt(multimap.asMap().size());
        for (Map.Entry entry : multimap.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(((Collection) entry.getValue()).size());
            for (Object obj : (Collection) entry.getValue()) {
                objectOutputStream.writeObject(obj);
            }
        }
    }

    public static <E> void readMultisetEntries(Multiset<E> multiset, ObjectInputStream objectInputStream, int i) throws IOException, ClassNotFoundException {
        for (int i2 = 0; i2 < i; i2++) {
            // Reads an element and then its count, the order writeMultiset writes them. A negative
            // count makes Multiset.add throw IllegalArgumentException.
            multiset.add((E) objectInputStream.readObject(), objectInputStream.readInt());
        }
    }

    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream objectOutputStream) throws IOException {
        // Example: a multiset holding a twice and b once writes 2, a, 2, b, 1.
        objectOutputStream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry entry : multiset.entrySet()) {
            objectOutputStream.writeObject(entry.getElement());
            objectOutputStream.writeInt(entry.getCount());
        }
    }
}
