package com.solrerio;

import java.util.Date;
import kotlin.Pair;

/**
 * View of the screen that BirthdayFragment shows: what its presenter shows and asks through it.
 */
public interface BirthdayView extends ActiveSink<StateCallback> {
    void setPickerRanges(Pair<Integer, Integer> dayRange, Pair<Integer, Integer> monthRange, Pair<Integer, Integer> yearRange);
    void updateDayRange(int from, int to);
    void saveBirthday(Date birthday);
}
