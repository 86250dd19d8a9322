package com.portfolio.platform.data.legacy.threedotzero;

/** The second time zone of a watch as the 1.5 app's database kept it (SecondTimezoneProvider). */
public class LegacySecondTimezoneSetting {
}
