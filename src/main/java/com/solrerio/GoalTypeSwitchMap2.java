/*
 * Holds five lookup tables, each indexed by GoalType ordinal, that turn an enum constant into a
 * small case number for switch dispatch. Constants not assigned keep the int default 0, which
 * matches no numbered case.
 */
package com.solrerio;

import com.portfolio.platform.enums.GoalType;

public final class GoalTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType = new int[GoalType.values().length];
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType$;
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType$$;
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType$$$;
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType$$$$;

    static {
        // The first two tables give the same mapping, e.g. TOTAL_STEPS to 1 and CALORIES to 2.
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.TOTAL_STEPS.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.CALORIES.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$enums$GoalType$ = new int[GoalType.values().length];
        $SwitchMap$com$portfolio$platform$enums$GoalType$[GoalType.TOTAL_STEPS.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$GoalType$[GoalType.CALORIES.ordinal()] = 2;
        // The last three tables map only ACTIVE_TIME, to 1.
        $SwitchMap$com$portfolio$platform$enums$GoalType$$ = new int[GoalType.values().length];
        $SwitchMap$com$portfolio$platform$enums$GoalType$$[GoalType.ACTIVE_TIME.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$GoalType$$$ = new int[GoalType.values().length];
        $SwitchMap$com$portfolio$platform$enums$GoalType$$$[GoalType.ACTIVE_TIME.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$GoalType$$$$ = new int[GoalType.values().length];
        $SwitchMap$com$portfolio$platform$enums$GoalType$$$$[GoalType.ACTIVE_TIME.ordinal()] = 1;
    }
}
