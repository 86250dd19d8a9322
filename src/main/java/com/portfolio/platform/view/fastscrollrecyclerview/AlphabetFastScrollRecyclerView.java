/*
 * Extends RecyclerView with an alphabet index bar, passing drawing, size changes, adapter changes
 * and touches to an AlphabetFastScrollIndexBar. The two XML constructors read styled attributes
 * into the public fields, then create the indexer and hand it this view. The context-only
 * constructor leaves the indexer null, so the draw, size, touch and adapter hooks skip it. Touches
 * go through two stages: onInterceptTouchEvent claims gestures that start on the bar, and
 * onTouchEvent offers each event to the indexer before the list gets it. The indexBarVisible flag
 * gates both stages, and the public setters forward straight to the indexer.
 */
package com.portfolio.platform.view.fastscrollrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.AlphabetFastScrollIndexBar;
import com.solrerio.Styleable;

/**
 * RecyclerView with an alphabet index bar that AlphabetFastScrollIndexBar draws and handles touches for.
 * Only the constructors that take an AttributeSet create the indexer. The setters below
 * dereference it unchecked, so they need one of those constructors.
 */
public class AlphabetFastScrollRecyclerView extends RecyclerView {
    public AlphabetFastScrollIndexBar indexer = null;//init when this object inflate from xml
    public GestureDetector gestureDetector = null;//created on the first touch event while the index bar is visible
    /**
     * Read by both touch methods: when false, events bypass the indexer and go straight to
     * RecyclerView. It does not gate draw, which calls the indexer whenever one exists.
     */
    public boolean indexBarVisible = true; //store index bar visible state when user set visibility

    /*
    * Define attributes for indexbar
    * */
    public int indexTextSize = 12;
    /**
     * These defaults, like indexTextSize above, stay in effect when there is no AttributeSet or an
     * attribute is absent, because readAttributes passes each field as its own fallback.
     */
    public float indexbarWidth = 20;
    public float indexbarMargin = 5;
    public int previewPadding = 5;
    public int indexBarCornerRadius = 5;
    public float indexBarTransparentValue = 0.6f;
    public int indexBarColor = Color.BLACK;
    public int indexbarHighLightTextColor = Color.WHITE;
    public int indexBarTextColor = Color.BLACK;

    ///constructor declarations
    public AlphabetFastScrollRecyclerView(Context context) {
        super(context);
    }

    public AlphabetFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AlphabetFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Each read uses the field's current value as its fallback, so an absent attribute keeps the
     * default. Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
     * finally block still recycles the TypedArray in that case, but the indexer is then not
     * created.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.AlphabetFastScrollRecyclerView, 0, 0);

            if (ta != null) {
                try {
                    indexTextSize = ta.getInt(8, indexTextSize);
                    indexbarWidth = ta.getFloat(10, indexbarWidth);
                    indexbarMargin = ta.getFloat(9, indexbarMargin);
                    previewPadding = ta.getInt(11, previewPadding);
                    indexBarCornerRadius = ta.getInt(2, indexBarCornerRadius);
                    indexBarTransparentValue = ta.getFloat(7, indexBarTransparentValue);

                    // String colors are parsed first and the getColor reads further down run
                    // afterwards. So when both attributes feeding one field are set, the getColor
                    // value wins; for example, indexBarColor ends up taken from index 1 rather
                    // than index 0.
                    if (ta.hasValue(0)) {
                        indexBarColor = Color.parseColor(ta.getString(0));
                    }

                    if (ta.hasValue(5)) {
                        indexbarHighLightTextColor = Color.parseColor(ta.getString(5));
                    }

                    if (ta.hasValue(3)) {
                        indexBarTextColor = Color.parseColor(ta.getString(3));
                    }

                    //color values
                    if (ta.hasValue(1)) {
                        indexBarColor = ta.getColor(1, indexBarColor);
                    }

                    if (ta.hasValue(6)) {
                        indexbarHighLightTextColor = ta.getColor(6, indexbarHighLightTextColor);
                    }

                    if (ta.hasValue(4)) {
                        indexBarTextColor = ta.getColor(4, indexBarTextColor);
                    }
                } finally {
                    // Done in finally so the TypedArray is released even when a parseColor call
                    // throws.
                    ta.recycle();
                }
            }


        }

        // Created last, once the fields hold their final values, and given this view. It runs
        // whether or not attrs is null.
        indexer = new AlphabetFastScrollIndexBar(context, this);
    }

    @Override
    public void draw(Canvas canvas) {
        // The list draws first, so the index bar is painted over its items.
        super.draw(canvas);
        if (indexer != null) {
            indexer.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (indexBarVisible) {
            // Returning true makes RecyclerView take a gesture that starts on the bar away from
            // its children. The event then goes to onTouchEvent below, where the indexer can
            // handle it.
            if (indexer != null && indexer.hitTestIndexBar(ev.getX(), ev.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (indexer != null) {
            indexer.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexBarVisible) {
            // An event the indexer consumes is reported as handled before RecyclerView sees it, so
            // dragging on the bar does not also scroll the list.
            if (indexer != null && indexer.handleTouchEvent(event)) {
                return true;
            }

            // Built on the first touch that gets past the indexer, then reused.
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });
            }

            // The detector's return value is not used; the event continues to RecyclerView's own
            // handling either way.
            gestureDetector.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The indexer receives the same adapter right after RecyclerView stores it, which keeps
        // the two in step.
        super.setAdapter(adapter);

        if (indexer != null) {
            indexer.setAdapter(adapter);
        }
    }

    public void setIndexBarColor(int colorId) {
        // colorId is a color resource id, resolved through Resources.getColor, which throws
        // Resources.NotFoundException for an unknown id. The String overload below parses a color
        // string such as #FF0000 instead.
        int color = getContext().getResources().getColor(colorId);
        indexer.setIndexBarColor(color);
    }

    public void setIndexBarColor(String color) {
        indexer.setIndexBarColor(Color.parseColor(color));
    }


    /**
     * set Index bar corner radius
     *
     * @param radius
     */
    public void setIndexBarCornerRadius(int radius) {
        indexer.setIndexBarCornerRadius(radius);
    }

    /**
     * set index bar highlated text visibility
     *
     * @param visible
     */
    public void setIndexBarHighLateTextVisibility(boolean visible) {
        indexer.setIndexBarHighLateTextVisibility(visible);
    }

    /**
     * set index bar text color
     *
     * @param colorId
     */
    public void setIndexBarTextColor(int colorId) {
        indexer.setIndexBarTextColor(colorId);
    }

    public void setIndexBarTextColor(String color) {

        indexer.setIndexBarTextColor(Color.parseColor(color));

    }

    /**
     * set index bar transparent value
     *
     * @param alpha
     */
    public void setIndexBarTransparentValue(float alpha) {
        indexer.setIndexBarTransparentValue(alpha);
    }

    /**
     * show/hide index bar
     *
     * @param visible
     */
    public void setIndexBarVisibility(boolean visible) {
        // Both the indexer and the flag are updated; the flag is what turns the touch handling in
        // this class on or off.
        indexer.setIndexBarVisibility(visible);
        indexBarVisible = visible;
    }

    /**
     * set index text size
     *
     * @param textSize
     */
    public void setIndexTextSize(int textSize) {
        indexer.setIndexTextSize(textSize);
    }

    public void setIndexbarHighLateTextColor(int color) {
        indexer.setIndexbarHighLateTextColor(color);
    }

    public void setIndexbarHighLateTextColor(String color) {

        indexer.setIndexbarHighLateTextColor(Color.parseColor(color));

    }

    public void setIndexbarMargin(float margin) {
        indexer.setIndexbarMargin(margin);
    }

    public void setIndexbarWidth(float width) {
        indexer.setIndexbarWidth(width);
    }

    public void setPreviewPadding(int padding) {
        indexer.setPreviewPadding(padding);
    }

    /**
     * show /hide alphabet indexer preview
     *
     * @param visible
     */
    public void setPreviewVisibility(boolean visible) {
        indexer.setPreviewVisibility(visible);
    }

    public void setTypeface(Typeface typeface) {
        indexer.setTypeface(typeface);
    }
}
