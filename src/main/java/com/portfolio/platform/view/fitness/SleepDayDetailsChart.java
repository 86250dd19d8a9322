/*
 * Draws one day's sleep sessions as a row of coloured bars, one bar per sleep-state stretch, with
 * start and end time labels under each session. The constructor resolves colours, sizes and a font
 * id from styled attributes and resources. onGlobalLayout runs once on the first layout pass and
 * copies those values into the Paint objects. draw then reads the sessions list, splits the free
 * width among sessions by duration, draws each state bar at a height set by its state, and places
 * a dashed start marker on the first bar where the running minute count reaches
 * highlightThreshold. drawMode decides which state bars are painted; skipped bars still take up
 * their width.
 */
package com.portfolio.platform.view.fitness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.solrerio.CanvasUtilsKt;
import com.solrerio.Styleable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.sleep.SleepSessionData;
import com.portfolio.platform.service.syncmodel.WrapperSleepStateChange;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * A view that draws the chart and configures its Paint objects once, when the first global layout
 * happens.
 */
public final class SleepDayDetailsChart extends BaseFitnessChart {
    public static final String TAG;
    public final Paint awakePaint;
    public final int awakeColor;
    public final int cornerRadius;
    public final Paint dashPaint;
    public final int dashColor;
    /**
     * Checked on every draw; All paints every state, while Awake, Light or Restful paint only bars
     * of that state.
     */
    public DrawMode drawMode;
    public final int fontResId;
    public final Paint gridPaint;
    /**
     * Public and not final; at its default of 0, with non-negative state lengths, the marker lands
     * on the very first bar drawn.
     */
    public int highlightThreshold;
    public final Paint iconPaint;
    /**
     * Also used as the horizontal margin: left of the first session, after each session, and in
     * the width budget of draw.
     */
    public final int iconMarginTop;
    public final int lightColor;
    public final Paint lightPaint;
    public final int lineColor;
    public final int restfulColor;
    public final Paint restfulPaint;
    /**
     * Drawn in list order, left to right; draw reads it twice, once to total the minutes and find
     * the text height, then once to lay out the bars.
     */
    public final ArrayList<SleepSessionData> sessions;
    public final int starSizePx;
    public final int strokeWidth;
    public final int textColor;
    public final Paint textPaint;
    public final int textSize;
    public final int tintColor;

    public enum DrawMode {
        All,
        Awake,
        Light,
        Restful
    }

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        new Companion();
        // Log tag used by the debug output in drawStartMarker and draw.
        String simpleName = SleepDayDetailsChart.class.getSimpleName();
        TAG = simpleName;
    }

    public SleepDayDetailsChart(Context context) {
        this(context, null, 0);
    }

    public SleepDayDetailsChart(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Colours fall back to one shared default when no attribute set is given; the typed array is
     * recycled only after all seven reads.
     */
    public SleepDayDetailsChart(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tintColor = ContextCompat.getColor(context, 2131100319);
        this.textSize = context.getResources().getDimensionPixelSize(2131165602);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; colour, style and stroke are set later in
        // onGlobalLayout.
        this.awakePaint = new Paint(1);
        this.lightPaint = new Paint(1);
        this.restfulPaint = new Paint(1);
        this.iconPaint = new Paint(1);
        this.textPaint = new Paint(1);
        this.dashPaint = new Paint(1);
        this.gridPaint = new Paint(1);
        this.cornerRadius = context.getResources().getDimensionPixelSize(2131165392);
        this.iconMarginTop = context.getResources().getDimensionPixelSize(2131165405);
        this.strokeWidth = context.getResources().getDimensionPixelSize(2131165359);
        this.starSizePx = context.getResources().getDimensionPixelSize(2131165371);
        this.sessions = new ArrayList<>();
        this.drawMode = DrawMode.All;
        // Paints stay unconfigured until this listener fires, so the values read below reach them
        // only through onGlobalLayout.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (attributeSet != null) {
            setMTypedArray(context.getTheme().obtainStyledAttributes(attributeSet, Styleable.SleepDayDetailsChart, 0, 0));
        }
        int defaultColor = ContextCompat.getColor(context, 2131099814);
        TypedArray mTypedArray = getMTypedArray();
        this.lineColor = mTypedArray != null ? mTypedArray.getColor(3, defaultColor) : defaultColor;
        TypedArray mTypedArray2 = getMTypedArray();
        this.restfulColor = mTypedArray2 != null ? mTypedArray2.getColor(4, defaultColor) : defaultColor;
        TypedArray mTypedArray3 = getMTypedArray();
        this.lightColor = mTypedArray3 != null ? mTypedArray3.getColor(2, defaultColor) : defaultColor;
        TypedArray mTypedArray4 = getMTypedArray();
        this.awakeColor = mTypedArray4 != null ? mTypedArray4.getColor(0, defaultColor) : defaultColor;
        TypedArray mTypedArray5 = getMTypedArray();
        this.textColor = mTypedArray5 != null ? mTypedArray5.getColor(5, defaultColor) : defaultColor;
        TypedArray mTypedArray6 = getMTypedArray();
        this.dashColor = mTypedArray6 != null ? mTypedArray6.getColor(1, defaultColor) : defaultColor;
        TypedArray mTypedArray7 = getMTypedArray();
        // Font resource id, passed to ResourcesCompat.getFont in onGlobalLayout to load the text typeface.
        this.fontResId = mTypedArray7 != null ? mTypedArray7.getResourceId(6, 2131296261) : 2131296261;
        TypedArray mTypedArray8 = getMTypedArray();
        if (mTypedArray8 != null) {
            mTypedArray8.recycle();
        }
    }

    /**
     * Draws two 2px-high bands across the full width: one from top down, one ending at bottom.
     */
    public final void drawGridLines(Canvas canvas, int top, int bottom) {
        canvas.drawRect(new Rect(0, top, getWidth(), top + 2), this.gridPaint);
        canvas.drawRect(new Rect(0, bottom - 2, getWidth(), bottom), this.gridPaint);
    }

    /**
     * Centres the start bitmap on positionX with its top at iconMarginTop, then draws a dashed
     * vertical line from the bitmap's bottom edge down to positionY.
     */
    public final void drawStartMarker(Canvas canvas, int positionX, int positionY) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "positionX: " + positionX + ", positionY: " + positionY);
        canvas.drawBitmap(getStartBitmap(), (float) (positionX - (getStartBitmap().getWidth() / 2)), (float) this.iconMarginTop, this.iconPaint);
        Path path = new Path();
        float f = (float) positionY;
        path.moveTo((float) positionX, ((float) this.iconMarginTop) + ((float) getStartBitmap().getHeight()));
        path.lineTo((float) positionX, f);
        canvas.drawPath(path, this.dashPaint);
    }

    /**
     * Draws in two passes: the first sums the minutes and finds the smallest label height, and the
     * second lays out bars from left to right.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas != null) {
            // -1 is opaque white (0xFFFFFFFF) and fills the whole canvas, painting over whatever
            // super.draw left.
            canvas.drawColor(-1);
            int sessionCount = 0;
            int totalMinutes = 0;
            // Starts at Integer.MAX_VALUE so Math.min picks the shortest label bound across all
            // sessions.
            int textHeight = Integer.MAX_VALUE;
            for (SleepSessionData sleepSessionData : this.sessions) {
                int component1 = sleepSessionData.component1();
                String component2 = sleepSessionData.component2();
                String component3 = sleepSessionData.component3();
                totalMinutes += component1;
                Rect rect = new Rect();
                Rect rect2 = new Rect();
                this.textPaint.getTextBounds(component2, 0, component2.length(), rect);
                this.textPaint.getTextBounds(component3, 0, component3.length(), rect2);
                textHeight = Math.min(rect.height(), textHeight);
                textHeight = Math.min(rect2.height(), textHeight);
                sessionCount++;
            }
            // Subtracts one margin per gap between sessions plus the outer two: width 1000, margin
            // 20 and three sessions give 1000 - 20*4 = 920 for bars.
            int realWidth = getWidth() - (this.iconMarginTop * ((sessionCount > 0 ? sessionCount - 1 : 0) + 2));
            // Leaves room for the labels and a margin on each side; if this goes negative, for
            // instance with no sessions while textHeight is still Integer.MAX_VALUE, the label
            // room is dropped.
            int chartHeight = (getHeight() - textHeight) - (this.iconMarginTop * 2);
            if (chartHeight < 0) {
                chartHeight = getHeight() - (this.iconMarginTop * 2);
            }
            int positionX = this.iconMarginTop;
            int size = this.sessions.size();
            // Counted across all sessions, so the start marker is drawn only once
            int drawnMinutes = 0;
            boolean markerDrawn = false;
            for (int sessionIndex = 0; sessionIndex < size; sessionIndex++) {
                SleepSessionData sleepSessionData = this.sessions.get(sessionIndex);
                // Measured before the state loop so the end label can be right-aligned to where
                // the bars actually finish.
                float endTimeWidth = this.textPaint.measureText(sleepSessionData.getEndTimeString());
                int textOffset = textHeight / 2;
                // Left-aligned with the session's first bar; the baseline sits half a label height
                // above the bottom edge.
                canvas.drawText(sleepSessionData.getStartTimeString(), (float) positionX, (float) (getHeight() - textOffset), this.textPaint);
                int durationInMinutes = sleepSessionData.getDurationInMinutes();
                float sessionDuration = (float) durationInMinutes;
                // Duration divided by the first loop's total of each session's first component;
                // sessionWidth is that share of realWidth.
                float sessionPercentage = sessionDuration / totalMinutes;
                float sessionWidth = realWidth * sessionPercentage;
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                StringBuilder sb = new StringBuilder();
                sb.append("sessionPercentage: ");
                sb.append(sessionPercentage);
                sb.append(", realWidth: ");
                sb.append(realWidth);
                sb.append(", sessionWidth: ");
                sb.append(sessionWidth);
                local.d(TAG, sb.toString());
                List<WrapperSleepStateChange> sleepStates = sleepSessionData.getSleepStates();
                int stateCount = sleepStates.size();
                // A state's index is a minute offset into its session, and its length runs to the
                // next state's offset. Offsets 0, 30 and 90 in a 120-minute session give 30, 60
                // and 30 minutes.
                for (int stateIndex = 0; stateIndex < stateCount; stateIndex++) {
                    int state = sleepStates.get(stateIndex).state;
                    int minutes;
                    if (stateIndex < sleepStates.size() - 1) {
                        ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("From ");
                        sb2.append(sleepStates.get(stateIndex).index);
                        sb2.append(" to ");
                        sb2.append(sleepStates.get(stateIndex + 1).index);
                        sb2.append(": stateType ");
                        sb2.append(state);
                        local2.d(TAG, sb2.toString());
                        minutes = (int) sleepStates.get(stateIndex + 1).index - (int) sleepStates.get(stateIndex).index;
                    } else {
                        ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("From ");
                        sb3.append(sleepStates.get(stateIndex).index);
                        sb3.append(" to ");
                        sb3.append(durationInMinutes);
                        sb3.append(": stateType ");
                        sb3.append(state);
                        local3.d(TAG, sb3.toString());
                        // The last state has no successor, so it runs to the end of the session.
                        minutes = durationInMinutes - (int) sleepStates.get(stateIndex).index;
                    }
                    // Scaled from minutes to pixels and truncated: 30 of 120 minutes over a 460px
                    // session width gives 115px.
                    int stateWidth = (int) (minutes / sessionDuration * sessionWidth);
                    // Keeps very short states visible, which can make the bars slightly wider than
                    // sessionWidth; positionX follows the real widths.
                    if (stateWidth < 1) {
                        stateWidth = 1;
                    }
                    // State 0 is awake, 1 is light, anything else is restful; each has its own bar height
                    RectF rectF;
                    if (state != 0) {
                        if (state != 1) {
                            // All bars share the bottom edge at chartHeight. With chartHeight 400,
                            // restful bars start at y 120, light at 220 and awake at 320.
                            rectF = new RectF(positionX, (int) (0.3f * chartHeight), positionX + stateWidth, chartHeight);
                            DrawMode drawMode2 = this.drawMode;
                            // Restful bars always use drawTopRoundRect, whether mode is All or
                            // Restful.
                            if (drawMode2 == DrawMode.All || drawMode2 == DrawMode.Restful) {
                                CanvasUtilsKt.drawTopRoundRect(canvas, rectF, this.restfulPaint, this.cornerRadius);
                            }
                        } else {
                            Paint paint = this.lightPaint;
                            RectF rectF3 = new RectF(positionX, (int) (0.55f * chartHeight), positionX + stateWidth, chartHeight);
                            DrawMode drawMode3 = this.drawMode;
                            if (drawMode3 == DrawMode.All) {
                                // In All mode the helper depends on whether each neighbour is
                                // awake (state 0): index 0 checks only the next state, with a
                                // bounds check for a single-state session.
                                if (stateIndex == 0) {
                                    if (stateIndex + 1 < sleepStates.size() && sleepStates.get(stateIndex + 1).state != 0) {
                                        CanvasUtilsKt.drawTopLeftRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    } else {
                                        CanvasUtilsKt.drawTopRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    }
                                } else if (stateIndex == sleepStates.size() - 1) {
                                    if (sleepStates.get(stateIndex - 1).state != 0) {
                                        CanvasUtilsKt.drawTopRightRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    } else {
                                        CanvasUtilsKt.drawTopRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    }
                                } else {
                                    // Reached only with both neighbours present; if neither is
                                    // awake, a plain drawRect is used.
                                    if ((sleepStates.get(stateIndex - 1).state != 0) && (sleepStates.get(stateIndex + 1).state != 0)) {
                                        canvas.drawRect(rectF3, paint);
                                    } else if (sleepStates.get(stateIndex - 1).state != 0) {
                                        CanvasUtilsKt.drawTopRightRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    } else if (sleepStates.get(stateIndex + 1).state != 0) {
                                        CanvasUtilsKt.drawTopLeftRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    } else {
                                        CanvasUtilsKt.drawTopRoundRect(canvas, rectF3, paint, this.cornerRadius);
                                    }
                                }
                            } else if (drawMode3 == DrawMode.Light) {
                                // In the Light filter mode the neighbours are not checked.
                                CanvasUtilsKt.drawTopRoundRect(canvas, rectF3, paint, this.cornerRadius);
                            }
                            rectF = rectF3;
                        }
                    } else {
                        // Awake bars pick their helper by the same neighbour tests as light bars,
                        // again against state 0.
                        RectF rectF5 = new RectF(positionX, (int) (0.8f * chartHeight), positionX + stateWidth, chartHeight);
                        Paint paint2 = this.awakePaint;
                        DrawMode drawMode4 = this.drawMode;
                        if (drawMode4 == DrawMode.All) {
                            if (stateIndex == 0) {
                                if (stateIndex + 1 < sleepStates.size() && sleepStates.get(stateIndex + 1).state != 0) {
                                    CanvasUtilsKt.drawTopLeftRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                } else {
                                    CanvasUtilsKt.drawTopRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                }
                            } else if (stateIndex == sleepStates.size() - 1) {
                                if (sleepStates.get(stateIndex - 1).state != 0) {
                                    CanvasUtilsKt.drawTopRightRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                } else {
                                    CanvasUtilsKt.drawTopRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                }
                            } else {
                                if ((sleepStates.get(stateIndex - 1).state != 0) && (sleepStates.get(stateIndex + 1).state != 0)) {
                                    canvas.drawRect(rectF5, paint2);
                                } else if (sleepStates.get(stateIndex - 1).state != 0) {
                                    CanvasUtilsKt.drawTopRightRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                } else if (sleepStates.get(stateIndex + 1).state != 0) {
                                    CanvasUtilsKt.drawTopLeftRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                } else {
                                    CanvasUtilsKt.drawTopRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                                }
                            }
                        } else if (drawMode4 == DrawMode.Awake) {
                            CanvasUtilsKt.drawTopRoundRect(canvas, rectF5, paint2, this.cornerRadius);
                        }
                        rectF = rectF5;
                    }
                    // Counted whether or not drawMode painted the bar, so the marker position does
                    // not depend on the filter.
                    drawnMinutes += minutes;
                    // Mark the first bar at which the highlight threshold is reached
                    if (drawnMinutes >= this.highlightThreshold && !markerDrawn) {
                        // The marker is centred on the bar that crossed the threshold, and its
                        // dashed line ends at the chart baseline.
                        drawStartMarker(canvas, (int) (rectF.left + rectF.width() / 2), chartHeight);
                        markerDrawn = true;
                    }
                    // Advances by the real pixel width, so any rounding or the 1px minimum carries
                    // over into later bars.
                    positionX += stateWidth;
                }
                // positionX now sits at the right edge of the last bar, so the end label ends
                // there.
                canvas.drawText(sleepSessionData.getEndTimeString(), positionX - endTimeWidth, (float) (getHeight() - textOffset), this.textPaint);
                // Adds the gap that realWidth reserved after each session.
                positionX += this.iconMarginTop;
            }
            // Drawn last so the bands sit on top of the bars' top and bottom edges.
            drawGridLines(canvas, 0, chartHeight);
        }
    }

    /**
     * Fixed resource id for the star icon.
     */
    @Override
    public int getStarIconResId() {
        return 2131231096;
    }

    @Override
    public int getStarSizeInPx() {
        // Dimension read in the constructor.
        return this.starSizePx;
    }

    /**
     * Turns the values the constructor resolved into paint settings; draw relies on these paints
     * being set up.
     */
    public void onGlobalLayout() {
        this.gridPaint.setColor(this.lineColor);
        this.gridPaint.setStrokeWidth(2.0f);
        this.awakePaint.setColor(this.awakeColor);
        this.awakePaint.setStyle(Paint.Style.FILL);
        this.awakePaint.setStrokeWidth((float) this.strokeWidth);
        this.lightPaint.setColor(this.lightColor);
        this.lightPaint.setStyle(Paint.Style.FILL);
        this.lightPaint.setStrokeWidth((float) this.strokeWidth);
        this.restfulPaint.setColor(this.restfulColor);
        this.restfulPaint.setStyle(Paint.Style.FILL);
        this.restfulPaint.setStrokeWidth((float) this.strokeWidth);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize((float) this.textSize);
        // The typeface comes from fontResId, which falls back to a fixed font resource when no
        // attribute gives one.
        this.textPaint.setTypeface(ResourcesCompat.getFont(getContext(), this.fontResId));
        this.dashPaint.setColor(this.dashColor);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeWidth(2.0f);
        // Dashes 10px long with 10px gaps, starting with no phase offset.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        this.iconPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the bitmap's alpha and replaces its colour with tintColor.
        this.iconPaint.setColorFilter(new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN));
        // Removed after the first call so the paints are set up only once.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
