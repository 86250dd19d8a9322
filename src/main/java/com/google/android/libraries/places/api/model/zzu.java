/*
 * Holds a plus code in two forms, a compound code and a global code, both strings stored as given,
 * so either may be null.
 */
package com.google.android.libraries.places.api.model;

/** The values of a PlusCode. */
public abstract class zzu extends PlusCode {
    private final String compoundCode;
    private final String globalCode;

    public zzu(String compoundCode, String globalCode) {
        this.compoundCode = compoundCode;
        this.globalCode = globalCode;
    }

    @Override
    public String getCompoundCode() {
        return compoundCode;
    }

    @Override
    public String getGlobalCode() {
        return globalCode;
    }
}
