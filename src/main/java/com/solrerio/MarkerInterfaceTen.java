/*
 * Empty interface with no methods; it adds only a type to implement.
 */
package com.solrerio;

public interface MarkerInterfaceTen {
}
