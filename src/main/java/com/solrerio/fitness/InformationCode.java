/*
 * Fixed set of six event codes, parceled by InfomationCodeEntry as ordinals.
 */
package com.solrerio.fitness;

public enum InformationCode {
	UNKNOWN,
	SOFTWARE_RESET,
	HARDWARE_RESET,
	TIME_CHANGED,
	FIRST_MINUTE,
	OUT_OF_BATTERY
}
