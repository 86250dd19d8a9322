package com.solrerio;

import com.google.android.gms.common.api.Result;

/**
 * The copies' name for Play services' Result (a result carrying a Status); a Result subtype.
 */
public interface StatusResult extends Result {
}
