/*
 * Declares lookups of a Resource by string, optionally with an int flag.
 */
package com.solrerio;

public interface ResourceProvider {
    Resource getResource(String res);
    Resource getResourceWithFlag(String res, int flag);
}
