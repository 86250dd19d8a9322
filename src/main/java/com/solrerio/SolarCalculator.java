/*
 * Estimates sunrise and sunset for a moment and position with the sunrise equation. Results go
 * into the instance fields sunriseMillis, sunsetMillis and polarState instead of being returned.
 * Callers fetch the shared object from getInstance(), call computeSunriseSunset and then read the
 * fields. Every call overwrites all three, so read them before the next call.
 */
package com.solrerio;

public class SolarCalculator {
    public static SolarCalculator instance;
    /**
     * Epoch milliseconds of the computed sunrise; -1 when the sun stays above or below the horizon
     * all day, and likewise for sunsetMillis below.
     */
    public long sunriseMillis;
    public long sunsetMillis;
    /**
     * Either POLAR_STATE_DAY or POLAR_STATE_NIGHT; every branch of computeSunriseSunset sets it,
     * whether or not times exist.
     */
    public int polarState;

    public static SolarCalculator getInstance() {
        if (instance == null) {
            instance = new SolarCalculator();
        }
        return instance;
    }

    public static final long MILLIS_PER_DAY = 86400000L;
    public static final long DAYS_ORIGIN_TIME = 946728000000L;  // 2000-01-01 12:00
    public static final double TWO_PI = 2 * Math.PI;

    public static final double RAD_PER_DEG = 0.01745329238474369;
    public static final float MEAN_ANOMALY_RATE = 0.01720197F;
    public static final float MEAN_ANOMALY_EPOCH = 6.24006F;
    public static final double EARTH_EQUATION_OF_CENTER_A1 = 0.03341960161924362;
    public static final double EARTH_EQUATION_OF_CENTER_A2 = 0.00034906598739326;
    public static final double EARTH_EQUATION_OF_CENTER_A3 = 5.236000106378924e-06;
    public static final double EARTH_PERIHELION = 1.796593063;
    public static final double EARTH_OBLIQUITY = 0.4092797040939331;

    public static final double SUN_HORIZON_OFFSET = -0.10471975803375244;

    public static final int POLAR_STATE_DAY = 0x00;
    public static final int POLAR_STATE_NIGHT = 0x01;

    // Computes sunrise, sunset and the day/night state at the given time; lat and lng in degrees
    public void computeSunriseSunset(long epochMillis, double lat, double lng) {
        final float daysSinceEpoch;
        float M;
        double e;

        // Fractional days from DAYS_ORIGIN_TIME, negative before it; float division keeps the
        // fraction, so 43200000 ms past the origin gives 0.5.
        daysSinceEpoch = (epochMillis - DAYS_ORIGIN_TIME) / ((float) MILLIS_PER_DAY);

        // mean anomaly
        M = MEAN_ANOMALY_RATE * daysSinceEpoch + MEAN_ANOMALY_EPOCH;
        // ecliptic longitude
        e = Math.sin(M) * EARTH_EQUATION_OF_CENTER_A1 + M +
                Math.sin(M * 2) * EARTH_EQUATION_OF_CENTER_A2 +
                Math.sin(M * 3) * EARTH_EQUATION_OF_CENTER_A3 + EARTH_PERIHELION + Math.PI;

        // solar transit in days since the origin
        final double lngOffset = -lng / 360.0;
        final double n = daysSinceEpoch - 0.0009F - lngOffset;
        // Rounding n to the nearest whole day picks the solar transit closest to epochMillis; the
        // longitude offset and the M and e correction terms are then added back.
        final double J = Math.round(n) + 0.0009F + lngOffset + 0.0053 * Math.sin(M) + -0.0069 * Math.sin(e * 2);

        double declination = Math.asin(Math.sin(e) * Math.sin(EARTH_OBLIQUITY));

        // LATITUDE in degrees
        final double phi = RAD_PER_DEG * lat;

        // Cosine of the hour angle at which the sun's altitude equals SUN_HORIZON_OFFSET; outside
        // -1..1 no such angle exists. Near a pole, cos(phi) is close to zero, so cosw grows large
        // and lands in one of those branches.
        double cosw = (Math.sin(SUN_HORIZON_OFFSET) -
                Math.sin(phi) * Math.sin(declination)) /
                (Math.cos(phi) * Math.cos(declination));

        if (cosw >= 1.0) {
            // sun never rises
            polarState = POLAR_STATE_NIGHT;
            sunriseMillis = -1;
            sunsetMillis = -1;
        } else if (cosw <= -1.0) {
            // sun never sets
            polarState = POLAR_STATE_DAY;
            sunriseMillis = -1;
            sunsetMillis = -1;
        } else {
            final double w0 = Math.acos(cosw);

            // Hour angle as a fraction of a day: w0 = pi/2 gives 0.25, so sunrise and sunset fall
            // six hours either side of transit.
            final double w1 = (float) (w0 / TWO_PI);

            sunsetMillis = Math.round((J + w1) * MILLIS_PER_DAY);
            sunriseMillis = Math.round((J - w1) * MILLIS_PER_DAY);

            // J and w1 count days from the origin, so the origin is added back to get epoch
            // milliseconds.
            sunsetMillis = (long) (sunsetMillis + DAYS_ORIGIN_TIME);
            sunriseMillis = (long) (sunriseMillis + DAYS_ORIGIN_TIME);

            // It is day only when epochMillis lies strictly between sunrise and sunset; a moment
            // exactly at either one counts as night.
            if (sunriseMillis < epochMillis && sunsetMillis > epochMillis) {
                polarState = POLAR_STATE_DAY;
            } else polarState = POLAR_STATE_NIGHT;
        }
    }
}
