/*
 * Holds one address part exactly as given, storing the types list by reference without checks.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

/** One part of an address, such as the street or the city, with its kinds. */
public final class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public boolean equals(Object o) {
        // Only name and shortName count, not types; String.valueOf maps null to "null", so two
        // null names are equal and a null name also equals the text "null".
        return o instanceof AddressComponent && String.valueOf(name).equals(String.valueOf(((AddressComponent) o).name))
                && String.valueOf(shortName).equals(String.valueOf(((AddressComponent) o).shortName));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode() * 31 + String.valueOf(shortName).hashCode();
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null when none was set.
        return name;
    }
}
