/*
 * An edit text that reads text and hint transform modes, a drawable tint color and four theme
 * style names from XML attributes, resolves text and hint string resources through the app's
 * localization helper, and writes the results back into the view. Every setText call goes through
 * the override at the bottom, which applies transformText with the current transformMode. Any
 * setText reached while the superclass constructor runs sees transformMode still at 0, which
 * leaves text unchanged, so loadAttributes re-sets the text once the configured mode is known.
 * Named styles are resolved through the theme manager in applyStyle. When selectionAllowed is
 * false, onSelectionChanged keeps the cursor pinned to the end of the text.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.solrerio.TextTransformHelper;
import com.solrerio.Styleable;
import com.solrerio.LanguageHelper;
import com.solrerio.ViewExtensionsKt;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

public class FlexibleEditText extends AppCompatEditText {

    public final String tag = "FlexibleEditText";
    public int transformMode; //this is a mode so only one mode can apply
    public int hintTransformMode; //this is a mode so only one mode can apply

    /**
     * loadAttributes compares against this same default to decide whether to tint drawables, so a
     * configured color equal to the default counts as not set.
     */
    public int textColor = FlexibleTextView.Companion.getDefaultColor();

    /**
     * An empty string means no style is named; applyStyle is called only when at least one of the
     * four names is non-empty.
     */
    public String colorStyleName = "";

    public String fontStyleName = "";

    public String backgroundStyleName = "";

    public String hintColorStyleName = "";
    /**
     * When false, onSelectionChanged moves any other selection to a collapsed cursor after the
     * last character.
     */
    public boolean selectionAllowed = true;

    public FlexibleEditText(Context context) {
        super(context);
        loadAttributes(null);
    }

    public FlexibleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public FlexibleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Used by the setText override, so every text set on this view passes through the current
     * mode.
     */
    public final CharSequence transformText(CharSequence charSequence) {
        return transformText(charSequence, transformMode);
    }

    /**
     * Values outside 1 to 5 return the input unchanged, so an unknown mode such as 9 from XML
     * behaves like 0.
     */
    public final CharSequence transformText(CharSequence charSequence, int mode) {
        switch (mode) {
            case 0:
                return charSequence;

            case 1:
                return TextTransformHelper.capitalize(charSequence);

            case 2:
                return TextTransformHelper.toUpperCase(charSequence);

            case 3:
                return TextTransformHelper.toLowerCase(charSequence);

            case 4:
                return TextTransformHelper.capitalizeWords(charSequence);

            case 5:
                return TextTransformHelper.capitalizeSentences(charSequence);

            default:
                return charSequence;
        }
    }

    public final String getLocalizedString(int resId) {
        // Strings are resolved with the application instance rather than this view's context.
        return LanguageHelper.getString(PortfolioApp.Companion.getInstance(), resId);
    }

    public final void loadAttributes(AttributeSet attrs) {
        // Cleared before the attributes are read, so a view built without attributes keeps mode 0
        // and its text is never transformed.
        transformMode = 0;
        CharSequence text = getText();
        if (text != null) {
            CharSequence hint = getHint();
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.FlexibleEditText);
                // Styleable indices are positional: 6 is the text mode, 2 the hint mode, 7 the
                // tint color, 4, 5, 3 and 1 the color, font, background and hint color style
                // names, and 0 the selection flag.
                transformMode = typedArray.getInt(6, 0);
                hintTransformMode = typedArray.getInt(2, 0);
                textColor = typedArray.getColor(7, FlexibleTextView.Companion.getDefaultColor());
                colorStyleName = typedArray.getString(4);
                // getString returns null for an absent attribute; normalizing to an empty string
                // lets the TextUtils.isEmpty checks below treat absent and empty alike.
                if (colorStyleName == null) {
                    colorStyleName = "";
                }
                fontStyleName = typedArray.getString(5);
                if (fontStyleName == null) {
                    fontStyleName = "";
                }
                backgroundStyleName = typedArray.getString(3);
                if (backgroundStyleName == null) {
                    backgroundStyleName = "";
                }
                selectionAllowed = typedArray.getBoolean(0, true);
                hintColorStyleName = typedArray.getString(1);
                if (hintColorStyleName == null) {
                    hintColorStyleName = "";
                }
                typedArray.recycle();

                // Text and hint given as string resources are resolved through the app's localization
                TypedArray textAttrs = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint}, 0, 0);
                // A default of -1 means the attribute is missing or holds a literal string rather
                // than a resource, in which case the text already held by the view is kept.
                int textResId = textAttrs.getResourceId(0, -1);
                if (textResId != -1) {
                    text = getLocalizedString(textResId);
                }
                int hintResId = textAttrs.getResourceId(1, -1);
                if (hintResId != -1) {
                    hint = getLocalizedString(hintResId);
                }
                textAttrs.recycle();
            }

            if (!TextUtils.isEmpty(text)) {
                // Goes through the setText override, so the localized text gets transformMode
                // applied; empty text is skipped so existing content is not replaced.
                setText(text);
            }
            if (!TextUtils.isEmpty(hint)) {
                // The hint is transformed only here, with its own mode; this class does not
                // override setHint, so later hints are shown as given.
                setHint(transformText(hint, hintTransformMode));
            }

            if (this.textColor != FlexibleTextView.Companion.getDefaultColor()) {
                ViewExtensionsKt.setDrawableTintColor(this, this.textColor);
            }

            if (!TextUtils.isEmpty(colorStyleName) || !TextUtils.isEmpty(fontStyleName) || !TextUtils.isEmpty(backgroundStyleName) || !TextUtils.isEmpty(hintColorStyleName)) {
                applyStyle(colorStyleName, fontStyleName, backgroundStyleName, hintColorStyleName);
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * A style name that resolves to null leaves that property unchanged; Color.parseColor throws
     * IllegalArgumentException if a resolved value is not a color string.
     */
    public final void applyStyle(String colorNameStyle, String fontNameStyle,
                                 String backgroundColorStyle, String hintColorStyle) {
        FLogger.INSTANCE.getLocal().d(tag, "setStyle colorNameStyle=" + colorNameStyle + " fontNameStyle=" + fontNameStyle);
        final String color = ThemeManager.Companion.getInstance().getStyleValue(colorNameStyle);
        Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(fontNameStyle);
        String bkgColor = ThemeManager.Companion.getInstance().getStyleValue(backgroundColorStyle);
        String hintColor = ThemeManager.Companion.getInstance().getStyleValue(hintColorStyle);

        if (color != null) {
            setTextColor(Color.parseColor(color));
        }
        if (typeface != null) {
            setTypeface(typeface);
        }
        if (bkgColor != null) {
            setBackgroundColor(Color.parseColor(bkgColor));
        }
        if (hintColor != null) {
            setHintTextColor(Color.parseColor(hintColor));
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Focus is cleared before the input method handles the back key; returning false leaves
        // the event unconsumed so normal dispatch continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return false;
    }

    @Override
    public void onSelectionChanged(int start, int end) {
        if (!selectionAllowed) {
            // With text "hello" (length 5), tapping at position 2 gives start 2, so the selection
            // is forced to 5..5; that call fires this method again with 5 and 5, which then
            // reaches super.
            if (getText() != null && (start != getText().length() || end != getText().length())) {
                setSelection(getText().length(), getText().length());
                return;
            }
        }
        super.onSelectionChanged(start, end);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null becomes empty so transformText and the helpers never receive null.
        if (text == null) {
            text = "";
        }
        super.setText(transformText(text), type);
    }
}
