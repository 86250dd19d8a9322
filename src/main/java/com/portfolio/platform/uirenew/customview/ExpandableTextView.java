package com.portfolio.platform.uirenew.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its text cut to the line count it was laid out with (android:maxLines)
 * and opens to the full text on toggle, as the in-app notification's description does when tapped.
 */
public class ExpandableTextView extends AppCompatTextView {
    private final int collapsedMaxLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 when the layout sets no line limit; the collapsed state then shows every line.
        collapsedMaxLines = getMaxLines();
    }

    /**
     * Opens a collapsed text to all its lines, or collapses an opened one again.
     */
    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded || collapsedMaxLines <= 0 ? Integer.MAX_VALUE : collapsedMaxLines);
    }
}
