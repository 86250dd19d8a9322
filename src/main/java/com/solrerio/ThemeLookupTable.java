/*
 * LookupTable whose size always equals the length of ThemeTable.themes.
 */
package com.solrerio;

public abstract class ThemeLookupTable extends LookupTable {
    @Override
    public int size() {
        return ThemeTable.themes.length;
    }
}
