/*
 * Runtime-retained annotation whose value lists classes, readable through reflection.
 */
package com.solrerio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassList {
    Class<?>[] value();
}
