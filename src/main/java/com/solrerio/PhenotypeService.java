package com.solrerio;

import android.os.IInterface;

/** The Phenotype service's binder interface (com.google.android.gms.phenotype.internal.IPhenotypeService). */
public interface PhenotypeService extends IInterface {
}
