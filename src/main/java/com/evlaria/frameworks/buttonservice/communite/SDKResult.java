/*
 * Source-retained annotation grouping three int result codes; it is dropped after compilation.
 */
package com.evlaria.frameworks.buttonservice.communite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SDKResult {
    int SDK_CALLED = 0;
    int SDK_FAILED = 1;
    int SKIP = 2;
}
