/*
 * Keeps the bar's geometry and style, draws the bar onto the list's canvas and turns touches on it
 * into scrolls. The host view has to forward its size changes, draws and touch events:
 * onSizeChanged builds the bar rectangle that draw, hit testing and section lookup all read, and
 * until then the rectangle is null, so nothing is drawn or hit. A touch-down inside the bar sets
 * indexing and the current section, which draw uses for the highlight and the centered preview; up
 * or cancel clears both. Each style setter stores its value and invalidates the list so the next
 * draw shows it.
 */
package com.solrerio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;

/**
 * The index bar of AlphabetFastScrollRecyclerView: draws the adapter's sections (its
 * SectionIndexer) in a rounded bar along the right edge, and a touch or drag on the bar scrolls
 * the list to the touched section, showing that section large in the middle while the finger is
 * down. Sizes are in dp, the text size in sp; the starting values come from the view's
 * attributes.
 */
public final class AlphabetFastScrollIndexBar {
    private final AlphabetFastScrollRecyclerView recyclerView;
    /**
     * Screen density converts dp sizes to pixels; the scaled density converts the text size in sp
     * and follows the user's font scale.
     */
    private final float density;
    private final float scaledDensity;

    /**
     * Width, margin and preview padding are kept in pixels, already multiplied by density; text
     * size and corner radius stay in sp and dp and are scaled when drawn.
     */
    private float indexbarWidth;
    private float indexbarMargin;
    private float previewPadding;
    private int indexTextSize;
    private int indexBarCornerRadius;
    /**
     * Bar opacity as a fraction, applied as an alpha of 255 times this value; 0.6 gives 153.
     */
    private float indexBarTransparentValue;
    private int indexBarColor;
    private int indexBarTextColor;
    private int indexbarHighLightTextColor;
    private boolean highLightTextVisible = true;
    private boolean indexBarVisible = true;
    private boolean previewVisible = true;
    private Typeface typeface;

    private int listViewWidth;
    private int listViewHeight;
    private RectF indexbarRect;
    private SectionIndexer sectionIndexer;
    private String[] sections;
    /**
     * -1 means no section is touched; set by scrollToSection and reset when the touch ends.
     */
    private int currentSection = -1;
    private boolean indexing;

    public AlphabetFastScrollIndexBar(Context context, AlphabetFastScrollRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.indexTextSize = recyclerView.indexTextSize;
        this.indexbarWidth = recyclerView.indexbarWidth * density;
        this.indexbarMargin = recyclerView.indexbarMargin * density;
        this.previewPadding = recyclerView.previewPadding * density;
        this.indexBarCornerRadius = recyclerView.indexBarCornerRadius;
        this.indexBarTransparentValue = recyclerView.indexBarTransparentValue;
        this.indexBarColor = recyclerView.indexBarColor;
        this.indexBarTextColor = recyclerView.indexBarTextColor;
        this.indexbarHighLightTextColor = recyclerView.indexbarHighLightTextColor;
        setAdapter(recyclerView.getAdapter());
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn before the first size change, with the bar hidden, or with no sections.
        if (!indexBarVisible || indexbarRect == null || sections == null || sections.length == 0) {
            return;
        }
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(indexBarColor);
        barPaint.setAlpha((int) (255 * indexBarTransparentValue));
        float radius = indexBarCornerRadius * density;
        canvas.drawRoundRect(indexbarRect, radius, radius, barPaint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(indexTextSize * scaledDensity);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // Sections share the bar's height minus its top and bottom margins equally: a 1900 px bar
        // with 10 px margins and 24 sections gives slots of about 78.3 px.
        float sectionHeight = (indexbarRect.height() - 2 * indexbarMargin) / sections.length;
        // Centers the text's ascent-to-descent box vertically in its slot; subtracting the
        // negative ascent below moves from the box top to the baseline that drawText needs.
        float paddingTop = (sectionHeight - (textPaint.descent() - textPaint.ascent())) / 2;
        for (int i = 0; i < sections.length; i++) {
            // Only the touched section is highlighted, and only while indexing, so nothing stays
            // bold once the finger lifts.
            boolean highlighted = highLightTextVisible && indexing && i == currentSection;
            textPaint.setColor(highlighted ? indexbarHighLightTextColor : indexBarTextColor);
            textPaint.setFakeBoldText(highlighted);
            float paddingLeft = (indexbarWidth - textPaint.measureText(sections[i])) / 2;
            canvas.drawText(sections[i], indexbarRect.left + paddingLeft,
                    indexbarRect.top + indexbarMargin + sectionHeight * i + paddingTop - textPaint.ascent(), textPaint);
        }

        // The preview appears only while indexing on a valid section, in 50 sp text on the bar
        // color at a fixed alpha of 96.
        if (previewVisible && indexing && currentSection >= 0 && currentSection < sections.length) {
            Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            previewPaint.setColor(indexBarColor);
            previewPaint.setAlpha(96);
            Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            previewTextPaint.setColor(indexbarHighLightTextColor);
            previewTextPaint.setTextSize(50 * scaledDensity);
            if (typeface != null) {
                previewTextPaint.setTypeface(typeface);
            }
            String text = sections[currentSection];
            float textWidth = previewTextPaint.measureText(text);
            // The box is square, text height plus padding on both sides, unless the text is wider,
            // in which case it grows to the text width plus padding; it is centered in the list.
            float size = 2 * previewPadding + previewTextPaint.descent() - previewTextPaint.ascent();
            float width = Math.max(size, textWidth + 2 * previewPadding);
            RectF previewRect = new RectF((listViewWidth - width) / 2, (listViewHeight - size) / 2,
                    (listViewWidth - width) / 2 + width, (listViewHeight - size) / 2 + size);
            canvas.drawRoundRect(previewRect, 5 * density, 5 * density, previewPaint);
            canvas.drawText(text, previewRect.left + (width - textWidth) / 2,
                    previewRect.top + previewPadding - previewTextPaint.ascent(), previewTextPaint);
        }
    }

    /**
     * A touch on the bar starts indexing and scrolls to the touched section; moves keep scrolling
     * while it lasts. Returns whether the event was the bar's.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hitTestIndexBar(event.getX(), event.getY())) {
                    indexing = true;
                    scrollToSection(sectionByPoint(event.getY()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once indexing, every move is consumed; moves that leave the bar keep indexing
                // but do not scroll.
                if (indexing) {
                    if (hitTestIndexBar(event.getX(), event.getY())) {
                        scrollToSection(sectionByPoint(event.getY()));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a touch that began on the bar clears the section and redraws, so the
                // highlight and preview disappear.
                if (indexing) {
                    indexing = false;
                    currentSection = -1;
                    recyclerView.invalidate();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        listViewWidth = w;
        listViewHeight = h;
        // Right-aligned and inset by the margin on the top, right and bottom: with density 2, a 20
        // dp width and a 5 dp margin, a 1080 by 1920 view gets left 1030, top 10, right 1070,
        // bottom 1910.
        indexbarRect = new RectF(w - indexbarMargin - indexbarWidth, indexbarMargin, w - indexbarMargin, h - indexbarMargin);
    }

    /**
     * Sections come from the adapter when it is a SectionIndexer; otherwise the bar shows none.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) adapter;
            Object[] objects = sectionIndexer.getSections();
            // A null section array from the indexer becomes an empty one; each section is shown as
            // its String.valueOf.
            sections = new String[objects == null ? 0 : objects.length];
            for (int i = 0; i < sections.length; i++) {
                sections[i] = String.valueOf(objects[i]);
            }
        } else {
            sectionIndexer = null;
            sections = null;
        }
    }

    public boolean hitTestIndexBar(float x, float y) {
        // Only the bar's left edge bounds x, so touches to its right, in the margin, also count; y
        // is bounded by the bar's top and bottom.
        return indexBarVisible && indexbarRect != null && sections != null && sections.length > 0
                && x >= indexbarRect.left && y >= indexbarRect.top && y <= indexbarRect.top + indexbarRect.height();
    }

    private int sectionByPoint(float y) {
        // Points above the first slot map to 0 and points below the last map to the last index;
        // otherwise y is divided by the slot height. With top 10, margin 10 and slots of 78.3 px,
        // y 200 gives (200 - 20) / 78.3 = 2.3, so section 2.
        if (sections == null || sections.length == 0 || y < indexbarRect.top + indexbarMargin) {
            return 0;
        }
        if (y >= indexbarRect.top + indexbarRect.height() - indexbarMargin) {
            return sections.length - 1;
        }
        return (int) ((y - indexbarRect.top - indexbarMargin) / ((indexbarRect.height() - 2 * indexbarMargin) / sections.length));
    }

    private void scrollToSection(int section) {
        currentSection = section;
        if (sectionIndexer != null) {
            int position = sectionIndexer.getPositionForSection(section);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // LinearLayoutManager puts the section's first item at the top with offset 0; other
            // managers only scroll that item into view.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }
        recyclerView.invalidate();
    }

    public void setIndexBarColor(int color) {
        indexBarColor = color;
        recyclerView.invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        indexBarCornerRadius = radius;
        recyclerView.invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highLightTextVisible = visible;
        recyclerView.invalidate();
    }

    public void setIndexBarTextColor(int color) {
        indexBarTextColor = color;
        recyclerView.invalidate();
    }

    public void setIndexBarTransparentValue(float alpha) {
        indexBarTransparentValue = alpha;
        recyclerView.invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        recyclerView.invalidate();
    }

    public void setIndexTextSize(int textSize) {
        indexTextSize = textSize;
        recyclerView.invalidate();
    }

    public void setIndexbarHighLateTextColor(int color) {
        indexbarHighLightTextColor = color;
        recyclerView.invalidate();
    }

    public void setIndexbarMargin(float margin) {
        // Margin and width change the bar rectangle, so it is rebuilt from the last known size.
        indexbarMargin = margin * density;
        onSizeChanged(listViewWidth, listViewHeight, listViewWidth, listViewHeight);
        recyclerView.invalidate();
    }

    public void setIndexbarWidth(float width) {
        indexbarWidth = width * density;
        onSizeChanged(listViewWidth, listViewHeight, listViewWidth, listViewHeight);
        recyclerView.invalidate();
    }

    public void setPreviewPadding(int padding) {
        previewPadding = padding * density;
        recyclerView.invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        previewVisible = visible;
        recyclerView.invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        recyclerView.invalidate();
    }
}
