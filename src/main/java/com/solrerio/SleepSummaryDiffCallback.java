/*
 * DiffUtil callback for SleepSummary lists. Two summaries count as the same item when
 * BaseDateHelper.isSameDate finds the dates of their sleep days equal; their contents match when
 * the objects are equal.
 */
package com.solrerio;

import androidx.recyclerview.widget.DiffUtil;
import com.portfolio.platform.data.SleepSummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class SleepSummaryDiffCallback extends DiffUtil.ItemCallback<SleepSummary> {
    @Override
    public boolean areContentsTheSame(SleepSummary sleepSummary, SleepSummary sleepSummary2) {
        Intrinsics.checkParameterIsNotNull(sleepSummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(sleepSummary2, "newItem");
        // Intrinsics.areEqual is a null-safe equals call, so this relies on SleepSummary's equals.
        return Intrinsics.areEqual(sleepSummary, sleepSummary2);
    }

    @Override
    public boolean areItemsTheSame(SleepSummary sleepSummary, SleepSummary sleepSummary2) {
        Date date;
        Date date2;
        Intrinsics.checkParameterIsNotNull(sleepSummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(sleepSummary2, "newItem");
        // A missing sleep day yields a null date, which is passed on to isSameDate as is.
        MFSleepDay sleepDay = sleepSummary.getSleepDay();
        if (sleepDay != null) {
            date = sleepDay.getDate();
        } else {
            date = null;
        }
        MFSleepDay sleepDay2 = sleepSummary2.getSleepDay();
        if (sleepDay2 != null) {
            date2 = sleepDay2.getDate();
        } else {
            date2 = null;
        }
        return BaseDateHelper.isSameDate(date, date2);
    }
}
