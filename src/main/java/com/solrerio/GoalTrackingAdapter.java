/*
 * Shows paged goal-tracking records in a RecyclerView, one row per record, with its time and, when
 * the record was tracked in a different time zone, the hour offset. The adapter captures the
 * device's current zone offset once at construction, and each ViewHolder's bind compares it with
 * the record's offset to decide whether to print the difference. Taps on a row's time-zone view
 * are routed back through getItem to the optional OnItemClickListener.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.Arrays;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.paging.PagedListAdapter;

public final class GoalTrackingAdapter extends PagedListAdapter<GoalTrackingData, GoalTrackingAdapter.GoalTrackingViewHolder> {
    public OnItemClickListener listener;
    /**
     * Fixed at construction from the default TimeZone, so a zone change while the adapter is alive
     * is not picked up until a new adapter is made.
     */
    public final int timeZoneOffset;

    public interface OnItemClickListener {
        void onItemClick(GoalTrackingData goalTrackingData);
    }

    public final class GoalTrackingViewHolder extends RecyclerView.ViewHolder {
        public final FlexibleTextView timeView;
        public final FlexibleTextView noTimeView;
        public final FlexibleTextView timeZoneView;

        public GoalTrackingViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.timeView = view.findViewById(2131362380);

            this.noTimeView = view.findViewById(2131362341);

            this.timeZoneView = view.findViewById(2131362274);
            ((TextView) this.timeZoneView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at tap time. Taps are skipped while the holder has no
                    // position (-1) or points past the current item count; a null item, which
                    // paged lists give for unloaded placeholders, and a null listener are also
                    // ignored.
                    if (GoalTrackingAdapter.this.getItemCount() > getAdapterPosition() && getAdapterPosition() != -1) {
                        GoalTrackingData goalTrackingData = GoalTrackingAdapter.this.getItem(getAdapterPosition());
                        if (goalTrackingData != null) {
                            OnItemClickListener itemClickListener = GoalTrackingAdapter.this.listener;
                            if (itemClickListener != null) {
                                Intrinsics.checkExpressionValueIsNotNull(goalTrackingData, "it1");
                                itemClickListener.onItemClick(goalTrackingData);
                            }
                        }
                    }
                }
            });
        }

        public final void bind(GoalTrackingData goalTrackingData) {
            Intrinsics.checkParameterIsNotNull(goalTrackingData, "item");
            // Stays empty when the record's offset equals the device's, so the second format
            // argument prints nothing.
            String diff = "";
            if (GoalTrackingAdapter.this.timeZoneOffset != goalTrackingData.getTimezoneOffsetInSecond()) {
                // Zero and positive offsets get an explicit '+', while negative ones keep the
                // minus sign from the number itself. For example, 19800 s / 3600 = 5.5 hours,
                // shown with one decimal and a '+' prefix.
                if (goalTrackingData.getTimezoneOffsetInSecond() >= 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append('+');
                    stringBuilder.append(NumberFormatter.decimalFormat(((float) goalTrackingData.getTimezoneOffsetInSecond()) / 3600.0f, 1));
                    diff = stringBuilder.toString();
                } else {
                    diff = NumberFormatter.decimalFormat(((float) goalTrackingData.getTimezoneOffsetInSecond()) / 3600.0f, 1);
                    Intrinsics.checkExpressionValueIsNotNull((Object) diff, "NumberHelper.decimalForm\u2026ffsetInSecond / 3600F, 1)");
                }
            }
            FlexibleTextView flexibleTextView = this.timeView;
            Intrinsics.checkExpressionValueIsNotNull(flexibleTextView, "mTvTime");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821664);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "LanguageHelper.getString\u2026ce, R.string.s_time_zone)");
            Object[] objArr = new Object[2];
            // The time is formatted with the record's own offset, not the device's.
            objArr[0] = BaseDateHelper.formatTimeWithOffset(goalTrackingData.getTrackedAt().getMillis(), goalTrackingData.getTimezoneOffsetInSecond());
            objArr[1] = diff;
            // The localized template takes two arguments: the formatted time, then the offset
            // difference.
            string = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "java.lang.String.format(format, *args)");
            flexibleTextView.setText(string);
            flexibleTextView = this.noTimeView;
            Intrinsics.checkExpressionValueIsNotNull(flexibleTextView, "mTvNoTime");
            // Every bound row hides the no-time label.
            flexibleTextView.setVisibility(View.GONE);
        }
    }

    public GoalTrackingAdapter(OnItemClickListener onItemClickListener, GoalTrackingDataDiffCallback goalTrackingDataDiffCallback) {
        super(goalTrackingDataDiffCallback);
        Intrinsics.checkParameterIsNotNull(goalTrackingDataDiffCallback, "goalTrackingDataDiff");
        this.listener = onItemClickListener;
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) timeZone, "TimeZone.getDefault()");
        this.timeZoneOffset = BaseDateHelper.getTimeZoneOffsetNow(timeZone.getID(), true);
    }

    @Override
    public GoalTrackingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558653, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare\u2026           parent, false)");
        return new GoalTrackingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GoalTrackingViewHolder goalTrackingViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(goalTrackingViewHolder, "holder");
        GoalTrackingData goalTrackingData = (GoalTrackingData) getItem(i);
        // getItem may return null for placeholders not yet loaded; such a row is not bound and
        // keeps whatever a recycled holder showed before.
        if (goalTrackingData != null) {
            goalTrackingViewHolder.bind(goalTrackingData);
        }
    }
}
