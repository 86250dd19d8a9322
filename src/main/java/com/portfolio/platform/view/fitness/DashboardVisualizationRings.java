/*
 * Draws four concentric progress rings inside a centered square, each with an icon at its top, as
 * a custom View. The constructor resolves colors from XML attributes or color resources. A
 * global-layout pass, also run from onSizeChanged, fits the square into the view and configures
 * the stroke paints. Attaching loads the scaled icon bitmaps and detaching recycles them. Each
 * draw fills the background, then passes every ring's rectangle, float pair and paints to
 * drawRing, which picks a zero-goal, under-goal or over-goal drawing and delegates to
 * drawProgressArc and drawIcon.
 */
package com.portfolio.platform.view.fitness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import com.solrerio.StyleableAttrs;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.R;

@SuppressWarnings("CanBeFinal")
public final class DashboardVisualizationRings extends View implements ViewTreeObserver.OnGlobalLayoutListener {

    // square bounds of the rings inside the view
    public final RectF mRingBounds = new RectF();

    // colors for the background, rings and icons
    public final int mBackgroundColor;
    public final int mStepsColor;
    public final int mStepsAccentColor;
    public final int mActiveMinutesColor;
    public final int mActiveMinutesAccentColor;
    public final int mCaloriesColor;
    public final int mCaloriesAccentColor;
    public final int mRingTrackColor;
    public final int mIconColor;

    // paints for the track circle, the icons and the rings
    public final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint mStepsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mStepsAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint mActiveMinutesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mActiveMinutesAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint mCaloriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mCaloriesAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Per-ring float pairs: draw passes the first value of each pair to drawRing as progress and
     * the second as goal.
     */
    public float mStepsX, mStepsY;
    public float mActiveMinutesX, mActiveMinutesY;
    public float mCaloriesX, mCaloriesY;
    public float mSleepX, mSleepY;

    // sleep ring colors
    public final int mSleepColor;
    public final int mSleepTrackColor;

    // sleep ring accent color
    public final int mSleepAccentColor;

    // paints for the sleep ring
    public final Paint mSleepProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mSleepAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mSleepTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixel stroke width shared by the track circle and every ring paint; mRingPadding is the step
     * by which the inner rings are inset from mRingBounds.
     */
    public final int mRingStrokeWidth;
    public final int mRingPadding;

    public final int mIconSizePx;
    public Bitmap mStepsBitmap;
    public Bitmap mActiveMinutesBitmap;
    public Bitmap mCaloriesBitmap;
    public Bitmap mSleepBitmap;

    public static final String TAG = DashboardVisualizationRings.class.getSimpleName();

    /**
     * Holds the typed array only while the constructor reads colors from it; it is recycled at the
     * end of the constructor.
     */
    public TypedArray mStyledAttributes;

    public DashboardVisualizationRings(Context context) {
        this(context, null, 0);
    }

    public DashboardVisualizationRings(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardVisualizationRings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRingStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.dashboard_ring_size);
        mRingPadding = context.getResources().getDimensionPixelSize(R.dimen.dashboard_ring_size_20);
        mIconSizePx = context.getResources().getDimensionPixelSize(R.dimen.dashboard_activity_icon_size);

        // Listen for layout so the ring bounds and paints can be set up once the view's size is known
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Without XML attributes the typed array stays null and every color below falls back to
        // its resource default.
        if (attrs != null) {
            mStyledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                    StyleableAttrs.DashboardVisualizationRings, 0, 0);
        }

        // @formatter:off
        final int stepsColor = ContextCompat.getColor(context, R.color.dashboardSteps);
        final int activeMinutesColor = ContextCompat.getColor(context, R.color.dashboardActiveTime);
        final int caloriesColor = ContextCompat.getColor(context, R.color.dashboardCalories);
        final int sleepColor = ContextCompat.getColor(context, com.evlaria.frameworks.buttonservice.R.color.sleep);
        final int sleepAccentColor = ContextCompat.getColor(context, R.color.dashboardLightSleep);
        final int sleepTrackColor = ContextCompat.getColor(context, R.color.dashboardDeepSleep);

        final int trackColor = ContextCompat.getColor(context, R.color.lineGray);
        final int backgroundColor = ContextCompat.getColor(context, R.color.backgroundTertiary);
        mIconColor = ContextCompat.getColor(context, R.color.white);

        // read the custom attributes
        mBackgroundColor = mStyledAttributes != null ? mStyledAttributes.getColor(2, backgroundColor) : backgroundColor;
        mStepsColor = mStyledAttributes != null ? mStyledAttributes.getColor(9, stepsColor) : stepsColor;
        mStepsAccentColor = mStyledAttributes != null ? mStyledAttributes.getColor(9, stepsColor) : stepsColor;
        mActiveMinutesColor = mStyledAttributes != null ? mStyledAttributes.getColor(0, activeMinutesColor) : activeMinutesColor;
        mActiveMinutesAccentColor = mStyledAttributes != null ? mStyledAttributes.getColor(0, activeMinutesColor) : activeMinutesColor;
        mCaloriesColor = mStyledAttributes != null ? mStyledAttributes.getColor(3, caloriesColor) : caloriesColor;
        mCaloriesAccentColor = mStyledAttributes != null ? mStyledAttributes.getColor(3, caloriesColor) : caloriesColor;
        mSleepColor = mStyledAttributes != null ? mStyledAttributes.getColor(6, sleepColor) : sleepColor;
        mSleepAccentColor = mStyledAttributes != null ? mStyledAttributes.getColor(7, sleepAccentColor) : sleepAccentColor;
        mSleepTrackColor = mStyledAttributes != null ? mStyledAttributes.getColor(8, sleepTrackColor) : sleepTrackColor;
        mRingTrackColor = mStyledAttributes != null ? mStyledAttributes.getColor(5, trackColor) : trackColor;
        // Recycling comes after every getColor read above, since a recycled TypedArray must not be
        // read.
        if (mStyledAttributes != null) {
            mStyledAttributes.recycle();
        }
    }

    /**
     * Shrinks all four sides by the same amount and returns a new RectF, leaving the input
     * untouched; for example (0,0,300,300) inset by 10 gives (10,10,290,290).
     */
    public final RectF inset(RectF rect, float inset) {
        return new RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset);
    }

    /**
     * Each icon is decoded and scaled to mIconSizePx square only when missing or recycled, so a
     * view that is detached and reattached reloads the icons recycled by recycleIcons.
     */
    public final void initIcons() {
        if (mStepsBitmap == null || mStepsBitmap.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_steps);
            mStepsBitmap = Bitmap.createScaledBitmap(bitmap, mIconSizePx, mIconSizePx, false);
            // createScaledBitmap can return the source bitmap itself when no scaling is needed, so
            // the source is recycled only when a distinct copy was made.
            if (!bitmap.equals(mStepsBitmap)) {
                bitmap.recycle();
            }
        }

        if (mActiveMinutesBitmap == null || mActiveMinutesBitmap.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_exercise);
            mActiveMinutesBitmap = Bitmap.createScaledBitmap(bitmap, mIconSizePx, mIconSizePx, false);
            if (!bitmap.equals(mActiveMinutesBitmap)) {
                bitmap.recycle();
            }
        }

        if (mCaloriesBitmap == null || mCaloriesBitmap.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calories);
            mCaloriesBitmap = Bitmap.createScaledBitmap(bitmap, mIconSizePx, mIconSizePx, false);
            if (!bitmap.equals(mCaloriesBitmap)) {
                bitmap.recycle();
            }
        }

        if (mSleepBitmap == null || mSleepBitmap.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sleep);
            mSleepBitmap = Bitmap.createScaledBitmap(bitmap, mIconSizePx, mIconSizePx, false);
            if (!bitmap.equals(mSleepBitmap)) {
                bitmap.recycle();
            }
        }
    }

    /**
     * The parameters arrive as (vertical, horizontal) but drawBitmap takes left then top, hence
     * the swapped order in the call.
     */
    public final void drawIcon(Canvas canvas, Bitmap image, float verticalPosition, float horizontalPosition) {
        canvas.drawBitmap(image, horizontalPosition, verticalPosition, mIconPaint);
    }

    /**
     * When drawBackground is set, the track circle is drawn first so the progress arc paints over
     * it.
     */
    public final void drawProgressArc(Canvas canvas, RectF rect, boolean drawBackground, float startAngle, float sweepAngle, Paint paint) {
        if (drawBackground) {

            float centerX = rect.centerX();
            float centerY = rect.centerY();

            // The radius keeps the track stroke inside rect: with width 300 and stroke 20 the
            // radius is 140, so the stroke spans 130 to 150 from the center and its outer edge
            // meets the rect edge.
            float radius = (rect.width() - (float) mRingStrokeWidth) / 2;

            FLogger.INSTANCE.getLocal()
                    .d(TAG, "centerX: " + centerX + ", centerY: " + centerY + ", radius: " + radius);
            canvas.drawCircle(centerX, centerY, radius, mCirclePaint);
        }
        // The arc's oval is inset by half the paint's stroke so that the stroke, which is centered
        // on the oval, stays within rect.
        canvas.drawArc(inset(rect, paint.getStrokeWidth() / 2), startAngle, sweepAngle, false, paint);
    }

    // draw one ring, its "over goal" arc if needed, and the corresponding icon
    @SuppressWarnings("SameParameterValue") public final void drawRing(Canvas canvas, RectF rect, float progress, float goal, Bitmap image, Paint progressPaint, Paint progressOverGoalPaint) {
        final int imageHeight = image.getHeight();
        final int imageWidth = image.getWidth();
        final float strokeWidth = progressPaint.getStrokeWidth();
        final float verticalPosition = rect.top;
        // The icon is centered horizontally in the ring rectangle and its top is aligned with the
        // rectangle's top.
        final float horizontalPosition = (rect.left + rect.right - imageWidth) / 2;
        // When the icon is taller than the stroke, the ring is shrunk so the stroke centers on the
        // icon. With an icon of 48 and a stroke of 20, the inset is 14, and the later half-stroke
        // inset of 10 places the stroke center 24 below the top, the icon's middle.
        final RectF ovalRect = imageHeight >= strokeWidth ? inset(rect, (imageHeight - strokeWidth) / 2) : rect;
        // The zero goal is handled first, so the divisions by goal below never divide by zero.
        if (goal == 0) {
            // special case for zero goal: draw only the track circle without any progress in it
            drawProgressArc(canvas, ovalRect, true, 270, 0, progressPaint);
            drawIcon(canvas, image, verticalPosition, horizontalPosition);
            return;
        } else if (progress > goal) {
            // for progress over goal, draw completely full progress circle, plus the "over goal" arc
            drawProgressArc(canvas, ovalRect, false, 270, 360, progressPaint);
            // The overshoot fraction is capped at one full turn: progress 50 with goal 40 gives
            // 0.25 × 360 = 90 degrees, and progress 100 with goal 40 gives 1.5, which is capped at
            // 360.
            final float sweepOverAngle = Math.min(((progress - goal) / goal), 1) * 360;
            // The overshoot arc is drawn one stroke width plus a pixel inside the full ring, so it
            // sits just inside the ring instead of covering it.
            drawProgressArc(canvas, inset(ovalRect, strokeWidth + 1), false, 270, Math.min(sweepOverAngle, 360), progressOverGoalPaint);
        } else {
            // for progress under goal, just draw the partial progress arc
            final float sweepAngle = Math.min(progress / goal * 360, 360);
            FLogger.INSTANCE.getLocal().d(TAG, "sweepAngle: " + sweepAngle);
            drawProgressArc(canvas, ovalRect, true, 270, sweepAngle, progressPaint);
        }
        drawIcon(canvas, image, verticalPosition, horizontalPosition);
    }

    /**
     * Round caps give rounded ends to partial arcs; every ring paint gets the same stroke width
     * passed in from onGlobalLayout.
     */
    public final void setupPaint(Paint paint, int color, float strokeWidth) {
        paint.setColor(color);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The fields keep their recycled bitmaps rather than being cleared; initIcons relies on
     * isRecycled to detect this and decode them again.
     */
    public final void recycleIcons() {
        if (mStepsBitmap != null) {
            mStepsBitmap.recycle();
        }
        if (mCaloriesBitmap != null) {
            mCaloriesBitmap.recycle();
        }
        if (mActiveMinutesBitmap != null) {
            mActiveMinutesBitmap.recycle();
        }
        if (mSleepBitmap != null) {
            mSleepBitmap.recycle();
        }
    }

    /**
     * Calories ring is inset by half the padding, placing it between the outermost steps ring and
     * the active-minutes ring.
     */
    public final void drawCalories(Canvas canvas, float verticalPosition, float horizontalPosition, Bitmap icon) {
        final RectF rect = inset(mRingBounds, (float) mRingPadding / 2);
        drawRing(canvas, rect, verticalPosition, horizontalPosition, icon, mCaloriesPaint, mCaloriesPaint);
    }

    public final void drawSleep(Canvas canvas, float verticalPosition, float horizontalPosition, Bitmap icon) {
        // Sleep is the innermost ring, inset by one and a half paddings.
        final RectF rect = inset(mRingBounds, mRingPadding * 1.5f);
        drawRing(canvas, rect, verticalPosition, horizontalPosition, icon, mSleepProgressPaint, mSleepAccentPaint);
    }

    public final void drawSteps(Canvas canvas, float verticalPosition, float horizontalPosition, Bitmap icon) {
        // Steps uses the full square bounds, making it the outermost ring.
        final RectF rect = mRingBounds;
        drawRing(canvas, rect, verticalPosition, horizontalPosition, icon, mStepsPaint, mStepsPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background color fills the whole canvas before the rings, which are drawn from the
        // outermost to the innermost in the order steps, calories, active minutes, sleep.
        super.draw(canvas);
        if (canvas != null) {
            canvas.drawColor(mBackgroundColor);
            drawSteps(canvas, mStepsX, mStepsY, mStepsBitmap);
            drawCalories(canvas, mCaloriesX, mCaloriesY, mCaloriesBitmap);
            drawActiveMinutes(canvas, mActiveMinutesX, mActiveMinutesY, mActiveMinutesBitmap);
            drawSleep(canvas, mSleepX, mSleepY, mSleepBitmap);
        }
    }

    public final void drawActiveMinutes(Canvas canvas, float verticalPosition, float horizontalPosition, Bitmap icon) {
        // Active-minutes ring is inset by one full padding.
        final RectF rect = inset(mRingBounds, mRingPadding);
        drawRing(canvas, rect, verticalPosition, horizontalPosition, icon, mActiveMinutesPaint, mActiveMinutesPaint);
    }

    @Override
    public void onAttachedToWindow() {
        FLogger.INSTANCE.getLocal().d(TAG, "onAttachedToWindow, initIcons");
        super.onAttachedToWindow();
        // Icons are loaded on attach because detach recycles them; drawing relies on these bitmaps
        // being present.
        initIcons();
    }

    @Override
    public void onDetachedFromWindow() {
        FLogger.INSTANCE.getLocal().d(TAG, "onDetachedFromWindow, recycleIcons");
        super.onDetachedFromWindow();
        recycleIcons();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes bounds and paints on every size change, because the global-layout listener
        // removes itself after its first run.
        onGlobalLayout();
    }

    @Override
    public void onGlobalLayout() {
        float width = getWidth();
        float height = getHeight();
        // Fits the largest centered square: a 400×300 view gives extraWidth 50 and bounds
        // (50,0,350,300); a 300×400 view gives (0,50,300,350).
        if (width > height) {
            float extraWidth = (width - height) / 2;
            mRingBounds.left = extraWidth;
            mRingBounds.right = height + extraWidth;
            mRingBounds.top = 0;
            mRingBounds.bottom = height;
        } else if (height > width) {
            float extraHeight = (height - width) / 2;
            mRingBounds.left = 0;
            mRingBounds.right = width;
            mRingBounds.top = extraHeight;
            mRingBounds.bottom = width + extraHeight;
        } else {
            mRingBounds.left = 0f;
            mRingBounds.right = width;
            mRingBounds.top = 0;
            mRingBounds.bottom = height;
        }
        float strokeWidth = (float) mRingStrokeWidth;

        // setup main circle paint
        mCirclePaint.setColor(mRingTrackColor);
        mCirclePaint.setDither(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(strokeWidth);

        mIconPaint.setColor(mIconColor);
        mIconPaint.setStrokeWidth(strokeWidth);

        // setup paint for each set of rings
        setupPaint(mStepsPaint, mStepsColor, strokeWidth);
        setupPaint(mStepsAccentPaint, mStepsAccentColor, strokeWidth);
        setupPaint(mCaloriesPaint, mCaloriesColor, strokeWidth);
        setupPaint(mCaloriesAccentPaint, mCaloriesAccentColor, strokeWidth);
        setupPaint(mActiveMinutesPaint, mActiveMinutesColor, strokeWidth);
        setupPaint(mActiveMinutesAccentPaint, mActiveMinutesAccentColor, strokeWidth);
        setupPaint(mSleepProgressPaint, mSleepColor, strokeWidth);
        setupPaint(mSleepAccentPaint, mSleepAccentColor, strokeWidth);
        setupPaint(mSleepTrackPaint, mSleepTrackColor, strokeWidth);

        // Remove listener so OnGlobalLayout is not called multiple times
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
