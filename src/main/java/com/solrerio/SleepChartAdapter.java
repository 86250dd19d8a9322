/*
 * RecyclerView adapter that shows one row per SleepUiData. Each bind writes awake, light and deep
 * percentages, hour and minute numbers, a day chart and a summary bar, and tints them with three
 * colours resolved from the theme once at construction. SleepViewHolder looks up all its child
 * views once when it is created, so binding only sets values. The adapter keeps the list it was
 * given, and setData rewrites that same list in place before asking RecyclerView to redraw every
 * row.
 */
package com.solrerio;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepDayChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepDaySummary;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SleepChartAdapter extends RecyclerView.Adapter<SleepChartAdapter.SleepViewHolder> {

    /**
     * Colour for every awake label, the chart and the summary; it is read once from the
     * "awakeSleep" style, so later style values are not picked up.
     */
    public final int awakeColor;

    /**
     * Same role as awakeColor for the deep stage, from the "deepSleep" style.
     */
    public final int deepColor;

    /**
     * Kept by reference from the constructor, so setData also changes the caller's list, and the
     * caller's later edits appear here without any notify call to redraw rows.
     */
    public ArrayList<SleepUiData> sleepData;

    /**
     * Same role as awakeColor for the light stage, from the "lightSleep" style.
     */
    public final int lightColor;

    public SleepChartAdapter(ArrayList<SleepUiData> data) {
        // A null list throws here, before any theme lookup.
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.sleepData = data;
        // A missing style falls back to "#FFFFFF"; a value that Color.parseColor cannot read
        // throws IllegalArgumentException, so the adapter is never built with a bad colour string.
        String styleValue = ThemeManager.Companion.getInstance().getStyleValue("awakeSleep");
        if (styleValue == null) {
            styleValue = "#FFFFFF";
        }
        this.awakeColor = Color.parseColor(styleValue);
        String lightStyleValue = ThemeManager.Companion.getInstance().getStyleValue("lightSleep");
        if (lightStyleValue == null) {
            lightStyleValue = "#FFFFFF";
        }
        this.lightColor = Color.parseColor(lightStyleValue);
        String deepStyleValue = ThemeManager.Companion.getInstance().getStyleValue("deepSleep");
        if (deepStyleValue == null) {
            deepStyleValue = "#FFFFFF";
        }
        this.deepColor = Color.parseColor(deepStyleValue);
    }

    /**
     * Builds a holder whose view lookups all run in its constructor, so that cost is paid once per
     * recycled view.
     */
    @Override
    public SleepViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The layout id is fixed and viewType is ignored, so every row uses one layout;
        // attachToRoot is false because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558648, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026p_session, parent, false)");
        return new SleepViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SleepViewHolder sleepViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(sleepViewHolder, "holder");
        // RecyclerView passes positions below getItemCount(); the not-null check throws if the
        // list holds null at this slot.
        SleepUiData sleepUiData = this.sleepData.get(position);
        Intrinsics.checkExpressionValueIsNotNull(sleepUiData, "data[position]");
        SleepUiData item = sleepUiData;
        // Percent labels go through DisplayTextHelper with one string resource per stage, so
        // wording and formatting live in those resources.
        sleepViewHolder.getTvAwake().setText(DisplayTextHelper.INSTANCE.getSleepDaySummaryText(2131820935, item.getAwakePercent()));
        sleepViewHolder.getTvLight().setText(DisplayTextHelper.INSTANCE.getSleepDaySummaryText(2131820937, item.getLightPercent()));
        sleepViewHolder.getTvDeep().setText(DisplayTextHelper.INSTANCE.getSleepDaySummaryText(2131820936, item.getDeepPercent()));
        // Each stage's minute count feeds both getMinutePart and getHourPart, giving separate hour
        // and minute numbers shown as plain integers.
        sleepViewHolder.getTvAwakeMin().setText(String.valueOf(DateFormatHelper.getMinutePart(item.getAwakeMinutes())));
        sleepViewHolder.getTvLightMin().setText(String.valueOf(DateFormatHelper.getMinutePart(item.getLightMinutes())));
        sleepViewHolder.getTvDeepMin().setText(String.valueOf(DateFormatHelper.getMinutePart(item.getDeepMinutes())));
        sleepViewHolder.getTvAwakeHour().setText(String.valueOf(DateFormatHelper.getHourPart(item.getAwakeMinutes())));
        sleepViewHolder.getTvLightHour().setText(String.valueOf(DateFormatHelper.getHourPart(item.getLightMinutes())));
        sleepViewHolder.getTvDeepHour().setText(String.valueOf(DateFormatHelper.getHourPart(item.getDeepMinutes())));
        // The chart and summary come from the holder's cached fields, not from a fresh lookup.
        OverviewSleepDayChart sleepChart = sleepViewHolder.getSleepChart();
        // Colours are set on the chart at every bind, before this item's time-zone offset and
        // model are applied.
        BarChart.setData$default(sleepChart, 0, this.awakeColor, this.lightColor, this.deepColor, null, null, 49, null);
        sleepChart.setTimeZoneOffsetInSecond(item.getTimeZoneOffsetInSecond());
        // changeModel receives the item's model object itself; no copy is made here.
        sleepChart.changeModel(item.getSleepChartModel());
        OverviewSleepDaySummary summary = sleepViewHolder.getSummary();
        // The summary gets the same three percents and colours as the labels, so both views agree
        // for each row.
        summary.setData(item.getAwakePercent(), item.getLightPercent(), item.getDeepPercent(), this.awakeColor, this.lightColor, this.deepColor);
        // Unit labels only get colours here and never text, so their wording comes from the
        // inflated layout.
        sleepViewHolder.getTvAwake().setTextColor(this.awakeColor);
        sleepViewHolder.getTvLight().setTextColor(this.lightColor);
        sleepViewHolder.getTvDeep().setTextColor(this.deepColor);
        sleepViewHolder.getTvAwakeHour().setTextColor(this.awakeColor);
        sleepViewHolder.getTvAwakeMin().setTextColor(this.awakeColor);
        sleepViewHolder.getTvAwakeHourUnit().setTextColor(this.awakeColor);
        sleepViewHolder.getTvAwakeMinUnit().setTextColor(this.awakeColor);
        sleepViewHolder.getTvLightHour().setTextColor(this.lightColor);
        sleepViewHolder.getTvLightMin().setTextColor(this.lightColor);
        sleepViewHolder.getTvLightHourUnit().setTextColor(this.lightColor);
        sleepViewHolder.getTvLightMinUnit().setTextColor(this.lightColor);
        sleepViewHolder.getTvDeepHour().setTextColor(this.deepColor);
        sleepViewHolder.getTvDeepMin().setTextColor(this.deepColor);
        sleepViewHolder.getTvDeepHourUnit().setTextColor(this.deepColor);
        sleepViewHolder.getTvDeepMinUnit().setTextColor(this.deepColor);
    }

    /**
     * The input is copied into items before clear(), so passing the adapter's own list does not
     * empty it; an empty input leaves zero rows.
     */
    public final void setData(List<SleepUiData> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        ArrayList<SleepUiData> items = new ArrayList<>(list);
        this.sleepData.clear();
        this.sleepData.addAll(items);
        // Redraws all rows with no per-item diff, even when only one row changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no holder is created or bound.
        return this.sleepData.size();
    }

    /**
     * Holds the chart, the summary and fifteen labels: a name, hour, hour unit, minute and minute
     * unit for each of the awake, light and deep stages.
     */
    public static final class SleepViewHolder extends RecyclerView.ViewHolder {
        public final OverviewSleepDayChart sleepChart;
        public final OverviewSleepDaySummary summary;
        public final FlexibleTextView tvAwake;
        public final FlexibleTextView tvAwakeHour;
        public final FlexibleTextView tvAwakeHourUnit;
        public final FlexibleTextView tvAwakeMin;
        public final FlexibleTextView tvAwakeMinUnit;
        public final FlexibleTextView tvDeep;
        public final FlexibleTextView tvDeepHour;
        public final FlexibleTextView tvDeepHourUnit;
        public final FlexibleTextView tvDeepMin;
        public final FlexibleTextView tvDeepMinUnit;
        public final FlexibleTextView tvLight;
        public final FlexibleTextView tvLightHour;
        public final FlexibleTextView tvLightHourUnit;
        public final FlexibleTextView tvLightMin;
        public final FlexibleTextView tvLightMinUnit;

        public SleepViewHolder(View view) {
            super(view);
            // Each lookup runs once per holder. A missing id makes the not-null check throw, and a
            // view of another type makes the cast throw, so layout mismatches fail when the first
            // holder is built.
            Intrinsics.checkParameterIsNotNull(view, "item");
            View chartView = view.findViewById(2131362828);
            Intrinsics.checkExpressionValueIsNotNull(chartView, "item.findViewById(R.id.sleep_chart)");
            this.sleepChart = (OverviewSleepDayChart) chartView;
            View summaryView = view.findViewById(2131363129);
            Intrinsics.checkExpressionValueIsNotNull(summaryView, "item.findViewById(R.id.v_summary_chart)");
            this.summary = (OverviewSleepDaySummary) summaryView;
            View awakeView = view.findViewById(2131362958);
            Intrinsics.checkExpressionValueIsNotNull(awakeView, "item.findViewById(R.id.tv_awake)");
            this.tvAwake = (FlexibleTextView) awakeView;
            View lightView = view.findViewById(2131363027);
            Intrinsics.checkExpressionValueIsNotNull(lightView, "item.findViewById(R.id.tv_light)");
            this.tvLight = (FlexibleTextView) lightView;
            View deepView = view.findViewById(2131362983);
            Intrinsics.checkExpressionValueIsNotNull(deepView, "item.findViewById(R.id.tv_deep)");
            this.tvDeep = (FlexibleTextView) deepView;
            View awakeMinView = view.findViewById(2131362961);
            Intrinsics.checkExpressionValueIsNotNull(awakeMinView, "item.findViewById(R.id.tv_awake_min)");
            this.tvAwakeMin = (FlexibleTextView) awakeMinView;
            View lightMinView = view.findViewById(2131363030);
            Intrinsics.checkExpressionValueIsNotNull(lightMinView, "item.findViewById(R.id.tv_light_min)");
            this.tvLightMin = (FlexibleTextView) lightMinView;
            View deepMinView = view.findViewById(2131362986);
            Intrinsics.checkExpressionValueIsNotNull(deepMinView, "item.findViewById(R.id.tv_deep_min)");
            this.tvDeepMin = (FlexibleTextView) deepMinView;
            View awakeHourView = view.findViewById(2131362959);
            Intrinsics.checkExpressionValueIsNotNull(awakeHourView, "item.findViewById(R.id.tv_awake_hour)");
            this.tvAwakeHour = (FlexibleTextView) awakeHourView;
            View lightHourView = view.findViewById(2131363028);
            Intrinsics.checkExpressionValueIsNotNull(lightHourView, "item.findViewById(R.id.tv_light_hour)");
            this.tvLightHour = (FlexibleTextView) lightHourView;
            View deepHourView = view.findViewById(2131362984);
            Intrinsics.checkExpressionValueIsNotNull(deepHourView, "item.findViewById(R.id.tv_deep_hour)");
            this.tvDeepHour = (FlexibleTextView) deepHourView;
            View awakeHourUnitView = view.findViewById(2131362960);
            Intrinsics.checkExpressionValueIsNotNull(awakeHourUnitView, "item.findViewById(R.id.tv_awake_hour_unit)");
            this.tvAwakeHourUnit = (FlexibleTextView) awakeHourUnitView;
            View lightHourUnitView = view.findViewById(2131363029);
            Intrinsics.checkExpressionValueIsNotNull(lightHourUnitView, "item.findViewById(R.id.tv_light_hour_unit)");
            this.tvLightHourUnit = (FlexibleTextView) lightHourUnitView;
            View deepHourUnitView = view.findViewById(2131362985);
            Intrinsics.checkExpressionValueIsNotNull(deepHourUnitView, "item.findViewById(R.id.tv_deep_hour_unit)");
            this.tvDeepHourUnit = (FlexibleTextView) deepHourUnitView;
            View awakeMinUnitView = view.findViewById(2131362962);
            Intrinsics.checkExpressionValueIsNotNull(awakeMinUnitView, "item.findViewById(R.id.tv_awake_min_unit)");
            this.tvAwakeMinUnit = (FlexibleTextView) awakeMinUnitView;
            View lightMinUnitView = view.findViewById(2131363031);
            Intrinsics.checkExpressionValueIsNotNull(lightMinUnitView, "item.findViewById(R.id.tv_light_min_unit)");
            this.tvLightMinUnit = (FlexibleTextView) lightMinUnitView;
            View deepMinUnitView = view.findViewById(2131362987);
            Intrinsics.checkExpressionValueIsNotNull(deepMinUnitView, "item.findViewById(R.id.tv_deep_min_unit)");
            this.tvDeepMinUnit = (FlexibleTextView) deepMinUnitView;
        }

        /**
         * Getters return the cached views as they are; binding code changes them directly.
         */
        public final OverviewSleepDayChart getSleepChart() {
            return this.sleepChart;
        }

        public final OverviewSleepDaySummary getSummary() {
            return this.summary;
        }

        public final FlexibleTextView getTvAwake() {
            return this.tvAwake;
        }

        public final FlexibleTextView getTvAwakeHour() {
            return this.tvAwakeHour;
        }

        public final FlexibleTextView getTvAwakeHourUnit() {
            return this.tvAwakeHourUnit;
        }

        public final FlexibleTextView getTvAwakeMin() {
            return this.tvAwakeMin;
        }

        public final FlexibleTextView getTvAwakeMinUnit() {
            return this.tvAwakeMinUnit;
        }

        public final FlexibleTextView getTvDeep() {
            return this.tvDeep;
        }

        public final FlexibleTextView getTvDeepHour() {
            return this.tvDeepHour;
        }

        public final FlexibleTextView getTvDeepHourUnit() {
            return this.tvDeepHourUnit;
        }

        public final FlexibleTextView getTvDeepMin() {
            return this.tvDeepMin;
        }

        public final FlexibleTextView getTvDeepMinUnit() {
            return this.tvDeepMinUnit;
        }

        public final FlexibleTextView getTvLight() {
            return this.tvLight;
        }

        public final FlexibleTextView getTvLightHour() {
            return this.tvLightHour;
        }

        public final FlexibleTextView getTvLightHourUnit() {
            return this.tvLightHourUnit;
        }

        public final FlexibleTextView getTvLightMin() {
            return this.tvLightMin;
        }

        public final FlexibleTextView getTvLightMinUnit() {
            return this.tvLightMinUnit;
        }
    }

    /**
     * Values for one row: three stage percentages, three stage durations in minutes, a time-zone
     * offset in seconds and the chart model; only sleepChartModel is non-final.
     */
    public static final class SleepUiData {
        public final int awakeMinutes;
        public final float awakePercent;
        public final int deepMinutes;
        public final float deepPercent;
        public final int lightMinutes;
        public final float lightPercent;
        public BaseChartModel sleepChartModel;
        public final int timeZoneOffsetInSecond;

        /**
         * Arguments come in the order model, three percents, three minute counts, then the offset;
         * values of the same type sit side by side, so swapping two of them still compiles.
         */
        public SleepUiData(BaseChartModel baseChartModel, float awakePercent, float lightPercent, float deepPercent, int awakeMinutes, int lightMinutes, int deepMinutes, int timeZoneOffsetInSecond) {
            // Only the model is null-checked; percents and minutes are stored as given, with no
            // range check and no rule that the percents sum to 100.
            Intrinsics.checkParameterIsNotNull(baseChartModel, "sleepChartModel");
            this.sleepChartModel = baseChartModel;
            this.awakePercent = awakePercent;
            this.lightPercent = lightPercent;
            this.deepPercent = deepPercent;
            this.awakeMinutes = awakeMinutes;
            this.lightMinutes = lightMinutes;
            this.deepMinutes = deepMinutes;
            this.timeZoneOffsetInSecond = timeZoneOffsetInSecond;
        }

        /**
         * Plain getters; onBindViewHolder reads each value through them.
         */
        public final int getAwakeMinutes() {
            return this.awakeMinutes;
        }

        public final float getAwakePercent() {
            return this.awakePercent;
        }

        public final int getDeepMinutes() {
            return this.deepMinutes;
        }

        public final float getDeepPercent() {
            return this.deepPercent;
        }

        public final int getLightMinutes() {
            return this.lightMinutes;
        }

        public final float getLightPercent() {
            return this.lightPercent;
        }

        public final BaseChartModel getSleepChartModel() {
            return this.sleepChartModel;
        }

        public final int getTimeZoneOffsetInSecond() {
            return this.timeZoneOffsetInSecond;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity short-circuits to true; any other type, including null, returns false.
            if (this != obj) {
                if (obj instanceof SleepUiData) {
                    SleepUiData sleepUiData = (SleepUiData) obj;
                    // Uses Float.compare for the percents, so NaN equals NaN and 0.0f differs from
                    // -0.0f; Intrinsics.areEqual lets the model be null on either side.
                    if (Intrinsics.areEqual(this.sleepChartModel, sleepUiData.sleepChartModel) && Float.compare(this.awakePercent, sleepUiData.awakePercent) == 0 && Float.compare(this.lightPercent, sleepUiData.lightPercent) == 0 && Float.compare(this.deepPercent, sleepUiData.deepPercent) == 0) {
                        // A mismatch in any of the four int fields falls through to return false.
                        boolean equal = true;
                        if (this.awakeMinutes == sleepUiData.awakeMinutes) {
                            if (this.lightMinutes == sleepUiData.lightMinutes) {
                                if (this.deepMinutes == sleepUiData.deepMinutes) {
                                    if (this.timeZoneOffsetInSecond == sleepUiData.timeZoneOffsetInSecond) {
                                        return equal;
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BaseChartModel baseChartModel = this.sleepChartModel;
            // Folds the fields in the same order as equals, with a multiplier of 31; a null model
            // hashes as 0, which can happen because the field is public and can be reassigned.
            return ((((((((((((((baseChartModel != null ? baseChartModel.hashCode() : 0) * 31) + NumberHashes.hashFloat(this.awakePercent)) * 31) + NumberHashes.hashFloat(this.lightPercent)) * 31) + NumberHashes.hashFloat(this.deepPercent)) * 31) + IntHasher.hashInt(this.awakeMinutes)) * 31) + IntHasher.hashInt(this.lightMinutes)) * 31) + IntHasher.hashInt(this.deepMinutes)) * 31) + IntHasher.hashInt(this.timeZoneOffsetInSecond);
        }

        @Override
        public String toString() {
            // Output labels are shortened (awakePer, awakeMin and so on) and the prefix reads
            // SleepUIData, so log searches must use these labels rather than the field names.
            StringBuilder sb = new StringBuilder();
            sb.append("SleepUIData(sleepChartModel=");
            sb.append(this.sleepChartModel);
            sb.append(", awakePer=");
            sb.append(this.awakePercent);
            sb.append(", lightPer=");
            sb.append(this.lightPercent);
            sb.append(", deepPer=");
            sb.append(this.deepPercent);
            sb.append(", awakeMin=");
            sb.append(this.awakeMinutes);
            sb.append(", lightMin=");
            sb.append(this.lightMinutes);
            sb.append(", deepMin=");
            sb.append(this.deepMinutes);
            sb.append(", timeZoneOffsetInSecond=");
            sb.append(this.timeZoneOffsetInSecond);
            sb.append(")");
            return sb.toString();
        }
    }
}
