/*
 * Marks a method with an HTTP method name that can be read by reflection at run time. path
 * defaults to an empty string and hasBody to false.
 */
package com.solrerio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface HttpRequestMethod {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
