/*
 * Lowers a wearable sample's steps, calories and distance by the share already counted in
 * overlapping phone samples. For each phone sample it finds the overlap in milliseconds and turns
 * it into a fraction of the wearable sample's duration. It scales both amounts by that fraction
 * and deducts the smaller. Deductions are summed exactly in BigDecimal, rounded once, and added to
 * the wearable totals held in the public fields.
 */
package com.solrerio.wearables.fsl.fitness;

import com.portfolio.platform.data.model.room.fitness.SampleRaw;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Reconciler {
    public double steps;
    public double calories;
    public double distance;

    public Reconciler(SampleRaw sampleRaw, List<SampleRaw> overlappingPhoneSamples) {

        BigDecimal reconciledSteps = BigDecimal.ZERO;
        BigDecimal reconciledCals = BigDecimal.ZERO;
        BigDecimal reconciledDist = BigDecimal.ZERO;

        for (SampleRaw sampleSwap : overlappingPhoneSamples) {
            long overlappingTimeInterval =
                    ovelappingTimeInterval(sampleRaw.getStartTime(),
                            sampleRaw.getEndTime(),
                            sampleSwap.getStartTime(),
                            sampleSwap.getEndTime());

            // A zero duration would yield infinity or NaN here, which new BigDecimal rejects with
            // NumberFormatException, so such a sample contributes no overlap.
            long sampleDuration = sampleRaw.getEndTime().getTime() - sampleRaw.getStartTime().getTime();
            // Example: a wearable sample over 0–10 min and a phone sample over 5–15 min overlap
            // for 5 min, so pa is 0.5. With 100 wearable and 60 phone steps the deduction is
            // min(50, 30) = 30, leaving 70.
            BigDecimal pa = sampleDuration == 0 ? BigDecimal.ZERO : new BigDecimal((double)overlappingTimeInterval/sampleDuration);

            reconciledSteps = reconciledSteps.add(reconciledAmount(
                    new BigDecimal(sampleRaw.getSteps()),
                    new BigDecimal(sampleSwap.getSteps()),
                    pa
            ));

            reconciledCals = reconciledCals.add(reconciledAmount(
                    new BigDecimal(sampleRaw.getCalories()),
                    new BigDecimal(sampleSwap.getCalories()),
                    pa
            ));

            reconciledDist = reconciledDist.add(reconciledAmount(
                    new BigDecimal(sampleRaw.getDistance()),
                    new BigDecimal(sampleSwap.getDistance()),
                    pa
            ));
        }

        // Only the summed deduction is rounded half-up to a whole number, so -29.5 becomes -30;
        // the raw amount is added unrounded.
        steps = sampleRaw.getSteps() + reconciledSteps.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        calories = sampleRaw.getCalories() + reconciledCals.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        distance = sampleRaw.getDistance() + reconciledDist.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Moves a's start up to b's start and a's end down to b's end where they lie outside b, so
     * disjoint intervals give 0.
     */
    public static long ovelappingTimeInterval(Date aStartTime,Date aEndTime,Date bStartTime,Date bEndTime) {
        if (aStartTime.getTime() <= bStartTime.getTime())
            aStartTime = bStartTime;

        if (aEndTime.getTime() >= bEndTime.getTime())
            aEndTime = bEndTime;

        return Math.max(0, aEndTime.getTime() - aStartTime.getTime());
    }

    /**
     * Returning the negated smaller scaled amount keeps a deduction within what either source
     * recorded for the overlap.
     */
    private BigDecimal reconciledAmount(BigDecimal wearAmt, BigDecimal phoneAmt, BigDecimal percentageAvail) {

        BigDecimal wearDiscount = wearAmt.multiply(percentageAvail);
        BigDecimal phoneDiscount = phoneAmt.multiply(percentageAvail);

        if (wearDiscount.compareTo(phoneDiscount) > 0)
            return phoneDiscount.negate();
        else
            return wearDiscount.negate();
    }
}
