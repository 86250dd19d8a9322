/*
 * Builds an autocomplete text field whose text, hint, drawable tint, colours and font are set from
 * layout attributes when the view is constructed. Each constructor fills the style fields with
 * empty defaults and then calls applyAttributes. That method reads the custom attribute set and
 * swaps text and hint for localized strings when they are given as resource ids. It then passes
 * the style names to applyStyle, which resolves them through the shared ThemeManager instance and
 * applies only the values it finds. transformText rewrites the hint according to a numeric case
 * mode.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.solrerio.TextTransformHelper;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.Styleable;
import com.solrerio.LanguageHelper;
import com.solrerio.ViewExtensionsKt;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public final String logTag;
    /**
     * Theme style names read from the layout. An empty string means unset, and the
     * TextUtils.isEmpty checks in applyAttributes treat it as absent.
     */
    public String colorNameStyle;
    public String fontNameStyle;
    public String backgroundColorStyle;
    /**
     * Case mode for transformText, read from attribute index 1. Zero, and any value outside 1 to
     * 5, leaves the hint unchanged.
     */
    public int textCase;
    /**
     * Colour for compound drawables. It is only applied when it differs from FlexibleTextView's
     * default, so an attribute equal to that default has no visible effect.
     */
    public int tintColor;
    public String hintColorStyle;

    public FlexibleAutoCompleteTextView(Context context) {
        super(context);
        // Defaults are set before applyAttributes because that method only overwrites them when an
        // attribute set is present. With a null set, these empty values make it skip the tint and
        // styling steps.
        this.logTag = "FlexibleAutoCompleteTextView";
        this.colorNameStyle = "";
        this.fontNameStyle = "";
        this.backgroundColorStyle = "";
        this.tintColor = FlexibleTextView.Companion.getDefaultColor();
        this.hintColorStyle = "";
        applyAttributes(null);
    }

    public FlexibleAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.logTag = "FlexibleAutoCompleteTextView";
        this.colorNameStyle = "";
        this.fontNameStyle = "";
        this.backgroundColorStyle = "";
        this.tintColor = FlexibleTextView.Companion.getDefaultColor();
        this.hintColorStyle = "";
        applyAttributes(attrs);
    }

    public FlexibleAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.logTag = "FlexibleAutoCompleteTextView";
        this.colorNameStyle = "";
        this.fontNameStyle = "";
        this.backgroundColorStyle = "";
        this.tintColor = FlexibleTextView.Companion.getDefaultColor();
        this.hintColorStyle = "";
        applyAttributes(attrs);
    }

    /**
     * Selects a TextTransformHelper call by case mode: 1 toUpperCase, 2 toLowerCase, 3
     * capitalizeWords, 4 capitalizeSentences, 5 capitalize. Any other value, including the default
     * 0, returns the same CharSequence that was passed in.
     */
    public final CharSequence transformText(CharSequence text, int textCase) {
        switch (textCase) {
            case 1:
                return TextTransformHelper.toUpperCase(text);
            case 2:
                return TextTransformHelper.toLowerCase(text);
            case 3:
                return TextTransformHelper.capitalizeWords(text);
            case 4:
                return TextTransformHelper.capitalizeSentences(text);
            case 5:
                return TextTransformHelper.capitalize(text);
            default:
                return text;
        }
    }

    /**
     * Get Localized string with string id
     *
     * @param stringId string id
     * @return localized string
     */
    public final String getLocalizedString(int stringId) {
        // Resolves the string through LanguageHelper using the application instance rather than
        // this view's context.
        return LanguageHelper.getString(PortfolioApp.Companion.getInstance(), stringId);
    }

    /**
     * Apply styles
     */
    public final void applyAttributes(AttributeSet attrs) {
        // Starts from the text and hint the superclass already read from the layout. A null text
        // ends construction with a NullPointerException before any styling happens.
        CharSequence text = getText();
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        CharSequence hint = getHint();

        if (attrs != null) {
            // get custom attributes
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.FlexibleAutoCompleteTextView);
            typedArray.getInt(5, 0);
            textCase = typedArray.getInt(1, 0);
            tintColor = typedArray.getColor(6, FlexibleTextView.Companion.getDefaultColor());
            // Indices follow Styleable.FlexibleAutoCompleteTextView: 0 background, 2 text colour,
            // 3 font, 4 hint colour. A missing attribute yields null, which is replaced by "" so
            // the later emptiness checks and applyStyle always get a non-null name.
            colorNameStyle = typedArray.getString(2);
            if (colorNameStyle == null) {
                colorNameStyle = "";
            }
            fontNameStyle = typedArray.getString(3);
            if (fontNameStyle == null) {
                fontNameStyle = "";
            }
            backgroundColorStyle = typedArray.getString(0);
            if (backgroundColorStyle == null) {
                backgroundColorStyle = "";
            }
            hintColorStyle = typedArray.getString(4);
            if (hintColorStyle == null) {
                hintColorStyle = "";
            }
            // Recycled before the second TypedArray is obtained; the needed values are already
            // copied into fields.
            typedArray.recycle();


            // get string values from id
            final TypedArray lAttrs = getContext().obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.text, android.R.attr.hint}, 0, 0);

            // getResourceId returns -1 when android:text is absent or is not a resource reference.
            // In that case a literal layout string keeps the value the superclass set, and only a
            // reference is re-resolved through getLocalizedString.
            int localizedTextId = lAttrs.getResourceId(0, -1);
            if (localizedTextId != -1) {
                text = getLocalizedString(localizedTextId);
            }

            int localizedHintId = lAttrs.getResourceId(1, -1);
            if (localizedHintId != -1) {
                hint = getLocalizedString(localizedHintId);
            }

            lAttrs.recycle();
        }
        // Empty text or hint is never set, so a view built without attributes keeps its current
        // content. Only the hint passes through transformText; the text is set exactly as read.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        if (!TextUtils.isEmpty(hint)) {
            setHint(transformText(hint, textCase));
        }
        if (tintColor != FlexibleTextView.Companion.getDefaultColor()) {
            ViewExtensionsKt.setDrawableTintColor(this, tintColor);
        }
        // applyStyle runs when the text colour, font or background name is set. A hint colour name
        // on its own does not trigger it.
        if (!TextUtils.isEmpty(colorNameStyle) || !TextUtils.isEmpty(fontNameStyle) || !TextUtils.isEmpty(backgroundColorStyle)) {
            applyStyle(colorNameStyle, fontNameStyle, backgroundColorStyle, hintColorStyle);
        }
    }

    /**
     * Set the dynamic color style
     *
     * @param colorNameStyle color style
     */
    public final void applyStyle(String colorNameStyle, String fontNameStyle, String backgroundColorStyle, String hintColorStyle) {
        FLogger.INSTANCE.getLocal().d(logTag, "setStyle colorNameStyle=" + colorNameStyle + " fontNameStyle=" + fontNameStyle);
        // Each name is looked up separately, and a null result leaves that property as it is. A
        // non-null colour string goes to Color.parseColor, which throws IllegalArgumentException
        // if it cannot read the string as a colour.
        String colorStyle = ThemeManager.Companion.getInstance().getStyleValue(colorNameStyle);
        Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(fontNameStyle);
        String backgroundColor = ThemeManager.Companion.getInstance().getStyleValue(backgroundColorStyle);
        String hintColor = ThemeManager.Companion.getInstance().getStyleValue(hintColorStyle);

        if (colorStyle != null) {
            setTextColor(Color.parseColor(colorStyle));
        }
        if (typeface != null) {
            setTypeface(typeface);
        }
        if (backgroundColor != null) {
            setBackgroundColor(Color.parseColor(backgroundColor));
        }
        if (hintColor != null) {
            setHintTextColor(Color.parseColor(hintColor));
        }
    }
}
