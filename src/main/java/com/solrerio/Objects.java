/*
 * Small helpers for equality, hashing and toString. ToStringHelper collects name=value strings in
 * call order and renders them after the instance's simple class name; the hash helpers defer to
 * Arrays.hashCode, so equal values in the same order give equal hashes.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects {

    public static final class ToStringHelper {
        public final List<String> values;
        public final Object instance;

        public ToStringHelper(Object instance) {
            Preconditions.checkNotNull(instance);
            this.instance = instance;
            this.values = new ArrayList();
        }

        /**
         * A null value prints as "null" through String.valueOf, while a null name fails the
         * precondition check. The builder is presized to the exact length of name, '=' and value.
         */
        public final ToStringHelper add(String name, Object value) {
            List<String> list = this.values;
            Preconditions.checkNotNull((Object) name);
            String key = (String) name;
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 1 + String.valueOf(valueText).length());
            sb.append(key);
            sb.append("=");
            sb.append(valueText);
            list.add(sb.toString());
            return this;
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            // The separator goes only between entries: for a class named Point, entries x=1 and
            // y=2 give Point{x=1, y=2}, and no entries give Point{}.
            for (int i = 0; i < size; i++) {
                sb.append(this.values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    public static int hashObjects(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Hash of the given values taken together, as Arrays.hashCode gives it.
     */
    public static int hashCode(Object... objects) {
        return java.util.Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static boolean equal(Object first, Object second) {
        // Identity is tested first, so two nulls are equal; a null first argument with a non-null
        // second is unequal without calling equals.
        return first == second || (first != null && first.equals(second));
    }
}
