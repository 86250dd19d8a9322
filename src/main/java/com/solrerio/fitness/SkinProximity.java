/*
 * Three proximity states: off skin, on skin, or unknown.
 */
package com.solrerio.fitness;

public enum SkinProximity {
	OFF_SKIN,
	ON_SKIN,
	UNKNOWN
}
