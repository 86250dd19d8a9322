/*
 * Renders a protobuf-lite message as indented text by reflection over the methods its own class
 * declares. printToString writes a "# " header and calls printMessage, which treats no-arg get
 * methods as fields, picks a printable name and value for each and hands them to printField.
 * printField expands lists and maps, nests messages and map entries two spaces deeper by recursing
 * into printMessage, and writes scalars after a colon. Extension fields and unknown fields follow
 * the ordinary ones.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzbb;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class MessagePrinter {
    /**
     * The header is "# " plus str with no newline; every field line starts with a newline, so the
     * first field lands on the next line, unindented.
     */
    public static String printToString(GeneratedMessageLite message, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(str);
        printMessage(message, sb, 0);
        return sb.toString();
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it, so "fooBarId" becomes
     * "foo_bar_id"; callers lowercase the first letter first, so no name starts with an
     * underscore.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder sb, int i) {
        String bytesGetterName;
        Object value;
        HashMap noArgMethods = new HashMap();
        HashMap allMethods = new HashMap();
        // The TreeSet sorts getter names, so fields print in alphabetical order of getter name.
        TreeSet getterNames = new TreeSet();
        // getDeclaredMethods covers only this class, so inherited methods are never considered.
        for (Method declared : message.getClass().getDeclaredMethods()) {
            allMethods.put(declared.getName(), declared);
            if (declared.getParameterTypes().length == 0) {
                noArgMethods.put(declared.getName(), declared);
                if (declared.getName().startsWith("get")) {
                    getterNames.add(declared.getName());
                }
            }
        }
        Iterator it = getterNames.iterator();
        while (it.hasNext()) {
            String getterName = (String) it.next();
            // replaceFirst takes a regex, but "get" has no special characters, so it just drops
            // the leading "get" these names start with.
            String fieldName = getterName.replaceFirst("get", "");
            // Repeated field: getTagsList becomes "tags", printed once per element if the getter
            // returns a List; OrBuilderList names are not treated as lists here.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                String listHead = String.valueOf(String.valueOf(fieldName.substring(0, 1).toLowerCase()));
                String listTail = String.valueOf(String.valueOf(fieldName.substring(1, fieldName.length() - 4)));
                String listName = listTail.length() != 0 ? listHead.concat(listTail) : new String(listHead);
                Method listGetter = (Method) noArgMethods.get(getterName);
                if (listGetter != null) {
                    if (listGetter.getReturnType().equals(List.class)) {
                        printField(sb, i, toSnakeCase(listName), ProtoMessage.invokeMethod(listGetter, message));
                        continue;
                    }
                }
            }
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                String mapHead = String.valueOf(String.valueOf(fieldName.substring(0, 1).toLowerCase()));
                String mapTail = String.valueOf(String.valueOf(fieldName.substring(1, fieldName.length() - 3)));
                String mapName = mapTail.length() != 0 ? mapHead.concat(mapTail) : new String(mapHead);
                Method mapGetter = (Method) noArgMethods.get(getterName);
                if (mapGetter != null) {
                    // A map getter counts only if it returns Map, is public and is not
                    // @Deprecated; otherwise the name goes on to the setter check below.
                    if (mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                        printField(sb, i, toSnakeCase(mapName), ProtoMessage.invokeMethod(mapGetter, message));
                        continue;
                    }
                }
            }
            String setterSuffix = String.valueOf(fieldName);
            // Any other getter is a field only if the class declares a method named set plus the
            // same suffix, with any parameters; getters without one print nothing.
            if (((Method) allMethods.get(setterSuffix.length() != 0 ? "set".concat(setterSuffix) : new String("set"))) != null) {
                if (fieldName.endsWith("Bytes")) {
                    // For example getNameBytes gives base "Name", so it is skipped whenever
                    // getName also exists.
                    String baseName = fieldName.substring(0, fieldName.length() - 5).toString();
                    if (baseName.length() != 0) {
                        bytesGetterName = "get".concat(baseName);
                    } else {
                        bytesGetterName = new String("get");
                    }
                    // The bytes view of a field that also has its own getter is not printed twice
                    if (noArgMethods.containsKey(bytesGetterName)) {
                        continue;
                    }
                }
                String nameHead = String.valueOf(String.valueOf(fieldName.substring(0, 1).toLowerCase()));
                String nameTail = String.valueOf(String.valueOf(fieldName.substring(1)));
                String propertyName = nameTail.length() != 0 ? nameHead.concat(nameTail) : new String(nameHead);
                String getterSuffix = String.valueOf(fieldName);
                Method getter = (Method) noArgMethods.get(getterSuffix.length() != 0 ? "get".concat(getterSuffix) : new String("get"));
                String hasSuffix = String.valueOf(fieldName);
                Method hasMethod = (Method) noArgMethods.get(hasSuffix.length() != 0 ? "has".concat(hasSuffix) : new String("has"));
                if (getter != null) {
                    value = ProtoMessage.invokeMethod(getter, message);
                    if (hasMethod == null) {
                        // Without a has-method, fields holding their default value are skipped
                        if (value instanceof Boolean) {
                            if (!((Boolean) value).booleanValue()) {
                                continue;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() == 0) {
                                continue;
                            }
                        } else if (value instanceof Float) {
                            if (((Float) value).floatValue() == 0.0f) {
                                continue;
                            }
                        } else if (value instanceof Double) {
                            if (((Double) value).doubleValue() == 0.0d) {
                                continue;
                            }
                        } else if (value instanceof String) {
                            if (value.equals("")) {
                                continue;
                            }
                        } else if (value instanceof zzbb) {
                            if (value.equals(zzbb.zzfi)) {
                                continue;
                            }
                        } else if (value instanceof GeneratedMessageLite) {
                            // Compared by reference, so only the exact default instance is
                            // skipped, not an equal copy.
                            if (value == ((GeneratedMessageLite) value).getDefaultInstanceForType()) {
                                continue;
                            }
                        } else if ((value instanceof Enum) && ((Enum) value).ordinal() == 0) {
                            continue;
                        }
                    } else if (!((Boolean) ProtoMessage.invokeMethod(hasMethod, message)).booleanValue()) {
                        continue;
                    }
                    printField(sb, i, toSnakeCase(propertyName), value);
                }
            }
        }
        // Extensions use their field number as the name, such as "[5]" for number 5, in the
        // extensions collection's iteration order.
        if (message instanceof ProtoMessage.ExtendableMessage) {
            Iterator extensionIterator = ((ProtoMessage.ExtendableMessage) message).extensions.iterator();
            while (extensionIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) extensionIterator.next();
                int number = ((ProtoMessage.ExtensionDescriptor) entry.getKey()).number;
                StringBuilder label = new StringBuilder(13);
                label.append("[");
                label.append(number);
                label.append("]");
                printField(sb, i, label.toString(), entry.getValue());
            }
        }
        // The message must be a ProtoMessage here, or this cast throws ClassCastException.
        UnknownFields unknownFields = ((ProtoMessage) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.appendTo(sb, i);
        }
    }

    /**
     * Lists print each element under the same name; maps print each entry as a block with key and
     * value lines. Anything else starts a new line indented by i spaces: strings and zzbb values
     * go in escaped double quotes, messages and entries become "name {" ... "}" with contents two
     * spaces deeper, and other values use toString after ": ".
     */
    public static final void printField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                printField(sb, i, str, element);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                printField(sb, i, str, entry);
            }
        } else {
            sb.append('\n');
            for (int indent = 0; indent < i; indent++) {
                sb.append(' ');
            }
            sb.append(str);
            if (obj instanceof String) {
                sb.append(": \"");
                sb.append(TextEscaper.escape(zzbb.zzf((String) obj)));
                sb.append('\"');
            } else if (obj instanceof zzbb) {
                sb.append(": \"");
                sb.append(TextEscaper.escape((zzbb) obj));
                sb.append('\"');
            } else if (obj instanceof ProtoMessage) {
                sb.append(" {");
                printMessage((ProtoMessage) obj, sb, i + 2);
                sb.append("\n");
                for (int indent = 0; indent < i; indent++) {
                    sb.append(' ');
                }
                sb.append("}");
            } else if (obj instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry mapEntry = (Map.Entry) obj;
                int childIndent = i + 2;
                printField(sb, childIndent, "key", mapEntry.getKey());
                printField(sb, childIndent, "value", mapEntry.getValue());
                sb.append("\n");
                for (int indent = 0; indent < i; indent++) {
                    sb.append(' ');
                }
                sb.append("}");
            } else {
                sb.append(": ");
                sb.append(obj.toString());
            }
        }
    }
}
