/*
 * RecyclerView adapter that draws one heart-rate sleep chart per SleepHeartRateUIData item. The
 * constructor reads the awake, light and deep sleep colors from ThemeManager once.
 * onCreateViewHolder inflates a row and caches its chart view. onBindViewHolder copies an item's
 * duration, heart-rate bounds, colors and points into that chart. setSleepSessions swaps in a new
 * list and redraws every row.
 */
package com.solrerio;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.view.chart.HeartRateSleepSessionChart;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SleepHeartRateAdapter extends RecyclerView.Adapter<SleepHeartRateAdapter.HeartRateViewHolder> {
    /**
     * Holds the row's chart, found by resource id once per created row so that binds do not search
     * the view tree.
     */
    public static final class HeartRateViewHolder extends RecyclerView.ViewHolder {
        public final HeartRateSleepSessionChart chart;

        public HeartRateViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View chartView = itemView.findViewById(2131362415);
            // Throws at row creation if the layout has no view with that id.
            Intrinsics.checkExpressionValueIsNotNull(chartView, "itemView.findViewById(R.id.hrssc)");
            this.chart = (HeartRateSleepSessionChart) chartView;
        }

        public final HeartRateSleepSessionChart getChart() {
            return this.chart;
        }
    }

    /**
     * Immutable value for one chart: the heart-rate points, the session duration, and the minimum
     * and maximum heart rate, with value-based equals and hashCode.
     */
    public static final class SleepHeartRateUIData {
        public final int duration;
        public final ArrayList<HeartRatePoint> heartRateSessions;
        public final short maxHR;
        public final short minHR;

        public SleepHeartRateUIData() {
            // Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: an empty list,
            // duration 1, and 0 for both minHR and maxHR.
            this(null, 0, (short) 0, (short) 0, 15, null);
        }

        public SleepHeartRateUIData(ArrayList<HeartRatePoint> heartRateSessionData, int duration, short minHR, short maxHR) {
            // Throws on a null list; the list is stored as given, not copied, so later changes by
            // the caller show up here.
            Intrinsics.checkParameterIsNotNull(heartRateSessionData, "heartRateSessionData");
            this.heartRateSessions = heartRateSessionData;
            this.duration = duration;
            this.minHR = minHR;
            this.maxHR = maxHR;
        }

        @Override
        public boolean equals(Object obj) {
            // Identical references are equal. Otherwise obj must be a SleepHeartRateUIData whose
            // list compares equal through areEqual and whose duration, minHR and maxHR match
            // exactly.
            if (this != obj) {
                if (obj instanceof SleepHeartRateUIData) {
                    SleepHeartRateUIData other = (SleepHeartRateUIData) obj;
                    if (Intrinsics.areEqual(this.heartRateSessions, other.heartRateSessions)) {
                        boolean sameDuration = true;
                        if (this.duration == other.duration) {
                            sameDuration = true;
                        } else {
                            sameDuration = false;
                        }
                        if (sameDuration) {
                            boolean sameMinHR = true;
                            if (this.minHR == other.minHR) {
                                sameMinHR = true;
                            } else {
                                sameMinHR = false;
                            }
                            if (sameMinHR) {
                                boolean sameMaxHR = true;
                                if (this.maxHR == other.maxHR) {
                                    sameMaxHR = true;
                                } else {
                                    sameMaxHR = false;
                                }
                                if (sameMaxHR) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final ArrayList<HeartRatePoint> getHeartRateSessions() {
            return this.heartRateSessions;
        }

        public final short getMaxHR() {
            return this.maxHR;
        }

        public final short getMinHR() {
            return this.minHR;
        }

        @Override
        public int hashCode() {
            ArrayList<HeartRatePoint> sessions = this.heartRateSessions;
            // Combines the same four fields that equals compares, multiplying by 31 at each step;
            // a null list adds 0.
            return ((((((sessions != null ? sessions.hashCode() : 0) * 31) + IntHasher.hashInt(this.duration)) * 31) + ShortHasher.hashShort(this.minHR)) * 31) + ShortHasher.hashShort(this.maxHR);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("SleepHeartRateUIData(heartRateSessionData=");
            builder.append(this.heartRateSessions);
            builder.append(", duration=");
            builder.append(this.duration);
            builder.append(", minHR=");
            builder.append(this.minHR);
            builder.append(", maxHR=");
            builder.append(this.maxHR);
            builder.append(")");
            return builder.toString();
        }

        // Substitutes default values for the arguments whose bits are set in mask.
        public SleepHeartRateUIData(ArrayList heartRateSessionData, int duration, short minHR, short maxHR, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 keeps the given list, minHR and maxHR but sets duration to 1.
            this((mask & 1) != 0 ? new ArrayList() : heartRateSessionData, (mask & 2) != 0 ? 1 : duration, (mask & 4) != 0 ? 0 : minHR, (mask & 8) != 0 ? 0 : maxHR);
        }
    }

    public final int awakeSleepColor;
    public final int deepSleepColor;
    /**
     * Not final because setSleepSessions replaces it; the adapter reads the list by reference.
     */
    public ArrayList<SleepHeartRateUIData> sleepSessions;
    public final int lightSleepColor;

    public SleepHeartRateAdapter(ArrayList<SleepHeartRateUIData> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.sleepSessions = data;
        // Each theme color falls back to "#FFFFFF" when ThemeManager returns none, and
        // Color.parseColor throws IllegalArgumentException if a theme string cannot be parsed. The
        // colors are fixed here, so later theme changes do not reach this adapter.
        String awakeColor = ThemeManager.Companion.getInstance().getColor("awakeSleep");
        this.awakeSleepColor = Color.parseColor(awakeColor == null ? "#FFFFFF" : awakeColor);
        String lightColor = ThemeManager.Companion.getInstance().getColor("lightSleep");
        this.lightSleepColor = Color.parseColor(lightColor == null ? "#FFFFFF" : lightColor);
        String deepColor = ThemeManager.Companion.getInstance().getColor("deepSleep");
        this.deepSleepColor = Color.parseColor(deepColor == null ? "#FFFFFF" : deepColor);
    }

    @Override
    public void onBindViewHolder(HeartRateViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must be below getItemCount or ArrayList.get throws; a null element fails the
        // following check.
        SleepHeartRateUIData item = this.sleepSessions.get(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) item, "data[position]");
        SleepHeartRateUIData uiData = item;
        holder.getChart().setMDuration(uiData.getDuration());
        holder.getChart().setMMinHRValue(uiData.getMinHR());
        holder.getChart().setMMaxHRValue(uiData.getMaxHR());
        // Order is deep, light, then awake.
        holder.getChart().setSleepColors(this.deepSleepColor, this.lightSleepColor, this.awakeSleepColor);
        holder.getChart().setHeartRatePoints(uiData.getHeartRateSessions());
    }

    public final void setSleepSessions(ArrayList<SleepHeartRateUIData> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.sleepSessions = data;
        // notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.sleepSessions.size();
    }

    @Override
    public HeartRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558642, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new HeartRateViewHolder(view);
    }
}
