/*
 * Holder whose constructor stores its eight arguments as public final fields, so the arrays are
 * shared with the caller rather than copied.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzr;

/** A log event read from a parcel by ParcelableBundleCreator. */
public final class DataItem {
    public final zzr context;
    public final byte[] payload;
    public final int[] testCodes;
    public final String[] mendelPackages;
    public final int[] experimentIds;
    public final byte[][] experimentTokens;
    /**
     * A flag carried alongside the token fields; nothing in this class reads it.
     */
    public final boolean addPhenotypeExperimentTokens;
    public final BlobRecord[] experimentTokensParcelables;

    /**
     * Arguments are stored exactly as given, and null arrays stay null.
     */
    public DataItem(zzr context, byte[] payload, int[] testCodes, String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens, boolean addPhenotypeExperimentTokens, BlobRecord[] experimentTokensParcelables) {
        this.context = context;
        this.payload = payload;
        this.testCodes = testCodes;
        this.mendelPackages = mendelPackages;
        this.experimentIds = experimentIds;
        this.experimentTokens = experimentTokens;
        this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
        this.experimentTokensParcelables = experimentTokensParcelables;
    }
}
