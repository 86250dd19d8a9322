/*
 * Joins parts into text with a fixed separator, writing into any Appendable, and the StringBuilder
 * and String variants wrap that Appendable path. Every part is turned into text by toCharSequence,
 * which useForNull overrides in a copy so that nulls print as the chosen text. MapJoiner reuses
 * its joiner's separator and toCharSequence for map entries, adding a key-value separator between
 * key and value.
 */
package com.solrerio;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class Joiner {
    public final String separator;

    public static final class MapJoiner {
        public final Joiner joiner;
        public final String keyValueSeparator;

        public MapJoiner(Joiner joiner, String keyValueSeparator) {
            this.joiner = joiner;
            Preconditions.checkNotNull(keyValueSeparator);
            this.keyValueSeparator = keyValueSeparator;
        }

        /**
         * Writes the first entry bare and puts the separator before each later one, so nothing
         * trails; an empty iterator appends nothing. For example,
         * Joiner.on('&').withKeyValueSeparator("=") on entries a=1, b=2 gives "a=1&b=2".
         */
        public <A extends Appendable> A appendEntries(A appendable, Iterator<? extends Map.Entry<?, ?>> parts) throws IOException {
            Preconditions.checkNotNull(appendable);
            if (parts.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry) parts.next();
                appendable.append(this.joiner.toCharSequence(entry.getKey()));
                appendable.append(this.keyValueSeparator);
                appendable.append(this.joiner.toCharSequence(entry.getValue()));
                while (parts.hasNext()) {
                    appendable.append(this.joiner.separator);
                    Map.Entry<?, ?> e = (Map.Entry) parts.next();
                    appendable.append(this.joiner.toCharSequence(e.getKey()));
                    appendable.append(this.keyValueSeparator);
                    appendable.append(this.joiner.toCharSequence(e.getValue()));
                }
            }
            return appendable;
        }

        public StringBuilder appendEntries(StringBuilder builder, Iterable<? extends Map.Entry<?, ?>> entries) {
            return appendEntries(builder, entries.iterator());
        }

        public StringBuilder appendEntries(StringBuilder builder, Iterator<? extends Map.Entry<?, ?>> entries) {
            try {
                appendEntries((Appendable) builder, (Iterator) entries);
                return builder;
            } catch (IOException impossible) {
                // StringBuilder's append never throws IOException, so this catch only adapts the
                // checked signature.
                throw new AssertionError(impossible);
            }
        }

        public StringBuilder appendEntries(StringBuilder builder, Map<?, ?> map) {
            return appendEntries(builder, map.entrySet());
        }
    }

    public Joiner(String separator) {
        Preconditions.checkNotNull(separator);
        this.separator = separator;
    }

    /**
     * Copies only the separator; useForNull builds its subclass on top of this constructor.
     */
    public Joiner(Joiner prototype) {
        this.separator = prototype.separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    public Joiner useForNull(String nullText) {
        Preconditions.checkNotNull(nullText);
        // The subclass turns null into nullText and hands any other part to the original joiner;
        // for example, Joiner.on(", ").useForNull("-") joins a, null, b as "a, -, b".
        return new Joiner(this) {
            @Override
            public CharSequence toCharSequence(Object part) {
                return part == null ? nullText : Joiner.this.toCharSequence(part);
            }

            @Override
            public Joiner useForNull(String nullText) {
                // Only one null replacement can be set per chain.
                throw new UnsupportedOperationException("already specified useForNull");
            }
        };
    }

    public Joiner.MapJoiner withKeyValueSeparator(String keyValueSeparator) {
        return new MapJoiner(this, keyValueSeparator);
    }

    /**
     * Uses the same loop as MapJoiner's entries: the first part is written bare and the separator
     * goes before each later part. The parts iterator is consumed.
     */
    public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
        Preconditions.checkNotNull(appendable);
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(this.separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
        return appendTo(builder, parts.iterator());
    }

    public final StringBuilder appendTo(StringBuilder builder, Iterator<?> parts) {
        try {
            appendTo((Appendable) builder, (Iterator) parts);
            return builder;
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
    }

    public final String join(Iterable<?> parts) {
        return joinIterator(parts.iterator());
    }

    public final String joinIterator(Iterator<?> parts) {
        return appendTo(new StringBuilder(), parts).toString();
    }

    public final String join(Object[] parts) {
        // Arrays.asList wraps the array without copying, so the array is read as it stands during
        // the join.
        return join(Arrays.asList(parts));
    }

    public CharSequence toCharSequence(Object part) {
        // A null part reaches Preconditions.checkNotNull unless useForNull has replaced this
        // method; CharSequences are used as they are, and other objects go through toString.
        Preconditions.checkNotNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
