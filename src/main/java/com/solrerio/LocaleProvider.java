/*
 * Gives access to an underlying raw object and to a Locale by integer index.
 */
package com.solrerio;

import java.util.Locale;

public interface LocaleProvider {
    Object getRaw();

    Locale get(int i);
}
