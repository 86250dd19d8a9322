/*
 * Maps the AWAKE, LIGHT and RESTFUL GoalType constants to the case numbers 1, 2 and 3 in two
 * identical arrays indexed by ordinal, so switches can branch on plain ints. Any other constant
 * reads 0.
 */
package com.solrerio;

import com.portfolio.platform.enums.GoalType;

public final class GoalTypeSwitchMap3 {
  /**
   * The array is sized from values().length, so each ordinal indexes it without going out of
   * bounds.
   */
  public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType = new int[GoalType.values().length];
  public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType$;

  static {
    $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.AWAKE.ordinal()] = 1;
    $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.LIGHT.ordinal()] = 2;
    $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.RESTFUL.ordinal()] = 3;
    $SwitchMap$com$portfolio$platform$enums$GoalType$ = new int[GoalType.values().length];
    $SwitchMap$com$portfolio$platform$enums$GoalType$[GoalType.AWAKE.ordinal()] = 1;
    $SwitchMap$com$portfolio$platform$enums$GoalType$[GoalType.LIGHT.ordinal()] = 2;
    $SwitchMap$com$portfolio$platform$enums$GoalType$[GoalType.RESTFUL.ordinal()] = 3;
  }
}
