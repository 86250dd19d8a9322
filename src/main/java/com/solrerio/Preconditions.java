/*
 * Guard methods that throw IllegalArgumentException, IllegalStateException, NullPointerException
 * or IndexOutOfBoundsException when a check fails, and otherwise return quietly or hand back the
 * checked value. Messages are built only on failure, by lenientFormat, which substitutes each "%s"
 * in turn and appends leftover arguments in brackets. Element indexes need 0 <= index < size,
 * position indexes also allow index == size, and a range needs 0 <= start <= end <= size.
 */
package com.solrerio;

public final class Preconditions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The int is boxed only inside the failing branch, so a passing check does no formatting work.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, int arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object arg1, Object arg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, arg1, arg2));
        }
    }

    public static int checkElementIndex(int index, int size) {
        return checkElementIndex(index, size, "index");
    }

    /**
     * Index 5 with size 5 fails with "index (5) must be less than size (5)"; index -1 gives "index
     * (-1) must not be negative".
     */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index >= 0 && index < size) {
            return index;
        } else {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
    }

    /**
     * Returning the reference lets the check be used inline in an assignment.
     */
    public static <T extends Object> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    public static <T extends Object> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static <T extends Object> T checkNotNull(T reference, String errorMessageTemplate, Object arg1, Object arg2) {
        if (reference == null) {
            throw new NullPointerException(lenientFormat(errorMessageTemplate, arg1, arg2));
        } else {
            return reference;
        }
    }

    /**
     * The caller's varargs array is handed to lenientFormat as its argument list, not wrapped as
     * one argument.
     */
    public static <T extends Object> T checkNotNull(T reference, String errorMessageTemplate, Object... args) {
        if (reference == null) {
            throw new NullPointerException(lenientFormat(errorMessageTemplate, args));
        } else {
            return reference;
        }
    }

    public static int checkPositionIndex(int index, int size) {
        return checkPositionIndex(index, size, "index");
    }

    /**
     * An index equal to size passes, so with size 5 the accepted values are 0 through 5.
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index >= 0 && index <= size) {
            return index;
        } else {
            throw new IndexOutOfBoundsException(badPositionIndexSize(index, size, desc));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Start 2, end 1, size 5 fails and reports "end index (1) must not be less than start
        // index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String errorMessageTemplate, int arg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object arg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    /**
     * A non-negative index with a negative size means the size itself is bad, so this throws
     * IllegalArgumentException "negative size: -1" instead of returning a message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder().append("negative size: ").append(size).toString());
    }

    public static String badPositionIndexSize(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder().append("negative size: ").append(size).toString());
    }

    public static String badPositionIndexes(int start, int end, int size) {
        // The start is checked first, then the end, then their order, so start 6 with size 5
        // reports "start index (6) must not be greater than size (5)" whatever the end is.
        return start >= 0 && start <= size ? (end >= 0 && end <= size ? lenientFormat("end index (%s) must not be less than start index (%s)", end, start) : badPositionIndexSize(end, size, "end index")) : badPositionIndexSize(start, size, "start index");
    }

    public static String lenientFormat(String template, Object... args) {
        // A null template becomes the text "null" instead of throwing.
        template = String.valueOf(template);
        // Reserves about 16 characters per argument to limit reallocation.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int templateStart = 0;

        int argIndex;
        for(argIndex = 0; argIndex < args.length; ++argIndex) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            // append(Object) writes "null" for a null argument.
            builder.append(args[argIndex]);
            // Skips the two characters of "%s"; only that exact placeholder is recognised, so "%d"
            // is copied as plain text.
            templateStart = placeholderStart + 2;
        }

        // Copies the rest of the template, including any "%s" left without an argument: "%s of %s"
        // with the single argument 1 gives "1 of %s".
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < args.length) {
            // Template "x" with arguments 1 and 2 gives "x [1, 2]".
            builder.append(" [");
            int nextIndex = argIndex + 1;
            builder.append(args[argIndex]);
            argIndex = nextIndex;

            while(argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex]);
                ++argIndex;
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
