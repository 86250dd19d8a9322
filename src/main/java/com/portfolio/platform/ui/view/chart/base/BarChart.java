/*
 * Draws a stacked bar chart view. A ChartModel holds groups of BarItems, and each item is tagged
 * LOWEST, DEFAULT or HIGHEST. drawGraph lays the items out, then draws an optional dashed goal
 * line with its icon, the bars, and labels for the max and half-max values. applyModel stores a
 * model and sets mMaxValue and the bar count; changeModel calls it and refreshes only when the new
 * model differs. Each draw, computeBarLayout must run before computeGoalLinePath, because it
 * resets the goal path, icon point and label points that the later steps fill and draw. Touch
 * handling reads the item bounds written by the layout to report the tapped group's index, and
 * styling comes from XML attributes read in the constructor and turned into paints by initPaints.
 */
package com.portfolio.platform.ui.view.chart.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.solrerio.BaseChartModel;
import com.solrerio.CanvasUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.enums.GoalType;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public abstract class BarChart extends BaseChart {
    static {
        new Defaults(null);
    }

    /**
     * Tint for goal and star icons, applied through mGraphIconPaint's color filter when initPaints
     * runs; setData and updateColors also assign it.
     */
    public int mActiveColor;
    /**
     * Bar opacity from 0 to 255, multiplied into each bar color's own alpha in drawBars.
     */
    public int mBarAlpha = 255;
    public float mBarMargin = 30.0f;
    public float mBarMarginEnd = 30.0f;
    /**
     * Corner radius of bars, and also the minimum height of any non-empty bar segment.
     */
    public float mBarRadius = 5.0f;
    public float mBarSpace = 30.0f;
    public BarTouchListener mBarTouchListener;
    public float mBarWidth = 10.0f;
    /**
     * Starts as an empty model with max and goal of -1 until applyModel replaces it.
     */
    public ChartModel mChartModel = new ChartModel(0, 0, null, 7, null);
    public int mDefaultColor;
    public GoalType mGoalType = GoalType.ACTIVE_TIME;
    public PointF mGoalIconPoint = new PointF();
    public boolean mGoalIconShow;
    public Paint mGraphGoalLinePaint;
    public Paint mGraphIconPaint;
    public Paint mGraphPaint;
    public float mGraphLegendMargin;
    public int mHighestColor;
    public int mInActiveColor;
    /**
     * When true, bar width is derived from the fixed bar space; when false, bar space is derived
     * from the fixed bar width.
     */
    public boolean mIsFlexibleSize;
    public Paint mLegendLinePaint;
    public Paint mLegendPaint;
    public int mLowestColor;
    /**
     * Band above the bars kept for the goal icon, the top of the goal line and a displaced max
     * label.
     */
    public float mSafeAreaHeight = 50.0f;
    public int mMaxValue;
    public ArrayList<PointF> mStarIconPoint = new ArrayList<>();
    /**
     * Extra margin around bar bounds for hit-testing, capped at half the bar space by
     * computeBarLayout.
     */
    public float mTouchPadding;
    /**
     * -1 means no icon; createBitmapByRes returns null for it, so nothing is drawn.
     */
    public int mGoalIconRes = -1;
    public int mGoalIconSize = 10;
    public int mStarIconRes = -1;
    public int mStarIconSize = 10;
    public boolean mStarIconShow;
    public float mGoalLineWidth = 2.0f;
    public int mGoalLineColor;
    public float mGoalDashOn = 2.0f;
    public float mGoalDashOff = 2.0f;
    public String mActiveColorKey = "";
    public Path mGoalLinePath = new Path();
    public String mGoalLineColorKey = "";
    public float mLegendLineWidth = 2.0f;
    public ArrayList<String> mLegendTexts = new ArrayList<>();
    public int mLegendIconRes = -1;
    public float mTextSize = 14.0f;
    public String mTextColor = "";
    public int mTextMargin = 10;
    public String mLegendTypefaceKey = "";
    /**
     * Axis label texts with their baseline points, rebuilt by computeTextPoints on each legend
     * draw.
     */
    public ArrayList<Pair<String, PointF>> mTextPoint = new ArrayList<>();
    /**
     * Value labels with their positions, rebuilt by computeBarLayout on each graph draw.
     */
    public ArrayList<Pair<Integer, PointF>> mGraphLegendPoint = new ArrayList<>();
    /**
     * -1 until the first applyModel, which sets it to that model's group count.
     */
    public int mNumberBar = -1;

    /**
     * Segment kinds; enum order LOWEST, DEFAULT, HIGHEST drives the comparators' sorting, while
     * mValue is what BarItem.equals compares.
     */
    public enum State {
        LOWEST(0),
        DEFAULT(1),
        HIGHEST(2);
        
        public static final StateCompanion Companion = new StateCompanion(null);
        public int mValue;

        State(int i) {
            this.mValue = i;
        }

        public final int getMValue() {
            return this.mValue;
        }

        public final void setMValue(int i) {
            this.mValue = i;
        }

        public static final class StateCompanion {
            public StateCompanion() {
            }

            public StateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    /**
     * Receives the index field of the BarGroup whose bar was released on.
     */
    public interface BarTouchListener {
        void onBarSelected(long j);
    }

    @Keep
    public final void setBarAlpha(int i) {
        this.mBarAlpha = i;
        Paint paint = this.mGraphPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
        }
        paint.setAlpha(this.mBarAlpha);
        Paint paint2 = this.mGraphGoalLinePaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint2.setAlpha(this.mBarAlpha);
        Paint paint3 = this.mGraphIconPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphIconPaint");
        }
        paint3.setAlpha(this.mBarAlpha);
        refresh();
    }

    /**
     * Compared by value, so changeModel can skip a redraw when the data is identical.
     */
    public static final class ChartModel extends BaseChartModel {
        public int mMax;
        public int mGoal;
        public ArrayList<BarGroup> mData;

        public ChartModel() {
            this(0, 0, null, 7, null);
        }

        /**
         * mMax is the value that maps to the full plot height; mGoal is compared with the running
         * total summed across groups.
         */
        public ChartModel(int i, int i2, ArrayList<BarGroup> arrayList) {
            Intrinsics.checkParameterIsNotNull(arrayList, "mData");
            this.mMax = i;
            this.mGoal = i2;
            this.mData = arrayList;
        }

        // Applies the default arguments selected by the bit mask.
        public ChartModel(int i, int i2, ArrayList arrayList, int i3, DefaultConstructorMarker defaultConstructorMarker) {
            // E.g. mask 7, as used by the no-argument constructor, gives max -1, goal -1 and a new
            // empty list.
            this((i3 & 1) != 0 ? -1 : i, (i3 & 2) != 0 ? -1 : i2, (i3 & 4) != 0 ? new ArrayList() : arrayList);
        }

        public final void setMax(int i) {
            this.mMax = i;
        }

        public final int getMax() {
            return this.mMax;
        }

        public final void setGoal(int i) {
            this.mGoal = i;
        }

        public final int getGoal() {
            return this.mGoal;
        }

        public final ArrayList<BarGroup> getData() {
            return this.mData;
        }

        /**
         * Compares element by element in order after the sizes match, so [a, b] against [b, a] is
         * false.
         */
        public final boolean hasSameData(ArrayList<BarGroup> arrayList) {
            if (this.mData.size() != arrayList.size()) {
                return false;
            }
            int index = 0;
            for (BarGroup barGroup : this.mData) {
                // Throws if the position counter has wrapped to negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (!Intrinsics.areEqual(barGroup, arrayList.get(index))) {
                    return false;
                } else {
                    index++;
                }
            }
            return true;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (!(obj instanceof ChartModel)) {
                return false;
            }
            ChartModel chartModel = (ChartModel) obj;
            // Scalar fields are checked first, so the list walk runs only when max and goal match.
            return this.mMax == chartModel.mMax && this.mGoal == chartModel.mGoal && hasSameData(chartModel.mData);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the same three fields that equals compares, each step multiplied by 31.
            return (((Integer.valueOf(this.mMax).hashCode() * 31) + Integer.valueOf(this.mGoal).hashCode()) * 31) + this.mData.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ChartModel:{" + "max=" + this.mMax + ", goal=" + this.mGoal + ", data=" + this.mData + '}';
        }
    }

    /**
     * One bar slot on the x-axis. Layout and drawing use only barPoints.get(0), while touch
     * handling walks every inner list.
     */
    public static final class BarGroup {
        public int goal;
        public ArrayList<ArrayList<BarItem>> barPoints;
        /**
         * Value passed to BarTouchListener on a hit; it is independent of the group's position in
         * the list.
         */
        public long index;
        public boolean isFlagged;

        public BarGroup() {
            this(0, null, 0L, false, 15, null);
        }

        public BarGroup(int i, ArrayList<ArrayList<BarItem>> arrayList, long j, boolean z) {
            Intrinsics.checkParameterIsNotNull(arrayList, "mListOfBarPoints");
            this.goal = i;
            this.barPoints = arrayList;
            this.index = j;
            this.isFlagged = z;
        }

        // Applies the default arguments selected by the bit mask.
        public BarGroup(int i, ArrayList arrayList, long j, boolean z, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 15 from the no-argument constructor gives goal -1, one inner list holding one
            // zero-valued default item, index -1 and not flagged.
            this((i2 & 1) != 0 ? -1 : i, (i2 & 2) != 0 ? CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(0, null, 0, 0, null, 23, null))) : arrayList, (i2 & 4) != 0 ? -1L : j, (i2 & 8) != 0 ? false : z);
        }

        public final int getGoal() {
            return this.goal;
        }

        public final ArrayList<ArrayList<BarItem>> getBarPoints() {
            return this.barPoints;
        }

        public final long getIndex() {
            return this.index;
        }

        public final boolean isFlagged() {
            return this.isFlagged;
        }

        /**
         * Nested comparison: same number of inner lists, each inner list of the same size, and
         * equal items at every position.
         */
        public final boolean hasSameBarPoints(ArrayList<ArrayList<BarItem>> arrayList) {
            if (this.barPoints.size() != arrayList.size()) {
                return false;
            }
            int index = 0;
            for (ArrayList<BarItem> items : this.barPoints) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (items.size() != arrayList.get(index).size()) {
                    return false;
                } else {
                    int index2 = 0;
                    for (BarItem item : items) {
                        if (index2 >= 0) {
                            if (!Intrinsics.areEqual(item, arrayList.get(index).get(index2))) {
                                return false;
                            }
                            index2++;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    index++;
                }
            }
            return true;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = false;
            if (!(obj instanceof BarGroup)) {
                return false;
            }
            BarGroup barGroup = (BarGroup) obj;
            // Cheap fields are compared before the nested lists are walked.
            if (this.goal == barGroup.goal && this.index == barGroup.index && this.isFlagged == barGroup.isFlagged) {
                z = hasSameBarPoints(barGroup.barPoints);
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return (((((Integer.valueOf(this.goal).hashCode() * 31) + this.barPoints.hashCode()) * 31) + Long.hashCode(this.index)) * 31) + Boolean.hashCode(this.isFlagged);
        }

        @Override // java.lang.Object
        public String toString() {
            return "{" + "goal=" + this.goal + ", index=" + this.index + ", points=" + this.barPoints + '}';
        }
    }

    /**
     * One stacked segment; bound is written during layout and read by drawing and hit-testing.
     */
    public static final class BarItem {
        public int index;
        public State state;
        public int total;
        public int value;
        public RectF bound;

        public BarItem() {
            this(0, null, 0, 0, null, 31, null);
        }

        public BarItem(int i, State state2, int i2, int i3, RectF rectF) {
            Intrinsics.checkParameterIsNotNull(state2, "mState");
            Intrinsics.checkParameterIsNotNull(rectF, "mBound");
            this.index = i;
            this.state = state2;
            this.total = i2;
            this.value = i3;
            this.bound = rectF;
        }

        // Applies the default arguments selected by the bit mask.
        public BarItem(int i, State state2, int i2, int i3, RectF rectF, int i4, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 31 from the no-argument constructor gives index -1, DEFAULT state, total 0,
            // value 0 and a new empty bound.
            this((i4 & 1) != 0 ? -1 : i, (i4 & 2) != 0 ? State.DEFAULT : state2, (i4 & 4) != 0 ? 0 : i2, (i4 & 8) != 0 ? 0 : i3, (i4 & 16) != 0 ? new RectF() : rectF);
        }

        public final int getIndex() {
            return this.index;
        }

        public final void setIndex(int i) {
            this.index = i;
        }

        public final State getState() {
            return this.state;
        }

        public final void setState(State state2) {
            Intrinsics.checkParameterIsNotNull(state2, "<set-?>");
            this.state = state2;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setTotal(int i) {
            this.total = i;
        }

        public final int getValue() {
            return this.value;
        }

        public final void setValue(int i) {
            this.value = i;
        }

        public final RectF getBound() {
            return this.bound;
        }

        public final void setBound(RectF rectF) {
            Intrinsics.checkParameterIsNotNull(rectF, "<set-?>");
            this.bound = rectF;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (!(obj instanceof BarItem)) {
                return false;
            }
            BarItem barItem = (BarItem) obj;
            // bound is not compared, so layout writing new bounds does not change equality, and
            // changeModel still matches a model that has already been drawn.
            return this.value == barItem.value && this.total == barItem.total && this.index == barItem.index && this.state.getMValue() == barItem.state.getMValue();
        }

        @Override // java.lang.Object
        public int hashCode() {
            return (((((((Integer.valueOf(this.index).hashCode() * 31) + this.state.hashCode()) * 31) + Integer.valueOf(this.total).hashCode()) * 31) + Integer.valueOf(this.value).hashCode()) * 31) + this.bound.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "{" + "index=" + this.index + ", state=" + this.state + ", mTotal=" + this.total + ", value=" + this.value + ", bound=" + this.bound + '}';
        }
    }

    /**
     * Constructors chain to the four-argument one, passing null attributes and zero style
     * arguments.
     */
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BarChart(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0);
    }

    // Applies the default arguments selected by the bit mask.
    public static void setData$default(BarChart barChart, int i, int i2, int i3, int i4, String str, GoalType goalType, int i5, Object obj) {
        if (obj == null) {
            if ((i5 & 1) != 0) {
                i = -1;
            }
            if ((i5 & 2) != 0) {
                i2 = -1;
            }
            if ((i5 & 4) != 0) {
                i3 = -1;
            }
            if ((i5 & 8) != 0) {
                i4 = -1;
            }
            if ((i5 & 16) != 0) {
                str = null;
            }
            if ((i5 & 32) != 0) {
                goalType = GoalType.ACTIVE_TIME;
            }
            barChart.setData(i, i2, i3, i4, str, goalType);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDataRes");
    }

    // Applies the default arguments selected by the bit mask.
    public static void setLegendTexts$default(BarChart barChart, ArrayList arrayList, boolean z, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                z = false;
            }
            barChart.setLegendTexts(arrayList, z);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLegendTexts");
    }

    @Override // com.portfolio.platform.ui.view.chart.base.BaseChart
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        String tag = getTAG();
        StringBuilder sb = new StringBuilder();
        sb.append("onGraphOverlayTouchEvent - pointF=");
        sb.append(pointF);
        FLogger.INSTANCE.getLocal().d(tag, sb.toString());
        int action = motionEvent.getAction();
        // DOWN returns true without hit-testing, UP
        // hit-tests, and every other action returns false.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                return false;
            }
            for (BarGroup next : this.mChartModel.getData()) {
                for (ArrayList<BarItem> next2 : next.getBarPoints()) {
                    // Total sleep treats each whole stack as one target: left, right and bottom
                    // come from the first item's bound and top from the last item's bound in list
                    // order, then the rect is grown by mTouchPadding.
                    if (this.mGoalType == GoalType.TOTAL_SLEEP) {
                        RectF rectF = new RectF(next2.get(0).getBound().left, next2.get(next2.size() - 1).getBound().top, next2.get(0).getBound().right, next2.get(0).getBound().bottom);
                        if (BaseChart.companion.isPointInRect(pointF, expandRect(rectF, this.mTouchPadding))) {
                            FLogger.INSTANCE.getLocal().d(getTAG(), "onGraphOverlayTouchEvent for total sleep - ACTION_UP = TRUE, index=" + next.getIndex());
                            BarTouchListener mBarTouchListener2 = this.mBarTouchListener;
                            if (mBarTouchListener2 != null) {
                                mBarTouchListener2.onBarSelected(next.getIndex());
                            }
                        }
                        // Moves on without returning, so every further stack that also contains
                        // the point is reported too.
                        continue;
                    }
                    for (BarItem next3 : next2) {
                        if (BaseChart.companion.isPointInRect(pointF, expandRect(next3.getBound(), this.mTouchPadding))) {
                            FLogger.INSTANCE.getLocal().d(getTAG(), "onGraphOverlayTouchEvent for normal chart item- ACTION_UP = TRUE, index=" + next.getIndex());
                            BarTouchListener mBarTouchListener3 = this.mBarTouchListener;
                            if (mBarTouchListener3 != null) {
                                mBarTouchListener3.onBarSelected(next.getIndex());
                            }
                            // Normal charts stop at the first item hit.
                            return true;
                        }
                    }
                }
            }
        }
        // DOWN, and an UP that hit nothing, both end here with true.
        return true;
    }

    @Override // com.portfolio.platform.ui.view.chart.base.BaseChart
    public void initViews() {
        super.initViews();
        initPaints();
        if (isInEditMode()) {
            this.mChartModel = new ChartModel(200, 200, CollectionsKt.arrayListOf(new BarGroup(200, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 40, new RectF()), new BarItem(-1, State.LOWEST, 0, 40, new RectF()), new BarItem(-1, State.HIGHEST, 0, 40, new RectF()))), 0L, false, 12, null), new BarGroup(200, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 40, new RectF()), new BarItem(-1, State.LOWEST, 0, 80, new RectF()), new BarItem(-1, State.HIGHEST, 0, 50, new RectF()))), 0L, false, 12, null), new BarGroup(150, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 60, new RectF()), new BarItem(-1, State.LOWEST, 0, 100, new RectF()), new BarItem(-1, State.HIGHEST, 0, 40, new RectF()))), 0L, false, 12, null), new BarGroup(150, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 80, new RectF()), new BarItem(-1, State.LOWEST, 0, 30, new RectF()), new BarItem(-1, State.HIGHEST, 0, 50, new RectF()))), 0L, false, 12, null), new BarGroup(150, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 40, new RectF()), new BarItem(-1, State.LOWEST, 0, 90, new RectF()), new BarItem(-1, State.HIGHEST, 0, 20, new RectF()))), 0L, false, 12, null), new BarGroup(180, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 40, new RectF()), new BarItem(-1, State.LOWEST, 0, 40, new RectF()), new BarItem(-1, State.HIGHEST, 0, 40, new RectF()))), 0L, false, 12, null), new BarGroup(180, CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new BarItem(-1, State.DEFAULT, 0, 70, new RectF()), new BarItem(-1, State.LOWEST, 0, 30, new RectF()), new BarItem(-1, State.HIGHEST, 0, 50, new RectF()))), 0L, false, 12, null)));
        }
    }

    /**
     * Must run after the attributes are loaded, because each paint copies colors, widths and dash
     * lengths from the fields at this moment. Goal line width, dash lengths and icon tint stay
     * fixed here until initPaints runs again.
     */
    public final void initPaints() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.mGraphPaint = new Paint(1);
        Paint paint = this.mGraphPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
        }
        paint.setAntiAlias(true);
        Paint paint2 = this.mGraphPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
        }
        paint2.setStyle(Paint.Style.FILL);
        Paint paint3 = this.mGraphPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
        }
        // The goal line paint starts as a copy of the fill paint and becomes a dashed,
        // round-capped stroke; e.g. dash on 2 and off 2 give 2px dashes with 2px gaps.
        this.mGraphGoalLinePaint = new Paint(paint3);
        Paint paint4 = this.mGraphGoalLinePaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint4.setStrokeWidth(this.mGoalLineWidth);
        Paint paint5 = this.mGraphGoalLinePaint;
        if (paint5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint5.setColor(this.mGoalLineColor);
        Paint paint6 = this.mGraphGoalLinePaint;
        if (paint6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint6.setStyle(Paint.Style.STROKE);
        Paint paint7 = this.mGraphGoalLinePaint;
        if (paint7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint7.setStrokeCap(Paint.Cap.ROUND);
        Paint paint8 = this.mGraphGoalLinePaint;
        if (paint8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint8.setStrokeJoin(Paint.Join.ROUND);
        Paint paint9 = this.mGraphGoalLinePaint;
        if (paint9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        paint9.setPathEffect(new DashPathEffect(new float[]{this.mGoalDashOn, this.mGoalDashOff}, 0.0f));
        this.mGraphIconPaint = new Paint(1);
        Paint paint10 = this.mGraphIconPaint;
        if (paint10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphIconPaint");
        }
        // SRC_IN keeps each icon's shape and replaces its color with mActiveColor.
        paint10.setColorFilter(new PorterDuffColorFilter(this.mActiveColor, PorterDuff.Mode.SRC_IN));
        this.mLegendPaint = new Paint(1);
        // An empty key, or a key with no style value, keeps the paint's default color.
        if (!TextUtils.isEmpty(this.mTextColor)) {
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue(this.mTextColor);
            if (styleValue != null) {
                Paint paint11 = this.mLegendPaint;
                if (paint11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
                }
                paint11.setColor(Color.parseColor(styleValue));
            }
        }
        Paint paint12 = this.mLegendPaint;
        if (paint12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint12.setAntiAlias(true);
        Paint paint13 = this.mLegendPaint;
        if (paint13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint13.setStyle(Paint.Style.FILL);
        Paint paint14 = this.mLegendPaint;
        if (paint14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint14.setStrokeWidth(this.mLegendLineWidth);
        Paint paint15 = this.mLegendPaint;
        if (paint15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint15.setTextSize(this.mTextSize);
        if (!TextUtils.isEmpty(this.mLegendTypefaceKey)) {
            Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(this.mLegendTypefaceKey);
            if (typeface != null) {
                Paint paint16 = this.mLegendPaint;
                if (paint16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
                }
                paint16.setTypeface(typeface);
            }
        }
        Paint paint17 = this.mLegendPaint;
        if (paint17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        // Copied after the legend paint is fully set up, so the divider line shares its stroke
        // width, text size and typeface; only its color may change below.
        this.mLegendLinePaint = new Paint(paint17);
        if (!TextUtils.isEmpty(this.mGoalLineColorKey)) {
            String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue(this.mGoalLineColorKey);
            if (styleValue2 != null) {
                Paint paint18 = this.mLegendLinePaint;
                if (paint18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLegendLinePaint");
                }
                paint18.setColor(Color.parseColor(styleValue2));
            }
        }
    }

    /**
     * Left empty; bar geometry is computed in computeBarLayout at draw time instead.
     */
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    /**
     * Draws only when computeGoalLinePath found a bar that reaches the goal; the icon bitmap is
     * decoded on each draw and recycled right after use.
     */
    public void drawGoalLine(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        if (this.mGoalIconShow) {
            Path path = this.mGoalLinePath;
            Paint paint = this.mGraphGoalLinePaint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
            }
            canvas.drawPath(path, paint);
            Bitmap bitmap = createBitmapByRes(this.mGoalIconRes, this.mGoalIconSize);
            if (bitmap != null) {
                float f = this.mGoalIconPoint.x;
                PointF pointF = this.mGoalIconPoint;
                float f2 = pointF.y;
                Paint paint2 = this.mGraphIconPaint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGraphIconPaint");
                }
                canvas.drawBitmap(bitmap, f, f2, paint2);
                bitmap.recycle();
            }
        }
    }

    /**
     * Synchronized on this view. It uses the current ChartModel's equals, so an equal model causes
     * neither applyModel nor refresh.
     */
    public void changeModel(BaseChartModel baseChartModel) {
        synchronized (this) {
            Intrinsics.checkParameterIsNotNull(baseChartModel, "model");
            FLogger.INSTANCE.getLocal().d(getTAG(), "changeModel - model=" + baseChartModel);
            if (!Intrinsics.areEqual(this.mChartModel, baseChartModel)) {
                applyModel(baseChartModel);
                refresh();
            }
        }
    }

    // Applies the default arguments selected by the bit mask.
    public static Bitmap createBitmapByRes$default(BarChart barChart, int i, int i2, int i3, Object obj) {
        if (obj == null) {
            if ((i3 & 2) != 0) {
                i2 = -1;
            }
            return barChart.createBitmapByRes(i, i2);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createBitmapByRes");
    }

    /**
     * Returns null for resource -1 or when decoding yields null. A size of -1 keeps the decoded
     * dimensions; otherwise the bitmap is scaled, without filtering, to a square of that side. On
     * an exception the decoded bitmap, if there is one, is returned unscaled.
     */
    public Bitmap createBitmapByRes(int i, int i2) {
        Bitmap bitmap = null;
        if (i == -1) {
            return null;
        }
        try {
            Bitmap decoded = BitmapFactory.decodeResource(getResources(), i);
            if (decoded == null) {
                return null;
            }
            bitmap = decoded;
            int width;
            int height;
            // A size of -1 keeps the resource's own dimensions.
            if (i2 == -1) {
                width = decoded.getWidth();
                height = decoded.getHeight();
            } else {
                width = i2;
                height = i2;
            }
            return Bitmap.createScaledBitmap(decoded, width, height, false);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().d(getTAG(), "createBitmapByRes - e=" + e);
            return bitmap;
        }
    }

    /**
     * Grows the rect by f on every side; e.g. (10, 20, 30, 40) with f 5 gives (5, 15, 35, 45).
     */
    public final RectF expandRect(RectF rectF, float f) {
        return new RectF(rectF.left - f, rectF.top - f, rectF.right + f, rectF.bottom + f);
    }

    /**
     * Casts to ChartModel, so any other BaseChartModel throws ClassCastException. mNumberBar is
     * taken only from the first model: after a 7-group model, a later 5-group model is still laid
     * out in 7 slots unless mNumberBar is reset to -1.
     */
    public void applyModel(BaseChartModel baseChartModel) {
        Intrinsics.checkParameterIsNotNull(baseChartModel, "model");
        ChartModel chartModel = (ChartModel) baseChartModel;
        this.mChartModel = chartModel;
        this.mMaxValue = chartModel.getMax();
        if (this.mNumberBar == -1) {
            this.mNumberBar = this.mChartModel.getData().size();
        }
    }

    /**
     * Stacks each group's first item list up from the plot bottom, writes each item's bound, then
     * chooses where the max and half-max labels go. Items are sorted HIGHEST first and their
     * values accumulate, so every bound starts at the bottom and the LOWEST item gets the tallest
     * one; e.g. max 200, plot height 300 and values 40, 40, 40 give heights 60, 120 and 180.
     */
    public void computeBarLayout() {
        ArrayList<BarGroup> data = this.mChartModel.getData();
        // Plot area: bar margins at the sides, the safe area on top and the graph height at the
        // bottom.
        RectF rectF = new RectF(this.mBarMargin, this.mSafeAreaHeight, getMGraphWidth() - this.mBarMarginEnd, getMGraphHeight());
        float height = rectF.height();
        float width = rectF.width();
        if (this.mIsFlexibleSize) {
            // Fixed space, derived width: width 600, space 30 and 7 bars give (600 - 180) / 7 =
            // 60.
            this.mBarWidth = (width - (this.mBarSpace * ((float) (this.mNumberBar - 1)))) / ((float) this.mNumberBar);
        } else {
            this.mBarSpace = calcBarSpace(width);
        }
        float f2 = this.mTouchPadding;
        float f3 = this.mBarSpace;
        // Keeps the grown touch rects of neighbouring bars from overlapping; space 30 caps the
        // padding at 15.
        if (f2 > f3 * 0.5f) {
            this.mTouchPadding = f3 * 0.5f;
        }
        float f4 = rectF.left;
        float f5 = rectF.right;
        float f6 = 10.0f;
        // Max label point at the plot's top, 10px past its right edge; pointF2 below is the
        // half-max label point at mid height.
        PointF pointF = new PointF(f5 + f6, rectF.top);
        PointF pointF2 = new PointF(rectF.right + f6, (rectF.top + rectF.bottom) * 0.5f);
        // Resets goal and star state on each pass; computeGoalLinePath then fills the new goal
        // path and icon point.
        this.mGoalLinePath = new Path();
        this.mGoalIconPoint = new PointF();
        this.mGoalIconShow = false;
        this.mStarIconPoint.clear();
        this.mStarIconShow = false;
        this.mGraphLegendPoint.clear();
        boolean z2 = true;
        boolean z = true;
        float f7 = 0.0f;
        for (BarGroup barGroup : data) {
            // sortedWith returns a new list that holds the same BarItem objects, so setBound
            // writes into the model.
            List<BarItem> sortedWith = CollectionsKt.sortedWith(barGroup.getBarPoints().get(0), new LayoutStateComparator<BarItem>());
            float mBarWidth2 = this.mBarWidth + f4;
            float f8 = 0.0f;
            for (BarItem t2 : sortedWith) {
                f8 += (float) t2.getValue();
                float barHeight = (f8 * height) / ((float) this.mMaxValue);
                // Non-empty bars are at least as tall as their corner radius.
                if (barHeight != 0.0f && barHeight < this.mBarRadius) {
                    barHeight = this.mBarRadius;
                }
                // After the inner loop, f7 is the top of the tallest segment, which the label
                // overlap tests below use.
                f7 = getMGraphHeight() - barHeight;
                t2.setBound(new RectF(f4, f7, mBarWidth2, getMGraphHeight()));
            }
            // Hide a legend value when the last bar reaches over it.
            if (mBarWidth2 > pointF2.x && f7 < pointF2.y) {
                z2 = false;
            }
            if (mBarWidth2 > pointF.x && f7 < pointF.y) {
                z = false;
            }
            f4 = mBarWidth2 + this.mBarSpace;
        }
        // The half-max label is added only if no bar covered it; integer division means max 201
        // shows 100.
        if (z2) {
            this.mGraphLegendPoint.add(new Pair<>(Integer.valueOf(this.mMaxValue / 2), pointF2));
        }
        // A covered max label is not dropped but moved up to 10px above the safe area line.
        if (z) {
            this.mGraphLegendPoint.add(new Pair<>(Integer.valueOf(this.mMaxValue), pointF));
            return;
        }
        pointF.set(pointF.x, this.mSafeAreaHeight - 10.0f);
        this.mGraphLegendPoint.add(new Pair<>(Integer.valueOf(this.mMaxValue), pointF));
    }

    /**
     * Recomputes the same bounds as computeBarLayout, since GraphStateComparator sorts in the same
     * HIGHEST-first order, while summing values across groups. E.g. goal 200 with group totals 120
     * and 170 gives running totals 120 and 290, so the line goes on the second bar; a goal of -1
     * or 0 puts it on the first bar.
     */
    public void computeGoalLinePath() {
        ArrayList<BarGroup> data = this.mChartModel.getData();
        int goal = this.mChartModel.getGoal();
        RectF rectF = new RectF(this.mBarMargin, this.mSafeAreaHeight, getMGraphWidth() - this.mBarMarginEnd, getMGraphHeight());
        float height = rectF.height();
        float f2 = rectF.left;
        float total = 0.0f;
        boolean z2 = false;
        float f3 = 0.0f;
        for (BarGroup barGroup : data) {
            List<BarItem> sortedWith = CollectionsKt.sortedWith(barGroup.getBarPoints().get(0), new GraphStateComparator<BarItem>());
            float mBarWidth2 = this.mBarWidth + f2;
            float f4 = 0.0f;
            for (BarItem t2 : sortedWith) {
                f4 += (float) t2.getValue();
                float barHeight = (f4 * height) / ((float) this.mMaxValue);
                if (barHeight != 0.0f && barHeight < this.mBarRadius) {
                    barHeight = this.mBarRadius;
                }
                f3 = getMGraphHeight() - barHeight;
                t2.setBound(new RectF(f2, f3, mBarWidth2, getMGraphHeight()));
            }
            total += f4;
            // The goal line is drawn on the first bar at which the running total reaches the goal.
            if (total >= ((float) goal) && !z2) {
                // Vertical line at the bar's centre, from 10px above the safe area line down to
                // the top of its stack; the icon is centred on the same x inside the safe area.
                float f6 = (f2 + mBarWidth2) * 0.5f;
                this.mGoalLinePath.moveTo(f6, this.mSafeAreaHeight - 10.0f);
                this.mGoalLinePath.lineTo(f6, f3);
                this.mGoalIconPoint.set(f6 - (((float) this.mGoalIconSize) * 0.5f), (this.mSafeAreaHeight * 0.5f) - 20.0f);
                this.mGoalIconShow = true;
                z2 = true;
            }
            f2 = this.mBarSpace + mBarWidth2;
        }
    }

    @Override // com.portfolio.platform.ui.view.chart.base.BaseChart
    public void drawGraph(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.drawGraph(canvas);
        computeBarLayout();
        computeGoalLinePath();
        drawIcons(canvas);
        drawBars(canvas);
        drawLegendValues(canvas);
    }

    /**
     * Draws LOWEST first; its bound is the tallest, so the shorter DEFAULT and HIGHEST bounds
     * drawn after it cover its lower part and the stack shows as bands. Zero-value items are
     * skipped.
     */
    public void drawBars(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        for (BarGroup barGroup : this.mChartModel.getData()) {
            Iterator<BarItem> it = CollectionsKt.sortedWith(barGroup.getBarPoints().get(0), new DrawStateComparator<BarItem>()).iterator();
            while (it.hasNext()) {
                BarItem next = it.next();
                if (next.getValue() != 0) {
                    Paint paint = this.mGraphPaint;
                    if (paint == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
                    }
                    int color;
                    switch (next.getState()) {
                        case LOWEST:
                            color = this.mLowestColor;
                            break;
                        case DEFAULT:
                            color = this.mDefaultColor;
                            break;
                        case HIGHEST:
                            color = this.mHighestColor;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    paint.setColor(color);
                    // setColor above resets alpha to the color's own, so bar alpha is reapplied as
                    // a product: color alpha 255 with mBarAlpha 128 gives 128, and color alpha 128
                    // gives 64.
                    paint.setAlpha((Color.alpha(color) * this.mBarAlpha) / 255);
                    float f = next.getBound().left;
                    float f2 = next.getBound().top;
                    float f3 = next.getBound().right;
                    float f4 = next.getBound().bottom;
                    float f5 = this.mBarRadius;
                    Paint paint2 = this.mGraphPaint;
                    if (paint2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
                    }
                    CanvasUtilsKt.drawRoundedPath(canvas, f, f2, f3, f4, f5, f5, true, true, false, false, paint2);
                }
            }
        }
    }

    /**
     * Draws one decoded star bitmap at each stored point, then recycles it. computeBarLayout
     * clears the points and hides the stars, so stars appear only if points are added and
     * mStarIconShow is set between layout and this call.
     */
    public void drawStarIcons(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        if (this.mStarIconShow) {
            Bitmap bitmap = createBitmapByRes(this.mStarIconRes, this.mStarIconSize);
            if (bitmap != null) {
                Iterator<PointF> it = this.mStarIconPoint.iterator();
                while (it.hasNext()) {
                    PointF next = it.next();
                    float f = next.x;
                    float f2 = next.y;
                    Paint paint = this.mGraphIconPaint;
                    if (paint == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphIconPaint");
                    }
                    canvas.drawBitmap(bitmap, f, f2, paint);
                }
                bitmap.recycle();
            }
        }
    }

    public final void drawIcons(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        drawGoalLine(canvas);
        drawStarIcons(canvas);
    }

    @Override // com.portfolio.platform.ui.view.chart.base.BaseChart
    public void drawLegend(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.drawLegend(canvas);
        computeTextPoints();
        drawLegendLine(canvas);
        drawLegendTexts(canvas);
    }

    /**
     * Draws the line across the full canvas width at y equal to half the line width, so the
     * stroke's top edge sits at y 0; width 2 draws at y 1.
     */
    public void drawLegendLine(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        float f = this.mLegendLineWidth;
        float f2 = ((float) 0) * 0.5f;
        float width = (float) canvas.getWidth();
        float f3 = this.mLegendLineWidth;
        Paint paint = this.mLegendLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendLinePaint");
        }
        canvas.drawLine(f2, f * 0.5f, width, f3 * 0.5f, paint);
    }

    /**
     * Draws each text at its stored baseline point; the list stays empty until computeTextPoints
     * runs.
     */
    public void drawLegendTexts(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Iterator<Pair<String, PointF>> it = this.mTextPoint.iterator();
        while (it.hasNext()) {
            Pair<String, PointF> next = it.next();
            String str = next.getFirst();
            float f = next.getSecond().x;
            float f2 = next.getSecond().y;
            Paint paint = this.mLegendPaint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
            }
            canvas.drawText(str, f, f2, paint);
        }
    }

    /**
     * Draws each value as integer text with the legend paint, half-max first when present and then
     * max.
     */
    public void drawLegendValues(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Iterator<Pair<Integer, PointF>> it = this.mGraphLegendPoint.iterator();
        while (it.hasNext()) {
            Pair<Integer, PointF> next = it.next();
            int intValue = next.getFirst().intValue();
            float f = next.getSecond().x;
            float f2 = next.getSecond().y;
            Paint paint = this.mLegendPaint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
            }
            canvas.drawText(String.valueOf(intValue), f, f2, paint);
        }
    }

    /**
     * Colors of -1 and a null key keep the current values. ACTIVE_TIME also keeps the current goal
     * type, so once another type is set this call cannot switch back to ACTIVE_TIME. Neither the
     * paints nor the view are refreshed here.
     */
    public final void setData(int i, int i2, int i3, int i4, String str, GoalType goalType) {
        Intrinsics.checkParameterIsNotNull(goalType, "goalType");
        if (i == -1) {
            i = this.mActiveColor;
        }
        this.mActiveColor = i;
        if (i2 == -1) {
            i2 = this.mLowestColor;
        }
        this.mLowestColor = i2;
        if (i3 == -1) {
            i3 = this.mDefaultColor;
        }
        this.mDefaultColor = i3;
        if (i4 == -1) {
            i4 = this.mHighestColor;
        }
        this.mHighestColor = i4;
        String str2 = str;
        if (str2 == null) {
            str2 = this.mActiveColorKey;
        }
        this.mActiveColorKey = str2;
        if (goalType == GoalType.ACTIVE_TIME) {
            goalType = this.mGoalType;
        }
        this.mGoalType = goalType;
        if (str == null) {
            str = this.mActiveColorKey;
        }
        this.mActiveColorKey = str;
    }

    /**
     * Looks up both keys in the theme. The reach color becomes the default bar color, the goal
     * line color and the active color, and is pushed to the goal line paint; the other becomes the
     * inactive color. A key with no style value leaves its colors unchanged, and no refresh is
     * triggered.
     */
    public void updateColors(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "reachGoal");
        Intrinsics.checkParameterIsNotNull(str2, "nonReachGoal");
        String styleValue = ThemeManager.Companion.getInstance().getStyleValue(str);
        String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue(str2);
        if (styleValue != null) {
            int parseColor = Color.parseColor(styleValue);
            this.mDefaultColor = parseColor;
            this.mGoalLineColor = parseColor;
            this.mActiveColor = parseColor;
            Paint paint = this.mGraphGoalLinePaint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
            }
            paint.setColor(this.mGoalLineColor);
        }
        if (styleValue2 != null) {
            this.mInActiveColor = Color.parseColor(styleValue2);
        }
    }

    /**
     * Spreads the width left after the bars over the gaps between them: width 600, bar width 10
     * and 7 bars give (600 - 70) / 6 ≈ 88.3.
     */
    public float calcBarSpace(float f) {
        int i = this.mNumberBar;
        return (f - (this.mBarWidth * ((float) i))) / ((float) (i - 1));
    }

    /**
     * Places fixed labels on one baseline at the text margin plus the text height: one at the left
     * edge f, one right-aligned to f2 and one centred; e.g. f 30, f2 570 and label width 40 give x
     * values 30, 530 and 280.
     */
    public void addTextPoints(float f, float f2) {
        Rect rect = new Rect();
        Paint paint = this.mLegendPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint.getTextBounds("12 am", 0, 5, rect);
        float height = ((float) this.mTextMargin) + ((float) rect.height());
        this.mTextPoint.add(new Pair<>("12 am", new PointF(f, height)));
        // Reuses the bounds measured for the first label.
        this.mTextPoint.add(new Pair<>("12 am", new PointF(f2 - ((float) rect.width()), height)));
        Paint paint2 = this.mLegendPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        paint2.getTextBounds("12 pm", 0, 5, rect);
        this.mTextPoint.add(new Pair<>("12 pm", new PointF(((f + f2) - ((float) rect.width())) * 0.5f, height)));
    }

    public final void computeTextPoints() {
        RectF rectF = new RectF(this.mBarMargin, this.mSafeAreaHeight, getMGraphWidth() - this.mBarMarginEnd, getMGraphHeight());
        this.mTextPoint.clear();
        addTextPoints(rectF.left, rectF.right);
    }

    public final int getMActiveColor() {
        return this.mActiveColor;
    }

    public final void setMActiveColor(int i) {
        this.mActiveColor = i;
    }

    public final int getMBarAlpha() {
        return this.mBarAlpha;
    }

    /**
     * Stores only, with no refresh; bars use it on their next draw, other paints at setBarAlpha.
     */
    public final void setMBarAlpha(int i) {
        this.mBarAlpha = i;
    }

    public final float getMBarMargin() {
        return this.mBarMargin;
    }

    public final void setMBarMargin(float f) {
        this.mBarMargin = f;
    }

    public final float getMBarMarginEnd() {
        return this.mBarMarginEnd;
    }

    public final void setMBarMarginEnd(float f) {
        this.mBarMarginEnd = f;
    }

    public final float getMBarRadius() {
        return this.mBarRadius;
    }

    public final void setMBarRadius(float f) {
        this.mBarRadius = f;
    }

    public final float getMBarSpace() {
        return this.mBarSpace;
    }

    public final void setMBarSpace(float f) {
        this.mBarSpace = f;
    }

    public final BarTouchListener getMBarTouchListener() {
        return this.mBarTouchListener;
    }

    public final void setMBarTouchListener(BarTouchListener barTouchListener) {
        this.mBarTouchListener = barTouchListener;
    }

    public final float getMBarWidth() {
        return this.mBarWidth;
    }

    public final void setMBarWidth(float f) {
        this.mBarWidth = f;
    }

    public final ChartModel getMChartModel() {
        return this.mChartModel;
    }

    /**
     * Skips applyModel, so mMaxValue and mNumberBar keep their old values.
     */
    public final void setMChartModel(ChartModel chartModel) {
        Intrinsics.checkParameterIsNotNull(chartModel, "<set-?>");
        this.mChartModel = chartModel;
    }

    public final int getMDefaultColor() {
        return this.mDefaultColor;
    }

    public final void setMDefaultColor(int i) {
        this.mDefaultColor = i;
    }

    public final PointF getMGoalIconPoint() {
        return this.mGoalIconPoint;
    }

    public final void setMGoalIconPoint(PointF pointF) {
        Intrinsics.checkParameterIsNotNull(pointF, "<set-?>");
        this.mGoalIconPoint = pointF;
    }

    public final boolean getMGoalIconShow() {
        return this.mGoalIconShow;
    }

    public final void setMGoalIconShow(boolean z) {
        this.mGoalIconShow = z;
    }

    public final GoalType getMGoalType() {
        return this.mGoalType;
    }

    public final void setMGoalType(GoalType goalType) {
        Intrinsics.checkParameterIsNotNull(goalType, "<set-?>");
        this.mGoalType = goalType;
    }

    public final Paint getMGraphGoalLinePaint() {
        // Throws if initPaints has not yet created this paint.
        Paint paint = this.mGraphGoalLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphGoalLinePaint");
        }
        return paint;
    }

    public final void setMGraphGoalLinePaint(Paint paint) {
        Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.mGraphGoalLinePaint = paint;
    }

    public final float getMGraphLegendMargin() {
        return this.mGraphLegendMargin;
    }

    public final void setMGraphLegendMargin(float f) {
        this.mGraphLegendMargin = f;
    }

    public final Paint getMGraphPaint() {
        Paint paint = this.mGraphPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGraphPaint");
        }
        return paint;
    }

    public final void setMGraphPaint(Paint paint) {
        Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.mGraphPaint = paint;
    }

    public final int getMHighestColor() {
        return this.mHighestColor;
    }

    public final void setMHighestColor(int i) {
        this.mHighestColor = i;
    }

    public final int getMInActiveColor() {
        return this.mInActiveColor;
    }

    public final void setMInActiveColor(int i) {
        this.mInActiveColor = i;
    }

    public final boolean getMIsFlexibleSize() {
        return this.mIsFlexibleSize;
    }

    public final void setMIsFlexibleSize(boolean z) {
        this.mIsFlexibleSize = z;
    }

    public final int getMLowestColor() {
        return this.mLowestColor;
    }

    public final void setMLowestColor(int i) {
        this.mLowestColor = i;
    }

    public final int getMMaxValue() {
        return this.mMaxValue;
    }

    public final void setMMaxValue(int i) {
        this.mMaxValue = i;
    }

    /**
     * Redraws at the new scale; the next applyModel replaces it with the model's max.
     */
    @Keep
    public final void setMaxValue(int i) {
        this.mMaxValue = i;
        refresh();
    }

    public final float getMSafeAreaHeight() {
        return this.mSafeAreaHeight;
    }

    public final void setMSafeAreaHeight(float f) {
        this.mSafeAreaHeight = f;
    }

    public final ArrayList<PointF> getMStarIconPoint() {
        return this.mStarIconPoint;
    }

    public final void setMStarIconPoint(ArrayList<PointF> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.mStarIconPoint = arrayList;
    }

    public final boolean getMStarIconShow() {
        return this.mStarIconShow;
    }

    public final void setMStarIconShow(boolean z) {
        this.mStarIconShow = z;
    }

    public final String getMTextColor() {
        return this.mTextColor;
    }

    public final void setMTextColor(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mTextColor = str;
    }

    public final ArrayList<Pair<String, PointF>> getMTextPoint() {
        return this.mTextPoint;
    }

    public final void setMTextPoint(ArrayList<Pair<String, PointF>> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.mTextPoint = arrayList;
    }

    public final float getMTextSize() {
        return this.mTextSize;
    }

    public final void setMTextSize(float f) {
        this.mTextSize = f;
    }

    public final int getMNumberBar() {
        return this.mNumberBar;
    }

    /**
     * Setting -1 lets the next applyModel take the group count again.
     */
    public final void setMNumberBar(int i) {
        this.mNumberBar = i;
    }

    public final int getMLegendIconRes() {
        return this.mLegendIconRes;
    }

    public final void setMLegendIconRes(int i) {
        this.mLegendIconRes = i;
    }

    public final int getMTextMargin() {
        return this.mTextMargin;
    }

    public final void setMTextMargin(int i) {
        this.mTextMargin = i;
    }

    public final ArrayList<String> getMLegendTexts() {
        return this.mLegendTexts;
    }

    public final void setMLegendTexts(ArrayList<String> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.mLegendTexts = arrayList;
    }

    /**
     * Sets the same field as setMBarTouchListener but rejects null.
     */
    public final void setOnTouchListener(BarTouchListener barTouchListener) {
        Intrinsics.checkParameterIsNotNull(barTouchListener, "barTouchListener");
        this.mBarTouchListener = barTouchListener;
    }

    public final int getMGoalIconSize() {
        return this.mGoalIconSize;
    }

    public final void setMGoalIconSize(int i) {
        this.mGoalIconSize = i;
    }

    public final int getMGoalLineColor() {
        return this.mGoalLineColor;
    }

    public final void setMGoalLineColor(int i) {
        this.mGoalLineColor = i;
    }

    public final Path getMGoalLinePath() {
        return this.mGoalLinePath;
    }

    public final void setMGoalLinePath(Path path) {
        Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.mGoalLinePath = path;
    }

    public final int getMStarIconSize() {
        return this.mStarIconSize;
    }

    public final void setMStarIconSize(int i) {
        this.mStarIconSize = i;
    }

    public final Paint getMLegendPaint() {
        Paint paint = this.mLegendPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendPaint");
        }
        return paint;
    }

    public final void setMLegendPaint(Paint paint) {
        Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.mLegendPaint = paint;
    }

    public final Paint getMLegendLinePaint() {
        Paint paint = this.mLegendLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLegendLinePaint");
        }
        return paint;
    }

    public final void setMLegendLinePaint(Paint paint) {
        Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.mLegendLinePaint = paint;
    }

    public final ArrayList<Pair<Integer, PointF>> getMGraphLegendPoint() {
        return this.mGraphLegendPoint;
    }

    public final void setMGraphLegendPoint(ArrayList<Pair<Integer, PointF>> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.mGraphLegendPoint = arrayList;
    }

    /**
     * Copies the items into the existing list instead of keeping the caller's list; when z is true
     * the legend view is invalidated so it redraws.
     */
    public final void setLegendTexts(ArrayList<String> arrayList, boolean z) {
        Intrinsics.checkParameterIsNotNull(arrayList, "array");
        this.mLegendTexts.clear();
        this.mLegendTexts.addAll(arrayList);
        if (z) {
            ((View) getMLegend()).invalidate();
        }
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Reads styled attributes into fields, using the given defaults when an attribute is missing,
     * then calls initViews, which needs these values to build the paints. The bar end margin
     * defaults to the start margin, so it must be read after it. A legend string-array resource,
     * when given, replaces mLegendTexts. Any exception is logged and leaves the fields read so far
     * in place, and the TypedArray is recycled in every case.
     */
    public BarChart(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!(attributeSet == null || context == null)) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, Styleable.BaseChart, 0, 0);
                if (obtainStyledAttributes != null) {
                    try {
                        this.mActiveColor = obtainStyledAttributes.getColor(0, 0);
                        this.mInActiveColor = obtainStyledAttributes.getColor(13, 0);
                        this.mLowestColor = obtainStyledAttributes.getColor(19, 0);
                        this.mDefaultColor = obtainStyledAttributes.getColor(1, 0);
                        this.mHighestColor = obtainStyledAttributes.getColor(12, 0);
                        this.mGoalIconRes = obtainStyledAttributes.getResourceId(4, 10);
                        this.mGoalIconSize = obtainStyledAttributes.getDimensionPixelSize(5, 10);
                        this.mStarIconRes = obtainStyledAttributes.getResourceId(26, 10);
                        this.mStarIconSize = obtainStyledAttributes.getDimensionPixelSize(27, 10);
                        this.mGoalLineWidth = (float) obtainStyledAttributes.getDimensionPixelSize(9, 2);
                        this.mGoalLineColor = obtainStyledAttributes.getColor(6, 0);
                        this.mGoalDashOn = (float) obtainStyledAttributes.getDimensionPixelSize(8, 2);
                        this.mGoalDashOff = (float) obtainStyledAttributes.getDimensionPixelSize(7, 2);
                        String string = obtainStyledAttributes.getString(10);
                        // Missing string attributes become empty, which initPaints treats as no
                        // theme key.
                        if (string == null) {
                            string = "";
                        }
                        this.mActiveColorKey = string;
                        this.mTextSize = (float) obtainStyledAttributes.getDimensionPixelSize(30, 14);
                        String string2 = obtainStyledAttributes.getString(28);
                        if (string2 == null) {
                            string2 = "";
                        }
                        this.mTextColor = string2;
                        this.mTextMargin = obtainStyledAttributes.getDimensionPixelSize(29, 10);
                        this.mLegendIconRes = obtainStyledAttributes.getResourceId(15, -1);
                        String string3 = obtainStyledAttributes.getString(16);
                        if (string3 == null) {
                            string3 = "";
                        }
                        this.mGoalLineColorKey = string3;
                        this.mLegendLineWidth = (float) obtainStyledAttributes.getDimensionPixelSize(17, 2);
                        this.mGraphLegendMargin = (float) obtainStyledAttributes.getDimensionPixelSize(11, 0);
                        obtainStyledAttributes.getDimensionPixelSize(24, -1);
                        this.mSafeAreaHeight = (float) obtainStyledAttributes.getDimensionPixelSize(23, 50);
                        this.mTouchPadding = (float) obtainStyledAttributes.getDimensionPixelSize(31, 0);
                        this.mBarWidth = (float) obtainStyledAttributes.getDimensionPixelSize(32, 10);
                        this.mBarRadius = (float) obtainStyledAttributes.getDimensionPixelSize(22, 5);
                        this.mBarMargin = (float) obtainStyledAttributes.getDimensionPixelSize(20, 30);
                        this.mBarMarginEnd = (float) obtainStyledAttributes.getDimensionPixelSize(21, (int) this.mBarMargin);
                        this.mBarSpace = (float) obtainStyledAttributes.getDimensionPixelSize(25, 30);
                        setMLegendHeight(obtainStyledAttributes.getDimensionPixelSize(14, 30));
                        this.mIsFlexibleSize = obtainStyledAttributes.getBoolean(2, false);
                        String string4 = obtainStyledAttributes.getString(3);
                        if (string4 == null) {
                            string4 = "";
                        }
                        this.mLegendTypefaceKey = string4;
                        int resourceId = obtainStyledAttributes.getResourceId(18, -1);
                        if (resourceId != -1) {
                            Resources resources = getResources();
                            // A missing Resources or array gives an empty legend list.
                            String[] stringArray = resources != null ? resources.getStringArray(resourceId) : null;
                            if (stringArray == null) {
                                stringArray = new String[0];
                            }
                            Intrinsics.checkExpressionValueIsNotNull(stringArray, "(resources?.getStringArr\u2026         ?: emptyArray())");
                            ArrayList<String> arrayList = new ArrayList<>();
                            kotlin.collections.ArraysKt.toCollection(stringArray, arrayList);
                            this.mLegendTexts = arrayList;
                        }
                    } catch (Exception e) {
                        FLogger.INSTANCE.getLocal().d(getTAG(), "constructor - e=" + e);
                    } finally {
                        obtainStyledAttributes.recycle();
                    }
                }
            }
        }
        initViews();
    }
}
