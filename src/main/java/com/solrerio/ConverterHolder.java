/*
 * Holds a fixed two-element array of converters, primary one first.
 */
package com.solrerio;


public final class ConverterHolder {

    public static final Converter[] converters = {new PrimaryConverter(Converter.fromString("")), new SecondaryConverter(Converter.fromString(""))};
}
