/*
 * Renders a nano message as indented text by reflection. toDebugString starts print at the top
 * message, print walks that message's public instance fields, and printValue writes each non-null
 * value. Nested messages recurse with two more spaces of indent.
 */
package com.solrerio;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Prints a nano message's public fields as text, one "name: value" a line, nested messages in braces. */
public final class ProtoDebugPrinter {
    private ProtoDebugPrinter() {
    }

    public static String toDebugString(MessageBuilder message) {
        if (message == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            print(message, "", sb);
        } catch (IllegalAccessException e) {
            // An access failure returns a one-line error text in place of any partial output.
            return "Error printing proto: " + e.getMessage();
        }
        return sb.toString();
    }

    private static void print(Object message, String indent, StringBuilder sb) throws IllegalAccessException {
        for (Field field : message.getClass().getFields()) {
            int modifiers = field.getModifiers();
            // getFields lists public fields, inherited ones included; static ones and those named
            // with a trailing underscore are left out of the output.
            if (Modifier.isStatic(modifiers) || field.getName().endsWith("_")) {
                continue;
            }
            Object value = field.get(message);
            // Repeated fields print one line per element under the same name. For example, ids =
            // {1, 2} gives "ids: 1" and "ids: 2". A byte array goes through as a single value.
            if (value != null && value.getClass().isArray() && value.getClass().getComponentType() != byte.class) {
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    printValue(field.getName(), Array.get(value, i), indent, sb);
                }
            } else {
                printValue(field.getName(), value, indent, sb);
            }
        }
    }

    private static void printValue(String name, Object value, String indent, StringBuilder sb) throws IllegalAccessException {
        // Null values and null array elements print nothing.
        if (value == null) {
            return;
        }
        sb.append(indent).append(name);
        if (value instanceof MessageBuilder) {
            sb.append(" <\n");
            print(value, indent + "  ", sb);
            sb.append(indent).append(">\n");
        } else if (value instanceof String) {
            sb.append(": \"").append(value).append("\"\n");
        } else {
            sb.append(": ").append(value).append('\n');
        }
    }
}
