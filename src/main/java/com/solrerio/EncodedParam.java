/*
 * Runtime-retained annotation for method parameters, with a value string (empty by default) and an
 * encoding string that defaults to "binary".
 */
package com.solrerio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedParam {
    String encoding() default "binary";

    String value() default "";
}
