package com.google.android.libraries.places.internal;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Utility methods for accessibility to determine if color contrast is accessible.
 */
public final class ColorUtils {

  /**
   * Converts an sRGB channel in 0..1 to linear light, as in the WCAG relative luminance formula.
   * For example, 0.5 gives about 0.214.
   */
  public static double toLinear(double colorChannel) {
    if (colorChannel <= 0.03928) {
      return colorChannel / 12.92;
    } else {
      return Math.pow((colorChannel + 0.055) / 1.055, 2.4);
    }
  }

  /**
   * Returns 0 for black and 1 for white. The alpha channel is ignored.
   */
  public static double luminance(int color) {
    return 0.2126 * toLinear((double) Color.red(color) / 255)
        + 0.7152 * toLinear((double) Color.green(color) / 255)
        + 0.0722 * toLinear((double) Color.blue(color) / 255);
  }

  /**
   * Returns a value from 1 to 21, rounded to two decimals, and the argument order does not matter.
   * White on black gives (1 + 0.05) / (0 + 0.05) = 21.
   */
  public static double contrastRatio(double l1, double l2) {
    return Math.round((Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05) * 100.0) / 100.0;
  }

  /**
   * Selects the most readable color foreground to place on the background. option1 is taken when
   * its contrast ratio against the background is above 3; otherwise option2 is taken if its
   * contrast ratio is at least as high as option1's.
   *
   * @param background the background color.
   * @param option1 if it is readable we select this color
   * @param option2 we'll return this if option1 does not clear the threshold and option2 does no
   *     worse.
   * @return the selected color.
   */
  public static int pickReadableColor(int background, int option1,
      int option2) {
    if (isLegibleAgainst(background, option1, option2)) {
      return option2;
    }
    return option1;
  }

  /**
   * Checks whether option2 should be used instead of option1 on the background.
   *
   * @param background the background color.
   * @param option1 the preferred color.
   * @param option2 the alternative color.
   * @return true if option1's contrast ratio is at most 3 and option2's contrast ratio is at least
   *     as high, false otherwise.
   */
  public static boolean isLegibleAgainst(int background, int option1, int option2) {
    double backgroundLuminance = luminance(background);
    double threshold = 3;

    double option1ContrastRatio = contrastRatio(luminance(option1), backgroundLuminance);
    // The test is strict, so a ratio that rounds to exactly 3.00 goes on to the option2
    // comparison.
    if (option1ContrastRatio > threshold) {
      return false;
    }

    double option2ContrastRatio = contrastRatio(luminance(option2), backgroundLuminance);
    // A tie goes to option2.
    return option2ContrastRatio >= option1ContrastRatio;
  }

  /**
   * Tint an {@link ImageView} so all non transparent pixels are the given color.
   *
   * The underlying {@link Drawable} is mutated in the {@link ImageView}.
   *
   * @param view the ImageView to tint.
   * @param color the color to tint the ImageView's pixels.
   */
  public static void tintImage(ImageView view, int color) {
    Drawable drawable = view.getDrawable();
    // Alpha is stripped here and applied to the whole drawable below. The filter paints opaque
    // color, and transparency comes only from setAlpha.
    int opaqueForegroundColor = Color.rgb(
        Color.red(color), Color.green(color), Color.blue(color));

    // mutate() keeps the filter and alpha from reaching other drawables that share the same
    // constant state. The view must already have a drawable.
    Drawable tintable = drawable.mutate();
    tintable.setColorFilter(opaqueForegroundColor, PorterDuff.Mode.SRC_ATOP);
    tintable.setAlpha(Color.alpha(color));
  }
}
