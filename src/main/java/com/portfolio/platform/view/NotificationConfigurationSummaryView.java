/*
 * Draws the twelve clock numbers in coloured discs around the view's centre, places one round icon
 * child per clock position, and turns taps into clock numbers. addItem creates each icon child and
 * tags it with its clock number. onLayout recomputes the shared radii through updateLayoutMetrics
 * and puts every child on a circle of iconRadius. dispatchDraw paints the children first and the
 * numbers over them. Taps pass through the gesture detector made in initPaints to onSingleTapUp,
 * which turns the point into an angle and the angle into a sector; numbers and icons share one
 * angle rule, π/6·(n−3) radians, so 3 points right and 12 points up.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.solrerio.FeatureModelListKey;
import androidx.core.view.GestureDetectorCompat;
import com.bumptech.glide.Glide;
import com.solrerio.PhoneUtils;
import com.solrerio.Styleable;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;

import java.util.List;

public class NotificationConfigurationSummaryView extends ViewGroup
        implements GestureDetector.OnGestureListener {
    /**
     * Key under which addItem stores each child's clock number and onLayout reads it back.
     */
    private static final int KEY_NUMBER_TAG = 123456789;

    public static final int[] CLOCK_NUMBERS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public OnItemClickListener itemClickListener;
    public GestureDetectorCompat gestureHelper;
    /**
     * centerX and centerY hold the full view width and height, set in onLayout; layoutItem halves
     * them to reach the centre.
     */
    public int centerX;
    public int centerY;
    public int textSize;
    public int textColor;
    public String fontPath;
    public int circleRadius;
    public int viewHeight;
    public int viewWidth;
    public int circleColor;
    public int iconSize;
    public int numberRadius;
    public int iconRadius;
    public Paint circlePaint;
    public Paint textPaint;
    public Rect textBounds;
    /**
     * Set once the first draw has taken the layout metrics.
     */
    public boolean initialized;
    public int ringRadius;
    public int innerRadius;

    /**
     * Instantiates a new notification configuration summary view.
     *
     * @param context the context
     */
    public NotificationConfigurationSummaryView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Instantiates a new notification configuration summary view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public NotificationConfigurationSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices follow Styleable.NotificationConfigurationSummaryView; missing ones
        // fall back to 15 sp text, white text, no font and red discs. The one-argument constructor
        // reads none of them, so its text size and colours stay 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.NotificationConfigurationSummaryView);

        textSize = (int) ta.getDimension(3, PhoneUtils.spToPxTruncated(15.0F));
        textColor = ta.getColor(1, Color.WHITE);
        fontPath = ta.getString(2);
        circleColor = ta.getColor(0, Color.RED);

        ta.recycle();
        // initPaints copies these fields into the paints, so it must run after they are set.
        initPaints();
    }

    /**
     * Angle in degrees of the given point around the view centre, 0 pointing to 12 o'clock.
     */
    public final float calculateAngle(float x, float y) {
        // atan2 measures from 3 o'clock with y growing downward, so adding 90 puts 12 o'clock at 0
        // and runs clockwise over −90 to 270; a point straight left of centre gives 270 or −90.
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2, x - getWidth() / 2)) + 90;
    }

    /**
     * Maps an angle to the clock number whose sector contains it, or 0 if none.
     */
    public final int getSectorForAngle(float angle) {
        // Each sector is 30 degrees wide and centred on its number.
        if (isInRange(angle, -15, 15)) {
            return 12;
        } else if (isInRange(angle, 15, 45)) {
            return 1;
        } else if (isInRange(angle, 45, 75)) {
            return 2;
        } else if (isInRange(angle, 75, 105)) {
            return 3;
        } else if (isInRange(angle, 105, 135)) {
            return 4;
        } else if (isInRange(angle, 135, 165)) {
            return 5;
        } else if (isInRange(angle, 165, 195)) {
            return 6;
        } else if (isInRange(angle, 195, 225)) {
            return 7;
        } else if (isInRange(angle, 225, 255)) {
            return 8;
        } else if (isInRange(angle, 255, 285) || isInRange(angle, -90, -75)) {
            return 9;
        } else if (isInRange(angle, -75, -45)) {
            return 10;
        } else if (isInRange(angle, -45, -15)) {
            return 11;
        }
        // Every angle calculateAngle can return falls in a range above, so 0 comes back only for
        // input outside −90 to 270, or NaN.
        return 0;
    }

    public final void updateLayoutMetrics() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Example: a 300 × 400 view gives ringRadius 150, circleRadius 17 (150 / 8.5 truncated)
        // and iconSize 42 (150 / 3.5 truncated); the numbers sit 70 dp inside the ring edge.
        ringRadius = Math.min(viewWidth, viewHeight) / 2;
        innerRadius = (int) (ringRadius - PhoneUtils.dpToPx(50.0F));
        numberRadius = (int) (innerRadius - PhoneUtils.dpToPx(20.0F));
        circleRadius = (int) (ringRadius / 8.5F);
        iconSize = (int) (ringRadius / 3.5F);
    }

    /**
     * Add item.
     *
     * @param position the position of the clock
     * @param views    List of {@link BaseFeatureModel}
     */
    public void addItem(int position, List<BaseFeatureModel> views) {
        // iconSize is set at each layout, so an item added before the first gets 0 × 0 params;
        // onLayout sizes it by iconSize all the same.
        AppCompatImageView view = new AppCompatImageView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = iconSize;
        params.height = iconSize;
        view.setLayoutParams(params);
        // Glide loads the image from a FeatureModelListKey model, crops it to a circle and binds
        // the request to the child.
        Glide.with(view)
                .load(new FeatureModelListKey(views))
                .transform(new CircleCrop()).into((ImageView) view);
        // onLayout casts this tag back to int, so every child must come through addItem.
        view.setTag(KEY_NUMBER_TAG, position);
        addView(view);
    }

    public final void drawNumbers(Canvas canvas) {
        for (int number : CLOCK_NUMBERS) {
            String tmp = String.valueOf(number);
            textPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);
            // Example: 12 gives π/6·9 = 3π/2, straight up, and 6 gives π/2, straight down, because
            // canvas y grows downward.
            double angle = Math.PI / 6 * (number - 3);
            // x and y are the text's left edge and baseline, shifted by half the text bounds so
            // the glyphs centre on the point at numberRadius.
            int x = (int) (viewWidth / 2 + Math.cos(angle) * numberRadius - textBounds.width() / 2);
            int y = (int) (viewHeight / 2 + Math.sin(angle) * numberRadius + textBounds.height() / 2);
            // A white disc of circleRadius under a circleColor disc 1 dp smaller leaves a 1 dp
            // white rim; both discs are centred back on the numeral's point.
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(x + textBounds.width() / 2, y - textBounds.height() / 2, circleRadius, circlePaint);
            circlePaint.setColor(circleColor);
            canvas.drawCircle(x + textBounds.width() / 2, y - textBounds.height() / 2, circleRadius - PhoneUtils.dpToPx(1.0F), circlePaint);
            // Centring by measureText against the bounds width evens out the glyph side bearings.
            canvas.drawText(tmp, x + (textBounds.width() - textPaint.measureText(tmp)) / 2, y, textPaint);
        }
    }

    public final void layoutItem(AppCompatImageView view, int number) {
        double angle = Math.PI / 6 * (number - 3);
        // Example: in a view 300 wide, number 3 gives angle 0, so l = 150 − iconSize/2 +
        // iconRadius and the icon sits iconRadius to the right of centre.
        int l = (int) (centerX / 2 - iconSize / 2 + iconRadius * Math.cos(angle));
        int t = (int) (centerY / 2 - iconSize / 2 + iconRadius * Math.sin(angle));
        view.layout(l, t, l + iconSize, t + iconSize);
    }

    public final boolean isInRange(float value, float start, float end) {
        // Start is inclusive and end exclusive, so a boundary angle such as 15 goes to the next
        // sector (1, not 12).
        return (start <= value) && (value < end);
    }

    /**
     * Init paints.
     */
    public final void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Without a font path the paint keeps the default typeface.
        if (!TextUtils.isEmpty(fontPath)) {
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), fontPath);
            textPaint.setTypeface(typeface);
        }

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(2);

        textBounds = new Rect();

        // The detector reports to this view's own gesture callbacks; onTouchEvent feeds it.
        gestureHelper = new GestureDetectorCompat(getContext(), this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn before the numbers, so a number paints over any icon that overlaps
        // it.
        super.dispatchDraw(canvas);
        // onLayout takes the metrics at each layout; the first draw takes them once more.
        if (!initialized) {
            updateLayoutMetrics();
            initialized = true;
        }
        drawNumbers(canvas);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true on down lets onTouchEvent claim the gesture, so the later up event
        // reaches onSingleTapUp.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Any tap inside the view picks its sector by angle alone; the distance from the centre is
        // not checked.
        int tappedNumber = getSectorForAngle(calculateAngle(motionEvent.getX(), motionEvent.getY()));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(tappedNumber);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        updateLayoutMetrics();
        int length = getChildCount();
        int diameter = Math.min(r - l, b - t);
        // With bounds equal to the view size this is ringRadius − 40 dp, which puts the icons 30
        // dp outside the numbers' circle.
        iconRadius = (int) (diameter / 2 - PhoneUtils.dpToPx(40.0F));
        centerX = getWidth();
        centerY = getHeight();

        for (int i = 0; i < length; i++) {
            AppCompatImageView child = (AppCompatImageView) getChildAt(i);

            // A child without this tag, or one that is not an AppCompatImageView, makes this loop
            // throw.
            int tag = (int) child.getTag(KEY_NUMBER_TAG);

            layoutItem(child, tag);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view drops every touch and returns false.
        if (isEnabled() && gestureHelper.onTouchEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets on item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Interface definition for a callback to be invoked when a clock number is tapped.
     */
    public interface OnItemClickListener {

        /**
         * Called when a clock number has been tapped.
         *
         * @param tag the tapped clock number, or 0 if none
         */
        void onItemClick(int tag);
    }
}
