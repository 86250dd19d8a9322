/*
 * Holds integer resource identifiers for the font and font-provider attributes, plus alpha and
 * ttcIndex, as final compile-time constants with no behaviour.
 */
package com.solrerio;

public final class FontAttrs {
    public static final int alpha = 2130968745;
    public static final int font = 2130969246;
    public static final int fontProviderAuthority = 2130969251;
    public static final int fontProviderCerts = 2130969252;
    public static final int fontProviderFetchStrategy = 2130969253;
    public static final int fontProviderFetchTimeout = 2130969254;
    public static final int fontProviderPackage = 2130969255;
    public static final int fontProviderQuery = 2130969256;
    public static final int fontStyle = 2130969257;
    public static final int fontVariationSettings = 2130969258;
    public static final int fontWeight = 2130969259;
    public static final int ttcIndex = 2130969924;
}
