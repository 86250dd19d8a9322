package com.solrerio;

public class BooleanHelper {
    /**
     * Returns the hash code of a boolean value.
     * @param value The value to hash
     * @return The hashed value.
     */
    public static int hashBoolean(boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.valueOf(value).hashCode();
    }

}
