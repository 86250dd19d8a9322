/*
 * Enum of preset kinds, each with a string value; fromString maps a value back to its kind.
 */
package com.portfolio.platform.data.legacy.threedotzero;

public enum  PresetType {
  RECOMMENDED("recommended"),
  DEFAULT("default"),
  USER_SAVED("saved"),
  USER_NOT_SAVED("not saved");

  public final String value;

  PresetType(String value) {
    this.value = value;
  }

  public static PresetType fromString(String value) {
    for (PresetType type : PresetType.values()) {
      if (type.getValue().equals(value)) {
        return type;
      }
    }
    // Unmatched or null input falls back to USER_SAVED.
    return USER_SAVED;
  }

  public String getValue() {
    return value;
  }
}
