/*
 * Takes strings through accept, which returns a boolean and may throw IOException, and yields a T
 * from getResult.
 */
package com.solrerio;

import java.io.IOException;

public interface ResultHandler<T> {
    boolean accept(String str) throws IOException;

    T getResult();
}
