/*
 * Defines two boolean flags, both defaulting to false. They are created once, when the class
 * loads, from a FlagFactory bound to the measurement package's Phenotype URI. Each instance method
 * reads its flag's current value on every call and unboxes it.
 */
package com.solrerio;

public final class MeasurementCollectionFlags implements EngagementFlags {
    public static final DefaultValues<Boolean> engagementReportingFlag;
    public static final DefaultValues<Boolean> redundantRemovalFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        engagementReportingFlag = flagFactory.createFlag("measurement.collection.efficient_engagement_reporting_enabled", false);
        redundantRemovalFlag = flagFactory.createFlag("measurement.collection.redundant_engagement_removal_enabled", false);
    }

    @Override // com.solrerio.EngagementFlags
    public final boolean isEngagementReportingEnabled() {
        return engagementReportingFlag.get().booleanValue();
    }

    @Override // com.solrerio.EngagementFlags
    public final boolean isRedundantRemovalEnabled() {
        return redundantRemovalFlag.get().booleanValue();
    }
}
