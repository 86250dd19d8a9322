/*
 * Writes diagnostic text to standard error and reads system properties, turning a blocked read
 * into null.
 */
package com.solrerio;

public final class Slf4jDiagnostics {
    /**
     * Prints the message, a fixed label and then the stack trace, all to standard error.
     */
    public static final void reportException(String str, Throwable th) {
        System.err.println(str);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }

    public static final void printWarning(String str) {
        System.err.println("SLF4J: " + str);
    }

    /**
     * Only a value equal to "true" ignoring case gives true; a missing or blocked property gives
     * false.
     */
    public static boolean isSystemPropertyTrue(String str) {
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            return systemProperty.equalsIgnoreCase("true");
        }
        return false;
    }

    /**
     * A null name is rejected at once; a SecurityException while reading is swallowed and yields
     * null.
     */
    public static String getSystemProperty(String str) {
        if (str != null) {
            try {
                return System.getProperty(str);
            } catch (SecurityException unused) {
                return null;
            }
        } else {
            throw new IllegalArgumentException("null input");
        }
    }
}
