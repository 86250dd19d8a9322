/*
 * Declares an interface that adds nothing to BaseInterface.
 */
package com.solrerio;

public interface ExtendedInterface extends BaseInterface {
}
