/*
 * Shrinks a text view's font until its text fits the space left after padding, optionally cutting
 * the text to end in "...". A size or text change sets needsResize; the next onLayout measures the
 * inner box and calls resizeText. resizeText lays the text out with StaticLayout at decreasing
 * sizes until it fits. originalTextSize holds the base size that callers set through setTextSize,
 * while resizeText applies its result through super so that base survives.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.solrerio.Styleable;

public class AutoResizeTextView extends FlexibleTextView {
    public boolean needsResize = false;
    /**
     * Sizes in pixels; maxTextSize 0 means no cap on the starting size.
     */
    public float originalTextSize,
            minTextSize, maxTextSize = 0;
    public OnTextResizeListener resizeListener;
    public float lineSpacingMultiplier = 1.0f, lineSpacingAdd = 0.0f;
    public boolean shouldEllipsize = true;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.AutoResizeTextView);
        // Attribute 0 of the styleable, falling back to 20 pixels when absent.
        minTextSize = typedArray.getDimension(0, 20.0f);
        typedArray.recycle();
        originalTextSize = getTextSize();
    }

    /**
     * Returns the height in pixels of the text wrapped to availableWidth at the given size; the
     * paint is copied so the view's own paint is not changed.
     */
    public final int measureHeight(CharSequence source, TextPaint originalPaint,
                              int availableWidth, float size) {
        TextPaint paint = new TextPaint(originalPaint);
        paint.setTextSize(size);

        StaticLayout layout = new StaticLayout(
                source, paint, availableWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingAdd, true);

        return layout.getHeight();
    }

    public final void resizeText(int width, int height) {
        CharSequence text = getText();

        // Nothing to fit, or no base size yet: returns with needsResize still set.
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || originalTextSize == 0) {
            return;
        }

        CharSequence source = text;
        // Measures the text as it is displayed, for example after a password mask is applied.
        if (getTransformationMethod() != null) {
            source = getTransformationMethod().getTransformation(text, this);
        }

        TextPaint paint = getPaint();
        float oldTextSize = paint.getTextSize();
        float targetTextSize = originalTextSize;

        if (maxTextSize > 0) {
            targetTextSize = Math.min(targetTextSize, maxTextSize);
        }

        int textHeight = measureHeight(source, paint, width, targetTextSize);

        // Steps down 2 pixels at a time, clamped at minTextSize. Example: base 41 and minimum 20
        // try 41, 39, ..., 21 and finally 20, stopping earlier once the height fits.
        while (textHeight > height && targetTextSize > minTextSize) {
            targetTextSize = Math.max(targetTextSize - 2, minTextSize);
            textHeight = measureHeight(source, paint, width, targetTextSize);
        }

        // Still too tall at the minimum size: keep only the lines that fit and end them with
        // "...".
        if (shouldEllipsize && targetTextSize == minTextSize && textHeight > height) {
            StaticLayout layout = new StaticLayout(source, new TextPaint(paint),
                    width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                    lineSpacingAdd, false);
            if (layout.getLineCount() > 0) {
                // The line containing y = height is cut off, so the one above it is the last full
                // line; a result below 0 means no line fits and the text is cleared.
                int lastLine = layout.getLineForVertical(height) - 1;
                if (lastLine < 0) {
                    setText("");
                } else {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = paint.measureText("...");

                    // Drops one character at a time from the end of that line until the line plus
                    // "..." fits the width.
                    while (width < lineWidth + ellipseWidth) {
                        lineWidth = paint.measureText(source.subSequence(start, --end + 1).toString());
                    }
                    // setText runs onTextChanged, which resets the size and marks another resize;
                    // the target size is applied after this call.
                    setText(source.subSequence(0, end) + "...");
                }
            }
        }
        // Calls super so originalTextSize keeps the base size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // Reapplies the spacing through the override so the stored fields match what was measured.
        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier);

        if (resizeListener != null) {
            resizeListener.onResize(this, oldTextSize, targetTextSize);
        }

        needsResize = false;
    }

    /**
     * Restores the base size and makes it the cap, so the next resize starts from it rather than
     * from a shrunk size.
     */
    public final void resetTextSize() {
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            // Inner box without compound padding, the space the text may fill.
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only marks the change; the resize itself waits for onLayout.
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // New text starts again from the base size before the next layout fits it.
        needsResize = true;
        resetTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Records the resulting pixel size as the base that resizeText starts from.
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

    public interface OnTextResizeListener {
        void onResize(TextView textView, float oldSize, float newSize);
    }
}
