/*
 * Holds pools for ArrayRow and SolverVariable objects, both built with 256, plus an array of 32
 * SolverVariable slots.
 */
package com.solrerio;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.SolverVariable;

public class SolverVariableCache {
    public Pool<ArrayRow> arrayRowPool = new SimpleObjectPool<>(256);
    public Pool<SolverVariable> solverVariablePool = new SimpleObjectPool<>(256);
    public SolverVariable[] solverVariables = new SolverVariable[32];
}
