/*
 * Keeps header fields in insertion order and also indexes them by name lowercased with Locale.US,
 * so lookups ignore case. The same lowercasing is used both when storing and when looking up,
 * which keeps the two consistent. Fields with duplicate names are all kept.
 */
package com.solrerio;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CaseInsensitiveList implements Iterable<HeaderField> {
    /**
     * Every added field in arrival order; the iterator walks this list.
     */
    public final List<HeaderField> fields = new LinkedList();
    /**
     * Each lowercased name maps to its fields in arrival order.
     */
    public final Map<String, List<HeaderField>> fieldsByName = new HashMap();

    public HeaderField get(String name) {
        List<HeaderField> list;
        // A null name, an unknown name or an empty list all give null; otherwise the earliest
        // added field wins, e.g. "Host" then "HOST" returns "Host".
        if (name == null || (list = this.fieldsByName.get(name.toLowerCase(Locale.US))) == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public Iterator<HeaderField> iterator() {
        // Read-only view, so remove through this iterator fails instead of desynchronising the
        // name index.
        return Collections.unmodifiableList(this.fields).iterator();
    }

    @Override
    public String toString() {
        return this.fields.toString();
    }

    public void add(HeaderField field) {
        // Null fields are dropped silently.
        if (field == null) {
            return;
        }
        // Locale.US keeps lowercasing the same on every device locale.
        String lowerCase = field.getName().toLowerCase(Locale.US);
        List<HeaderField> list = this.fieldsByName.get(lowerCase);
        if (list == null) {
            list = new LinkedList<>();
            this.fieldsByName.put(lowerCase, list);
        }
        // Adding to both structures keeps the index and the ordered list in step.
        list.add(field);
        this.fields.add(field);
    }
}
