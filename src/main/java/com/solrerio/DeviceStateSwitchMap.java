/*
 * Declares an empty final class with no fields or methods, holding no state.
 */
package com.solrerio;

public final class DeviceStateSwitchMap {
}
