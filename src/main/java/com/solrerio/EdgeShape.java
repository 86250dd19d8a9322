package com.solrerio;

import com.google.android.material.shape.EdgeTreatment;

/** Material's EdgeTreatment under the name CornerEdgeSet uses. */
public class EdgeShape extends EdgeTreatment {
}
