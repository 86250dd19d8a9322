/*
 * Builds a button whose text colour, font, background fill and border are chosen by theme style
 * names, either from layout attributes at construction or from fixed presets later. Constructors
 * set empty style names and call applyAttributes. That method reads the names, replaces referenced
 * text with a localized string, calls applyStyle when any name is set, and removes elevation.
 * applyStyleForState maps a state key to one of the static four-name preset lists and passes it to
 * applyStyle. applyStyle resolves the names through the shared ThemeManager and, when a border
 * colour resolves, rebuilds the background from a layered drawable resource.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.Styleable;
import com.solrerio.LanguageHelper;
import androidx.core.content.ContextCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;

public class FlexibleButton extends AppCompatButton {
    static {
        new Companion(null);
    }

    /**
     * Each preset lists four style names in applyStyle's parameter order: text colour, font,
     * background fill, border. Names may repeat; in this connected preset, "success" serves as
     * text, fill and border colour.
     */
    public static final ArrayList<String> connectedButtonStyles = CollectionsKt.arrayListOf(new String[]{"success", "textButtonDisable", "success", "success"});
    public static final ArrayList<String> primaryButtonStyles = CollectionsKt.arrayListOf(new String[]{"onPrimaryButton", "textButtonPrimary", "primaryButton", "primaryButtonBorder"});
    public static final ArrayList<String> secondaryButtonStyles = CollectionsKt.arrayListOf(new String[]{"onSecondaryButton", "textButtonSecondary", "secondaryButton", "secondaryButtonBorder"});
    public static final ArrayList<String> disabledButtonStyles = CollectionsKt.arrayListOf(new String[]{"onDisabledButton", "textButtonDisable", "disabledButton", "disabledButtonBorder"});
    public static final ArrayList<String> surfaceButtonStyles = CollectionsKt.arrayListOf(new String[]{"surface", "complicationCategory", "primaryButton", "primaryButton"});
    public static final ArrayList<String> checkboxButtonStyles = CollectionsKt.arrayListOf(new String[]{"primaryText", "checkBox", "surface", "disabledButtonBorder"});
    public static final ArrayList<String> searchButtonStyles = CollectionsKt.arrayListOf(new String[]{"placeholderText", "checkBox", "dianaInactiveTab", "dianaInactiveTab"});
    public final String logTag;
    /**
     * Style names from the layout or the last applyAttributes call; "" means unset.
     */
    public String textColorStyle;
    public String textFontStyle;
    public String backgroundColorStyle;
    public String borderColorStyle;

    public FlexibleButton(Context context) {
        super(context);
        // Defaults come before applyAttributes, which leaves them untouched when attrs is null. A
        // button created in code therefore skips applyStyle but still gets zero elevation.
        this.logTag = "FlexibleButton";
        this.textColorStyle = "";
        this.textFontStyle = "";
        this.backgroundColorStyle = "";
        this.borderColorStyle = "";
        applyAttributes(null);
    }

    public FlexibleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.logTag = "FlexibleButton";
        this.textColorStyle = "";
        this.textFontStyle = "";
        this.backgroundColorStyle = "";
        this.borderColorStyle = "";
        applyAttributes(attrs);
    }

    public FlexibleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.logTag = "FlexibleButton";
        this.textColorStyle = "";
        this.textFontStyle = "";
        this.backgroundColorStyle = "";
        this.borderColorStyle = "";
        applyAttributes(attrs);
    }

    /**
     * Get Localized string with string id
     *
     * @param stringId string id
     * @return localized string
     */
    public final String getLocalizedString(int stringId) {
        // Resolved with the application instance, not the view's context.
        return LanguageHelper.getString(PortfolioApp.Companion.getInstance(), stringId);
    }

    /**
     * Apply styles
     */
    public final void applyAttributes(AttributeSet attrs) {
        // Starts from the text the superclass read from the layout. A literal string stays as it
        // is; a resource reference is replaced below.
        CharSequence text = getText();
        if (attrs != null) {
            // get custom attributes
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.FlexibleButton);
            // Attribute indices: 0 background, 1 border, 2 text colour, 3 font. Absent attributes
            // give null and are stored as "".
            textColorStyle = typedArray.getString(2);
            if (textColorStyle == null) {
                textColorStyle = "";
            }
            textFontStyle = typedArray.getString(3);
            if (textFontStyle == null) {
                textFontStyle = "";
            }
            backgroundColorStyle = typedArray.getString(0);
            if (backgroundColorStyle == null) {
                backgroundColorStyle = "";
            }
            borderColorStyle = typedArray.getString(1);
            if (borderColorStyle == null) {
                borderColorStyle = "";
            }
            // Recycled before the next TypedArray is obtained; the names are already copied into
            // fields.
            typedArray.recycle();

            // get string values from id
            final TypedArray lAttrs = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, 0, 0);

            // -1 is returned when android:text is missing or is not a resource reference; the text
            // read by the superclass is then kept.
            int localizedTextId = lAttrs.getResourceId(0, -1);
            if (localizedTextId != -1) {
                text = getLocalizedString(localizedTextId);
            }

            lAttrs.recycle();
        }
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        // Any one non-empty name is enough to call applyStyle, which then resolves all four names,
        // including the empty ones.
        if (!TextUtils.isEmpty(textColorStyle) || !TextUtils.isEmpty(textFontStyle)
                || !TextUtils.isEmpty(backgroundColorStyle) || !TextUtils.isEmpty(borderColorStyle)) {
            applyStyle(textColorStyle, textFontStyle, backgroundColorStyle, borderColorStyle);
        }
        // Elevation is forced to zero after styling on every constructor path, so the button draws
        // flat without a shadow.
        setElevation(0f);
    }

    /**
     * Apply style for each button state
     *
     * @param state button enable state
     */
    public final void applyStyleForState(String state) {
        // A null state throws here. A key not listed below matches no case and leaves the current
        // style as it is. For example, "flexible_button_primary" applies onPrimaryButton text
        // colour, textButtonPrimary font, primaryButton fill and primaryButtonBorder border.
        Intrinsics.checkParameterIsNotNull(state, "state");
        switch (state) {
            case "flexible_button_connected":
                applyStyle(connectedButtonStyles.get(0), connectedButtonStyles.get(1), connectedButtonStyles.get(2), connectedButtonStyles.get(3));
                break;
            case "flexible_button_disabled":
                applyStyle(disabledButtonStyles.get(0), disabledButtonStyles.get(1), disabledButtonStyles.get(2), disabledButtonStyles.get(3));
                break;
            case "flexible_button_primary":
                applyStyle(primaryButtonStyles.get(0), primaryButtonStyles.get(1), primaryButtonStyles.get(2), primaryButtonStyles.get(3));
                break;
            case "flexible_button_secondary":
                applyStyle(secondaryButtonStyles.get(0), secondaryButtonStyles.get(1), secondaryButtonStyles.get(2), secondaryButtonStyles.get(3));
                break;
            case "flexible_button_surface":
                applyStyle(surfaceButtonStyles.get(0), surfaceButtonStyles.get(1), surfaceButtonStyles.get(2), surfaceButtonStyles.get(3));
                break;
            case "flexible_button_search":
                applyStyle(searchButtonStyles.get(0), searchButtonStyles.get(1), searchButtonStyles.get(2), searchButtonStyles.get(3));
                break;
            case "flexible_button_checkbox_typeface":
                applyStyle(checkboxButtonStyles.get(0), checkboxButtonStyles.get(1), checkboxButtonStyles.get(2), checkboxButtonStyles.get(3));
                break;
        }
    }

    /**
     * Set style by dynamic style name
     *
     * @param textColorStyle color style
     */
    public final void applyStyle(String textColorStyle, String textFontStyle, String backgroundColorStyle, String borderColorStyle) {
        FLogger.INSTANCE.getLocal().d(logTag, "setStyle textColorStyle=" + textColorStyle + " textFontStyle=" + textFontStyle + " " +
                "backgroundColorStyle=" + backgroundColorStyle + " borderColorStyle=" + borderColorStyle);
        // A null lookup leaves that property as it is. A non-null colour string is parsed by
        // Color.parseColor, which throws IllegalArgumentException for text it cannot read as a
        // colour.
        String colorStyle = ThemeManager.Companion.getInstance().getStyleValue(textColorStyle);
        Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(textFontStyle);
        String backgroundColor = ThemeManager.Companion.getInstance().getStyleValue(backgroundColorStyle);
        String borderColor = ThemeManager.Companion.getInstance().getStyleValue(borderColorStyle);

        if (colorStyle != null) {
            setTextColor(Color.parseColor(colorStyle));
        }
        if (typeface != null) {
            setTypeface(typeface);
        }
        // The background is replaced only when the border name resolves. A fill colour without a
        // border colour is looked up but not applied.
        if (borderColor != null) {
            // bg_flexible_button must be a LayerDrawable whose shape_bg_flexible_button layer is a
            // GradientDrawable; otherwise these casts throw ClassCastException.
            LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_flexible_button);
            GradientDrawable backgroundWithColor = null;
            if (drawable != null) {
                // Mutated, so the colours set below stay on this button and do not reach the
                // other buttons whose background comes from the same resource.
                drawable.mutate();
                backgroundWithColor = (GradientDrawable) drawable.findDrawableByLayerId(R.id.shape_bg_flexible_button);
            }
            // Without a resolved fill colour, the layer keeps the colour defined in the resource.
            if (backgroundColor != null && backgroundWithColor != null) {
                backgroundWithColor.setColor(Color.parseColor(backgroundColor));
            }
            if (backgroundWithColor != null) {
                // The stroke width of 4 is in pixels, so its visible thickness varies with screen
                // density.
                backgroundWithColor.setStroke(4, Color.parseColor(borderColor));
            }
            // The drawable becomes this button's background, replacing any earlier one, including
            // the background from a previous applyStyle or applyStyleForState call.
            setBackground(drawable);
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
