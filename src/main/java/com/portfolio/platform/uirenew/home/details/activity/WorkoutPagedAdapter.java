/*
 * Renders a paged list of workout sessions as RecyclerView rows. setData records the distance unit
 * and submits a PagedList, and the diff callback given to the constructor decides which rows
 * change. For each row, onCreateViewHolder inflates a binding that the holder tints once with the
 * theme background color. onBindViewHolder fetches the session, skipping placeholders, and bind
 * turns it into display strings through createWorkoutModel. bind then colors the icon and value of
 * whichever metric mWorkoutItem selects. The distance unit and highlight color are adapter fields
 * read at bind time, so changing them affects only rows bound afterwards.
 */
package com.portfolio.platform.uirenew.home.details.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.ActivityValueFormatter;
import androidx.core.content.ContextCompat;
import com.solrerio.DateHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.IntHasher;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ItemWorkoutBinding;
import com.solrerio.LanguageHelper;
import com.solrerio.NumberFormatter;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import kotlin.jvm.internal.StringCompanionObject;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDifference;
import com.portfolio.platform.enums.Unit;
import com.portfolio.platform.enums.WorkoutType;
import com.portfolio.platform.manager.ThemeManager;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Triple;

/**
 * A PagedListAdapter uses the supplied diff callback to compute row changes off the main thread
 * when a new list is submitted.
 */
public final class WorkoutPagedAdapter extends PagedListAdapter<WorkoutSession, WorkoutPagedAdapter.WorkoutViewHolder> {
    /**
     * Read once from the theme in the constructor. When it is null, view holders leave the
     * layout's own background colors.
     */
    public final String backgroundColor;
    /**
     * Selects which metric's icon and text take the highlight color in bind. It is matched there
     * by ordinal.
     */
    public WorkoutItem mWorkoutItem;
    /**
     * Controls both how createWorkoutModel formats distance and which unit label it appends.
     * setData replaces it.
     */
    public Unit mDistanceUnit;
    /**
     * Optional color string. When null or empty, bind falls back to a resource color. Otherwise
     * Color.parseColor parses it and throws on a malformed value.
     */
    public String mHighlightColor;

    static {
        new Companion(null);
    }

    /**
     * bind switches on ordinal: ACTIVE_TIME is 0, STEPS 1, CALORIES 2 and HEART_RATE 3. Reordering
     * or inserting constants changes which views get highlighted.
     */
    public enum WorkoutItem {
        ACTIVE_TIME,
        STEPS,
        CALORIES,
        HEART_RATE
    }

    /**
     * Immutable-by-use holder of one row's ready-to-display strings plus the workout icon resource
     * id. It is rebuilt on every bind.
     */
    public static final class WorkoutModel {
        public int mResIconId;
        public String mTitle;
        public String mTime;
        public String mActiveMinute;
        public String mDistance;
        public String mSteps;
        public String mCalories;
        public String mHeartRateAvg;
        public String mHeartRateMax;

        /**
         * A null string argument throws at once through the Intrinsics checks. The icon id is a
         * primitive and is not checked.
         */
        public WorkoutModel(int resIconId, String title, String time, String activeMinute, String distance, String steps, String calories, String heartRateAvg, String heartRateMax) {
            Intrinsics.checkParameterIsNotNull(title, "mTitle");
            Intrinsics.checkParameterIsNotNull(time, "mTime");
            Intrinsics.checkParameterIsNotNull(activeMinute, "mActiveMinute");
            Intrinsics.checkParameterIsNotNull(distance, "mDistance");
            Intrinsics.checkParameterIsNotNull(steps, "mSteps");
            Intrinsics.checkParameterIsNotNull(calories, "mCalories");
            Intrinsics.checkParameterIsNotNull(heartRateAvg, "mHeartRateAvg");
            Intrinsics.checkParameterIsNotNull(heartRateMax, "mHeartRateMax");
            this.mResIconId = resIconId;
            this.mTitle = title;
            this.mTime = time;
            this.mActiveMinute = activeMinute;
            this.mDistance = distance;
            this.mSteps = steps;
            this.mCalories = calories;
            this.mHeartRateAvg = heartRateAvg;
            this.mHeartRateMax = heartRateMax;
        }

        public final String getActiveMinute() {
            return this.mActiveMinute;
        }

        public final String getCalories() {
            return this.mCalories;
        }

        public final String getDistance() {
            return this.mDistance;
        }

        public final String getHeartRateAvg() {
            return this.mHeartRateAvg;
        }

        public final String getHeartRateMax() {
            return this.mHeartRateMax;
        }

        public final int getIconResId() {
            return this.mResIconId;
        }

        public final String getSteps() {
            return this.mSteps;
        }

        public final String getTime() {
            return this.mTime;
        }

        public final String getTitle() {
            return this.mTitle;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the nine fields with the usual 31-multiplier scheme, in the same order
            // equals compares them. This keeps equal models hashing equally. A null string would
            // count as 0.
            int hashInt = IntHasher.hashInt(this.mResIconId);
            String str = this.mTitle;
            int i = 0;
            int hashCode = str != null ? str.hashCode() : 0;
            String str2 = this.mTime;
            int hashCode2 = str2 != null ? str2.hashCode() : 0;
            String str3 = this.mActiveMinute;
            int hashCode3 = str3 != null ? str3.hashCode() : 0;
            String str4 = this.mDistance;
            int hashCode4 = str4 != null ? str4.hashCode() : 0;
            String str5 = this.mSteps;
            int hashCode5 = str5 != null ? str5.hashCode() : 0;
            String str6 = this.mCalories;
            int hashCode6 = str6 != null ? str6.hashCode() : 0;
            String str7 = this.mHeartRateAvg;
            int hashCode7 = str7 != null ? str7.hashCode() : 0;
            String str8 = this.mHeartRateMax;
            if (str8 != null) {
                i = str8.hashCode();
            }
            // The icon hash is multiplied by 31 eight times, once for each later field. For
            // example, with every string hashing to 0, the result is the icon hash times 31 to the
            // eighth, wrapping on int overflow.
            return (((((((((((((((hashInt * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WorkoutModel)) {
                return false;
            }
            WorkoutModel workoutModel = (WorkoutModel) obj;
            // Models are equal only if the icon id and all eight strings match.
            // Intrinsics.areEqual treats two nulls as equal.
            return this.mResIconId == workoutModel.mResIconId && Intrinsics.areEqual(this.mTitle, workoutModel.mTitle) && Intrinsics.areEqual(this.mTime, workoutModel.mTime) && Intrinsics.areEqual(this.mActiveMinute, workoutModel.mActiveMinute) && Intrinsics.areEqual(this.mDistance, workoutModel.mDistance) && Intrinsics.areEqual(this.mSteps, workoutModel.mSteps) && Intrinsics.areEqual(this.mCalories, workoutModel.mCalories) && Intrinsics.areEqual(this.mHeartRateAvg, workoutModel.mHeartRateAvg) && Intrinsics.areEqual(this.mHeartRateMax, workoutModel.mHeartRateMax);
        }

        public String toString() {
            return "WorkoutModel(mResIconId=" + this.mResIconId + ", mTitle=" + this.mTitle + ", mTime=" + this.mTime + ", mActiveMinute=" + this.mActiveMinute + ", mDistance=" + this.mDistance + ", mSteps=" + this.mSteps + ", mCalories=" + this.mCalories + ", mHeartRateAvg=" + this.mHeartRateAvg + ", mHeartRateMax=" + this.mHeartRateMax + ")";
        }
    }

    /**
     * Inner class, so it reads the owning adapter's theme, highlight and metric settings through
     * the static accessors below.
     */
    public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
        public final ItemWorkoutBinding mBinding;
        public WorkoutSession mValue;

        public WorkoutViewHolder(ItemWorkoutBinding itemWorkoutBinding) {
            super(itemWorkoutBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(itemWorkoutBinding, "mBinding");
            this.mBinding = itemWorkoutBinding;
            // The background tint is applied once, when the holder is created. Recycled holders
            // keep it across binds.
            String color = WorkoutPagedAdapter.getBackgroundColor(WorkoutPagedAdapter.this);
            if (color != null) {
                this.mBinding.container.setBackgroundColor(Color.parseColor(color));
                ImageView imageView = this.mBinding.ivWorkout;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.ivWorkout");
                Drawable background = imageView.getBackground();
                // The image background can be one of several drawable types, each colored through
                // its own API. Any other type is left as it is.
                if (background instanceof ShapeDrawable) {
                    Paint paint = ((ShapeDrawable) background).getPaint();
                    Intrinsics.checkExpressionValueIsNotNull(paint, "drawable.paint");
                    paint.setColor(Color.parseColor(color));
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor(color));
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable) background).setColor(Color.parseColor(color));
                }
            }
        }

        /**
         * Stores the session, builds its model, writes the eight text fields and the icon, then
         * applies the highlight color.
         */
        public final void bind(WorkoutSession workoutSession) {
            Intrinsics.checkParameterIsNotNull(workoutSession, "value");
            this.mValue = workoutSession;
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("WorkoutAdapter", "build - value=" + workoutSession);
            WorkoutPagedAdapter workoutPagedAdapter = WorkoutPagedAdapter.this;
            View root = this.mBinding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "mBinding.root.context");
            WorkoutSession workoutSession2 = this.mValue;
            if (workoutSession2 != null) {
                WorkoutModel buildWorkoutModel = WorkoutPagedAdapter.buildWorkoutModel(workoutPagedAdapter, context, workoutSession2);
                this.mBinding.ivWorkout.setImageResource(buildWorkoutModel.getIconResId());
                TextView titleView = this.mBinding.ftvWorkoutTitle;
                Intrinsics.checkExpressionValueIsNotNull(titleView, "mBinding.ftvWorkoutTitle");
                titleView.setText(buildWorkoutModel.getTitle());
                TextView timeView = this.mBinding.ftvWorkoutTime;
                Intrinsics.checkExpressionValueIsNotNull(timeView, "mBinding.ftvWorkoutTime");
                timeView.setText(buildWorkoutModel.getTime());
                TextView activeTimeView = this.mBinding.ftvActiveTime;
                Intrinsics.checkExpressionValueIsNotNull(activeTimeView, "mBinding.ftvActiveTime");
                activeTimeView.setText(buildWorkoutModel.getActiveMinute());
                TextView distanceView = this.mBinding.ftvDistance;
                Intrinsics.checkExpressionValueIsNotNull(distanceView, "mBinding.ftvDistance");
                distanceView.setText(buildWorkoutModel.getDistance());
                TextView stepsView = this.mBinding.ftvSteps;
                Intrinsics.checkExpressionValueIsNotNull(stepsView, "mBinding.ftvSteps");
                stepsView.setText(buildWorkoutModel.getSteps());
                TextView caloriesView = this.mBinding.ftvCalories;
                Intrinsics.checkExpressionValueIsNotNull(caloriesView, "mBinding.ftvCalories");
                caloriesView.setText(buildWorkoutModel.getCalories());
                TextView heartRateAvgView = this.mBinding.ftvHeartRateAvg;
                Intrinsics.checkExpressionValueIsNotNull(heartRateAvgView, "mBinding.ftvHeartRateAvg");
                heartRateAvgView.setText(buildWorkoutModel.getHeartRateAvg());
                TextView heartRateMaxView = this.mBinding.ftvHeartRateMax;
                Intrinsics.checkExpressionValueIsNotNull(heartRateMaxView, "mBinding.ftvHeartRateMax");
                heartRateMaxView.setText(buildWorkoutModel.getHeartRateMax());
                // A non-empty mHighlightColor wins. Otherwise a color resource is read through the
                // application context. TextUtils.isEmpty covers both null and "".
                int color = !TextUtils.isEmpty(WorkoutPagedAdapter.getHighlightColor(WorkoutPagedAdapter.this)) ? Color.parseColor(WorkoutPagedAdapter.getHighlightColor(WorkoutPagedAdapter.this)) : ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099790);
                ColorStateList valueOf = ColorStateList.valueOf(color);
                Intrinsics.checkExpressionValueIsNotNull(valueOf, "ColorStateList.valueOf(color)");
                // Highlight the metric this list is shown for
                switch (WorkoutPagedAdapter.getWorkoutItem(WorkoutPagedAdapter.this).ordinal()) {
                    case 0:
                        this.mBinding.ivActiveTime.setColorFilter(color);
                        this.mBinding.ftvActiveTime.setTextColor(color);
                        break;
                    case 1:
                        this.mBinding.ivSteps.setColorFilter(color);
                        this.mBinding.ftvSteps.setTextColor(color);
                        break;
                    case 2:
                        this.mBinding.ivCalories.setColorFilter(color);
                        this.mBinding.ftvCalories.setTextColor(color);
                        break;
                    // The heart-rate metric shows two values, so both the average and the maximum
                    // views are tinted.
                    case 3:
                        this.mBinding.ivHeartRateAvg.setColorFilter(color);
                        this.mBinding.ivHeartRateMax.setColorFilter(color);
                        this.mBinding.ftvHeartRateAvg.setTextColor(color);
                        this.mBinding.ftvHeartRateMax.setTextColor(color);
                        break;
                }
                ImageView imageView = this.mBinding.ivWorkout;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.ivWorkout");
                // The workout icon takes the highlight tint on every row, whatever metric is
                // selected.
                imageView.setImageTintList(valueOf);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mValue");
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The diff callback goes to the paging base class. mHighlightColor may be null and is not
     * checked.
     */
    public WorkoutPagedAdapter(WorkoutItem workoutItem, Unit unit, WorkoutSessionDifference workoutSessionDifference, String highlightColor) {
        super(workoutSessionDifference);
        Intrinsics.checkParameterIsNotNull(workoutItem, "mWorkoutItem");
        Intrinsics.checkParameterIsNotNull(unit, "mDistanceUnit");
        Intrinsics.checkParameterIsNotNull(workoutSessionDifference, "workoutSessionDiff");
        this.mWorkoutItem = workoutItem;
        this.mDistanceUnit = unit;
        this.mHighlightColor = highlightColor;
        this.backgroundColor = ThemeManager.Companion.getInstance().getStyleValue("background");
    }

    /**
     * Static accessors give the inner view holder access to adapter members.
     */
    public static final WorkoutModel buildWorkoutModel(WorkoutPagedAdapter workoutPagedAdapter, Context context, WorkoutSession workoutSession) {
        return workoutPagedAdapter.createWorkoutModel(context, workoutSession);
    }

    public static final String getBackgroundColor(WorkoutPagedAdapter workoutPagedAdapter) {
        return workoutPagedAdapter.backgroundColor;
    }

    public static final WorkoutItem getWorkoutItem(WorkoutPagedAdapter workoutPagedAdapter) {
        return workoutPagedAdapter.mWorkoutItem;
    }

    public static final String getHighlightColor(WorkoutPagedAdapter workoutPagedAdapter) {
        return workoutPagedAdapter.mHighlightColor;
    }

    /**
     * Builds every display string from one session. The start time is formatted with the session's
     * stored timezone offset in seconds. The duration is split into a triple, and the template is
     * chosen by the first non-zero part. Labels come from localized resources.
     */
    public final WorkoutModel createWorkoutModel(Context context, WorkoutSession workoutSession) {
        String time = DateHelper.formatTimeWithOffset(workoutSession.getStartTime().getMillis(), workoutSession.getTimezoneOffsetInSecond());
        Triple<Integer, Integer, Integer> timeValues = DateHelper.getTimeValues(workoutSession.getDuration());
        Intrinsics.checkExpressionValueIsNotNull(timeValues, "DateHelper.getTimeValues(workoutSession.duration)");
        String activeTime;
        // Intrinsics.compare(x, 0) > 0 is just x > 0. For example, a triple of (1, 5, 30) uses the
        // three-value template here. A triple of (0, 5, 30) uses the two-value one with 5 and 30.
        // A triple of (0, 0, 30), or all zeros, uses the single-value template with the third
        // part.
        if (Intrinsics.compare(timeValues.getFirst().intValue(), 0) > 0) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String template = LanguageHelper.getString(context, 2131820940);
            Intrinsics.checkExpressionValueIsNotNull(template, "LanguageHelper.getString\u2026rHrsNumberMinsNumberSecs)");
            Object[] args = {timeValues.getFirst(), timeValues.getSecond(), timeValues.getThird()};
            // Arrays.copyOf passes a copy of the arguments as the varargs array. String.format
            // uses the default locale.
            activeTime = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(activeTime, "java.lang.String.format(format, *args)");
        } else if (Intrinsics.compare(timeValues.getSecond().intValue(), 0) > 0) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String template = LanguageHelper.getString(context, 2131820941);
            Intrinsics.checkExpressionValueIsNotNull(template, "LanguageHelper.getString\u2026xt__NumberMinsNumberSecs)");
            Object[] args = {timeValues.getSecond(), timeValues.getThird()};
            activeTime = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(activeTime, "java.lang.String.format(format, *args)");
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String template = LanguageHelper.getString(context, 2131820942);
            Intrinsics.checkExpressionValueIsNotNull(template, "LanguageHelper.getString\u2026ailPage_Text__NumberSecs)");
            Object[] args = {timeValues.getThird()};
            activeTime = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(activeTime, "java.lang.String.format(format, *args)");
        }
        // Distance is only shown for running workouts
        String formatDistance;
        if (workoutSession.getWorkoutType() != WorkoutType.RUNNING) {
            formatDistance = LanguageHelper.getString(context, 2131821496);
        } else {
            Double totalDistance = workoutSession.getTotalDistance();
            // The stored distance is a Double, narrowed to float for the formatter. A missing
            // distance is passed on as null.
            formatDistance = ActivityValueFormatter.INSTANCE.formatDistance(totalDistance != null ? Float.valueOf((float) totalDistance.doubleValue()) : null, this.mDistanceUnit);
        }
        // IMPERIAL picks one unit label and every other unit picks the other. The label is
        // appended even to the placeholder text used for non-running workouts.
        String distance = this.mDistanceUnit == Unit.IMPERIAL ? formatDistance + " " + LanguageHelper.getString(context, 2131820854) : formatDistance + " " + LanguageHelper.getString(context, 2131820853);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String stepsTemplate = LanguageHelper.getString(context, 2131820924);
        Intrinsics.checkExpressionValueIsNotNull(stepsTemplate, "LanguageHelper.getString\u2026sToday_Text__NumberSteps)");
        // The step count is formatted first, then inserted into the localized steps template.
        Object[] stepsArgs = {ActivityValueFormatter.INSTANCE.formatSteps(workoutSession.getTotalSteps())};
        String steps = String.format(stepsTemplate, Arrays.copyOf(stepsArgs, stepsArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(steps, "java.lang.String.format(format, *args)");
        StringBuilder caloriesBuilder = new StringBuilder();
        // Calories read as the formatted value, a space, then a localized label. The same
        // value-space-label pattern is used for both heart-rate fields.
        caloriesBuilder.append(ActivityValueFormatter.INSTANCE.formatCalories(workoutSession.getTotalCalorie()));
        caloriesBuilder.append(' ');
        caloriesBuilder.append(LanguageHelper.getString(context, 2131820850));
        String calories = caloriesBuilder.toString();
        StringBuilder heartRateAvgBuilder = new StringBuilder();
        Float averageHeartRate = workoutSession.getAverageHeartRate();
        // A missing average heart rate shows as 0, formatted with zero decimal places. For
        // example, 72.6 is formatted to no decimals.
        heartRateAvgBuilder.append(NumberFormatter.formatDecimal(averageHeartRate != null ? averageHeartRate : 0.0f, 0));
        heartRateAvgBuilder.append(' ');
        heartRateAvgBuilder.append(LanguageHelper.getString(context, 2131820851));
        String heartRateAvg = heartRateAvgBuilder.toString();
        StringBuilder heartRateMaxBuilder = new StringBuilder();
        Integer maxHeartRate = workoutSession.getMaxHeartRate();
        // The Integer maximum is widened to float so it shares the average's formatter. A missing
        // value shows as 0.
        heartRateMaxBuilder.append(NumberFormatter.formatDecimal(maxHeartRate != null ? (float) maxHeartRate.intValue() : 0.0f, 0));
        heartRateMaxBuilder.append(' ');
        heartRateMaxBuilder.append(LanguageHelper.getString(context, 2131820852));
        String heartRateMax = heartRateMaxBuilder.toString();
        // The pair's first value is the icon resource id. Its second value is the title string
        // resource id, resolved through LanguageHelper.
        Pair<Integer, Integer> typeResources = WorkoutType.Companion.getResourceIds(workoutSession.getWorkoutType());
        String title = LanguageHelper.getString(context, typeResources.getSecond().intValue());
        int intValue = typeResources.getFirst().intValue();
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Intrinsics.checkExpressionValueIsNotNull(time, "time");
        return new WorkoutModel(intValue, title, time, activeTime, distance, steps, calories, heartRateAvg, heartRateMax);
    }

    /**
     * The unit is stored before submitList, so any row bound from here on formats distance with
     * it. Submitting the same PagedList instance again is ignored by the paging differ, so a unit
     * change alone does not rebind visible rows.
     */
    public final void setData(Unit unit, PagedList<WorkoutSession> pagedList) {
        Intrinsics.checkParameterIsNotNull(unit, "distanceUnit");
        Intrinsics.checkParameterIsNotNull(pagedList, "data");
        FLogger.INSTANCE.getLocal().d("WorkoutAdapter", "setData - distanceUnit=" + unit + ", data=" + pagedList.size());
        this.mDistanceUnit = unit;
        submitList(pagedList);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(WorkoutViewHolder workoutViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(workoutViewHolder, "holder");
        // getItem returns null for positions not yet loaded when placeholders are enabled. Such
        // holders are left unbound and keep whatever they showed before.
        WorkoutSession workoutSession = getItem(i);
        if (workoutSession != null) {
            workoutViewHolder.bind(workoutSession);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public WorkoutViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches item views itself. Inflating with
        // the parent still applies its layout parameters.
        ItemWorkoutBinding inflate = ItemWorkoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "ItemWorkoutBinding.infla\u2026.context), parent, false)");
        return new WorkoutViewHolder(inflate);
    }
}
