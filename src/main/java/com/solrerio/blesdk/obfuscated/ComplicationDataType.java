/*
 * Lists the kinds of complication data. EmptyComplicationConfig passes EMPTY to its superclass.
 */
package com.solrerio.blesdk.obfuscated;

public enum ComplicationDataType {
    EMPTY,
    SECOND_TIMEZONE,
    PERCENTAGE_CIRCLE;
}
