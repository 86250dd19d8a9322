/*
 * Fixed set of three gender values, one of them unspecified.
 */
package com.solrerio.fitness;

public enum Gender {
	UNSPECIFIED,
	MALE,
	FEMALE
}
