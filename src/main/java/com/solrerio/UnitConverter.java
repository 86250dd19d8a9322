package com.solrerio;

/**
 * Conversions between the metric and imperial units the app shows.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static float convertFahrenheitToCelsius(float fahrenheit) {
        return (fahrenheit - 32f) * 5f / 9f;
    }

    private static final float CM_PER_INCH = 2.54f;
    private static final float GRAMS_PER_POUND = 453.59237f;
    private static final float METERS_PER_MILE = 1609.344f;

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    public static int feetToInches(int feet) {
        return feet * 12;
    }

    public static float feetInchesToCm(int feet, float inches) {
        return (feetToInches(feet) + inches) * CM_PER_INCH;
    }

    // Whole feet and the inches left over, rounded to the nearest inch: 178 cm gives (5, 10).
    public static kotlin.Pair<Integer, Integer> cmToFeetAndInches(int cm) {
        int totalInches = Math.round(cm / CM_PER_INCH);
        return new kotlin.Pair<>(totalInches / 12, totalInches % 12);
    }

    public static float gramsToPounds(int grams) {
        return grams / GRAMS_PER_POUND;
    }

    public static float poundsToGrams(float pounds) {
        return pounds * GRAMS_PER_POUND;
    }

    public static float gramsToKilograms(int grams) {
        return grams / 1000f;
    }

    // Metres to miles
    public static float toImperialDistance(float meters) {
        return meters / METERS_PER_MILE;
    }

    // Metres to kilometres
    public static float toMetricDistance(float meters) {
        return meters / 1000f;
    }
}
