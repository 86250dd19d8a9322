/*
 * Holds one linear equation for a constraint solver: an optional key variable, a float constant
 * and weighted variables kept in a VariableList. Each builder method writes the coefficients and
 * constant for one constraint shape and returns this, so calls can be chained. pivot makes a
 * chosen variable the key by moving any old key into the terms and dividing everything by minus
 * that variable's coefficient. chooseSubject, isAvailable, makePositive and getPivotCandidate let
 * the caller inspect and reshape the row, and clear or reset empties it for reuse.
 */
package com.solrerio;

import androidx.constraintlayout.solver.SolverVariable;

public class SolverRow implements LinearSystem.Row {
    /**
     * Together with key and variables, this is printed by toReadableString as key = constant + the
     * weighted terms.
     */
    public float constant = 0.0f;
    public SolverVariable key = null;
    public boolean inUse;
    /**
     * This is set by chooseSubject when no terms remain and by setVariableAndConstant; reset
     * clears it, but clear leaves it as it is.
     */
    public boolean simpleDefinition = false;
    public final VariableList variables;

    public SolverRow(SolverVariableCache cache) {
        // Each row owns its own VariableList, built with a reference to this row and the cache
        // passed in.
        variables = new VariableList(this, cache);
    }

    @Override
    public String toString() {
        return toReadableString();
    }

    /**
     * Builds a string of the form key = constant + terms. A null key prints as 0, a zero constant
     * is omitted, null and zero-coefficient terms are skipped, and coefficients of 1 print without
     * a number. A row with nothing on the right prints 0.0. Example: key k, constant 5 and terms
     * a:1 and b:-2 give k = 5.0 + a - 2.0 b.
     */
    public String toReadableString() {
        String str;
        String str2 = "";
        if (this.key == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append("0");
            str = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str2);
            sb2.append(this.key);
            str = sb2.toString();
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(str);
        sb3.append(" = ");
        String sb4 = sb3.toString();
        float f = this.constant;
        boolean empty = true;
        int i = 0;
        if (f != 0.0f) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(sb4);
            sb5.append(this.constant);
            sb4 = sb5.toString();
            empty = false;
        }
        int i2 = this.variables.count;
        while (i < i2) {
            SolverVariable variable = this.variables.getVariable(i);
            if (variable != null) {
                float amount = this.variables.getValue(i);
                if (amount != 0.0f) {
                    String solverVariable = variable.toString();
                    // After the first printed item, signs become separators with spaces. A
                    // negative first term gets a bare leading minus instead.
                    if (!empty) {
                        if (amount > 0.0f) {
                            StringBuilder sb7 = new StringBuilder();
                            sb7.append(sb4);
                            sb7.append(" + ");
                            sb4 = sb7.toString();
                        } else {
                            StringBuilder sb6 = new StringBuilder();
                            sb6.append(sb4);
                            sb6.append(" - ");
                            sb4 = sb6.toString();
                            amount *= -1.0f;
                        }
                    } else if (amount < 0.0f) {
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append(sb4);
                        sb8.append("- ");
                        sb4 = sb8.toString();
                        amount *= -1.0f;
                    }
                    if (amount != 1.0f) {
                        StringBuilder sb9 = new StringBuilder();
                        sb9.append(sb4);
                        sb9.append(amount);
                        sb9.append(" ");
                        sb4 = sb9.toString();
                    } else {
                        StringBuilder sb10 = new StringBuilder();
                        sb10.append(sb4);
                        sb10.append(str2);
                        sb4 = sb10.toString();
                    }
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(sb4);
                    sb11.append(solverVariable);
                    sb4 = sb11.toString();
                    empty = false;
                }
            }
            i++;
        }
        if (empty) {
            StringBuilder sb12 = new StringBuilder();
            sb12.append(sb4);
            sb12.append("0.0");
            sb4 = sb12.toString();
        }
        return sb4;
    }

    @Override
    public SolverVariable getKey() {
        return this.key;
    }

    /**
     * A row counts as empty only when it has no key, a zero constant and no terms;
     * simpleDefinition and inUse are not checked.
     */
    public boolean isEmpty() {
        return this.key == null && this.constant == 0.0f && this.variables.count == 0;
    }

    @Override
    public void clear() {
        this.variables.clear();
        this.key = null;
        this.constant = 0.0f;
    }

    public SolverRow addSingleValue(SolverVariable variable, int value) {
        this.variables.put(variable, (float) value);
        return this;
    }

    /**
     * Stores the absolute value as the constant and flips the variable signs when value is
     * negative, so the constant stays non-negative. Example: 8 gives constant 8, a -1 and b +1,
     * while -8 gives constant 8, a +1 and b -1. A zero value leaves the constant as it was.
     */
    public SolverRow addConstantEquality(SolverVariable variableA, SolverVariable variableB, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = (float) value;
        }
        if (!negative) {
            this.variables.put(variableA, -1.0f);
            this.variables.put(variableB, 1.0f);
        } else {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableB, -1.0f);
        }
        return this;
    }

    /**
     * Uses the same sign handling as addConstantEquality, with slack taking a's sign. Example: 5
     * gives constant 5, a -1, b +1 and slack -1.
     */
    public SolverRow addLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = (float) value;
        }
        if (!negative) {
            this.variables.put(variableA, -1.0f);
            this.variables.put(variableB, 1.0f);
            this.variables.put(slack, -1.0f);
        } else {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableB, -1.0f);
            this.variables.put(slack, 1.0f);
        }
        return this;
    }

    /**
     * Clears the constant, then picks the coefficients. An offset1 of 0, or maxValue equal to
     * sizeDP, gives unit weights on all four variables. A maxValue of 0 keeps only a and b, and a
     * sizeDP of 0 keeps only c and d. Otherwise d and c get plus and minus the ratio.
     */
    public SolverRow addRatio(float maxValue, float offset1, float sizeDP, SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD) {
        this.constant = 0.0f;
        if (offset1 != 0.0f && maxValue != sizeDP) {
            if (maxValue == 0.0f) {
                this.variables.put(variableA, 1.0f);
                this.variables.put(variableB, -1.0f);
            } else if (sizeDP == 0.0f) {
                this.variables.put(variableC, 1.0f);
                this.variables.put(variableD, -1.0f);
            } else {
                // The offset1 divisions cancel, leaving maxValue / sizeDP. Example: maxValue 2,
                // offset1 4 and sizeDP 1 give 0.5 / 0.25 = 2, so d gets 2 and c gets -2.
                float ratio = (maxValue / offset1) / (sizeDP / offset1);
                this.variables.put(variableA, 1.0f);
                this.variables.put(variableB, -1.0f);
                this.variables.put(variableD, ratio);
                this.variables.put(variableC, -ratio);
            }
        } else {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableB, -1.0f);
            this.variables.put(variableD, 1.0f);
            this.variables.put(variableC, -1.0f);
        }
        return this;
    }

    /**
     * Puts c and d at 0.5 and a and b at -0.5, and negates the bias into the constant.
     */
    public SolverRow addCentering(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float bias) {
        this.variables.put(variableC, 0.5f);
        this.variables.put(variableD, 0.5f);
        this.variables.put(variableA, -0.5f);
        this.variables.put(variableB, -0.5f);
        this.constant = -bias;
        return this;
    }

    public SolverRow addCenteringEquation(SolverVariable variableA, SolverVariable variableB, int variableAMargin, float bias, SolverVariable variableC, SolverVariable variableD, int variableBMargin) {
        // When b and c are the same object, the row becomes a + d - 2b with no constant, and both
        // bias and margins are ignored.
        if (variableB == variableC) {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableD, 1.0f);
            this.variables.put(variableB, -2.0f);
            return this;
        }
        // A bias of 0.5 weighs both sides equally, and the margin difference is set only when some
        // margin is positive. Example: margins 8 and 4 give constant -4.
        if (bias == 0.5f) {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableB, -1.0f);
            this.variables.put(variableC, -1.0f);
            this.variables.put(variableD, 1.0f);
            if (variableAMargin > 0 || variableBMargin > 0) {
                this.constant = (float) ((-variableAMargin) + variableBMargin);
            }
        } else if (bias <= 0.0f) {
            // A bias at or below 0 uses only a and b with the first margin as the constant; a bias
            // at or above 1 uses only c and d with the second margin.
            this.variables.put(variableA, -1.0f);
            this.variables.put(variableB, 1.0f);
            this.constant = (float) variableAMargin;
        } else if (bias >= 1.0f) {
            this.variables.put(variableC, -1.0f);
            this.variables.put(variableD, 1.0f);
            this.constant = (float) variableBMargin;
        } else {
            // Example: bias 0.25 with margins 8 and 4 gives a 0.75, b -0.75, c -0.25, d 0.25 and
            // constant -8 * 0.75 + 0.25 * 4 = -5.
            this.variables.put(variableA, (1.0f - bias) * 1.0f);
            this.variables.put(variableB, (1.0f - bias) * -1.0f);
            this.variables.put(variableC, (-1.0f) * bias);
            this.variables.put(variableD, bias * 1.0f);
            if (variableAMargin > 0 || variableBMargin > 0) {
                this.constant = (((float) (-variableAMargin)) * (1.0f - bias)) + (bias * ((float) variableBMargin));
            }
        }
        return this;
    }

    /**
     * Uses the same sign rule as addConstantEquality, with c carrying b's sign. Example: -3 gives
     * constant 3, a +1, b -1 and c -1.
     */
    public SolverRow addOffsetSum(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = (float) value;
        }
        if (!negative) {
            this.variables.put(variableA, -1.0f);
            this.variables.put(variableB, 1.0f);
            this.variables.put(variableC, 1.0f);
        } else {
            this.variables.put(variableA, 1.0f);
            this.variables.put(variableB, -1.0f);
            this.variables.put(variableC, -1.0f);
        }
        return this;
    }

    /**
     * Leaves the constant untouched. Example: scale 0.5 gives a -1, b +1, c 0.5 and d -0.5.
     */
    public SolverRow addScaledDifference(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float scale) {
        this.variables.put(variableA, -1.0f);
        this.variables.put(variableB, 1.0f);
        this.variables.put(variableC, scale);
        this.variables.put(variableD, -scale);
        return this;
    }

    /**
     * Always sets the constant, to the absolute value. Example: -3 gives constant 3 and a +1,
     * while 0 gives constant 0 and a -1.
     */
    public SolverRow addEquality(SolverVariable variableA, int value) {
        if (value < 0) {
            this.constant = (float) (value * -1);
            this.variables.put(variableA, 1.0f);
        } else {
            this.constant = (float) value;
            this.variables.put(variableA, -1.0f);
        }
        return this;
    }

    public boolean hasVariable(SolverVariable v) {
        return this.variables.contains(v);
    }

    /**
     * Passes avoid as the single variable to exclude, with no boolean mask.
     */
    public SolverVariable pickPivot(SolverVariable avoid) {
        return this.variables.getPivotCandidate(null, avoid);
    }

    /**
     * Example: with no key, constant 6 and v at -2, amount is 2, so the constant becomes 3 and
     * each remaining coefficient is halved. If v's coefficient is exactly -1, the division is
     * skipped.
     */
    public void pivot(SolverVariable v) {
        SolverVariable solverVariable = this.key;
        if (solverVariable != null) {
            this.variables.put(solverVariable, -1.0f);
            this.key = null;
        }
        float amount = this.variables.remove(v, true) * -1.0f;
        this.key = v;
        if (amount != 1.0f) {
            this.constant /= amount;
            this.variables.divideBy(amount);
        }
    }

    /**
     * Performs a full reset for reuse, including simpleDefinition, which clear keeps.
     */
    public void reset() {
        this.key = null;
        this.variables.clear();
        this.constant = 0.0f;
        this.simpleDefinition = false;
    }

    @Override
    public void addError(SolverVariable v) {
        // the weight grows with the variable's strength level
        float f = 1.0f;
        // Any d other than 2 to 5 leaves the weight at 1. Example: a d of 3 puts v in with
        // coefficient 1000000.
        int i = v.d;
        if (i != 1) {
            if (i == 2) {
                f = 1000.0f;
            } else if (i == 3) {
                f = 1000000.0f;
            } else if (i == 4) {
                f = 1.0E9f;
            } else if (i == 5) {
                f = 1.0E12f;
            }
        }
        this.variables.put(v, f);
    }

    /**
     * Returns true when findSubject finds no variable and the row is left unpivoted, and false
     * after pivoting onto the found subject. In either case, a row left with no terms is marked
     * simpleDefinition.
     */
    public boolean chooseSubject(LinearSystem system) {
        SolverVariable subject = this.variables.findSubject(system);
        boolean added;
        if (subject == null) {
            added = true;
        } else {
            pivot(subject);
            added = false;
        }
        if (this.variables.count == 0) {
            this.simpleDefinition = true;
        }
        return added;
    }

    /**
     * Copies every term of another SolverRow after clearing this row's key and terms; a row of any
     * other type leaves this row unchanged.
     */
    @Override
    public void initFromRow(LinearSystem.Row row) {
        if (row instanceof SolverRow) {
            SolverRow solverRow = (SolverRow) row;
            this.key = null;
            this.variables.clear();
            for (int i = 0; i < solverRow.variables.count; i++) {
                this.variables.add(solverRow.variables.getVariable(i), solverRow.variables.getValue(i), true);
            }
        }
    }

    /**
     * Returns true only with a key set, and then only if the key's g is UNRESTRICTED or the
     * constant is not negative.
     */
    public boolean isAvailable() {
        SolverVariable solverVariable = this.key;
        return solverVariable != null && (solverVariable.g == SolverVariable.Type.UNRESTRICTED || !(this.constant < 0.0f));
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        return this.variables.getPivotCandidate(avoid, null);
    }

    /**
     * A negative constant is flipped positive and the term list's invert is applied along with it;
     * a zero or positive constant leaves the row alone. Example: -4 becomes 4.
     */
    public void makePositive() {
        float f = this.constant;
        if (f < 0.0f) {
            this.constant = f * -1.0f;
            this.variables.invert();
        }
    }

    /**
     * Makes variable the key and writes the value as a float to both its field e and the constant.
     * Example: 12 sets both to 12.0.
     */
    public SolverRow setVariableAndConstant(SolverVariable variable, int constantValue) {
        this.key = variable;
        float value = (float) constantValue;
        variable.e = value;
        this.constant = value;
        this.simpleDefinition = true;
        return this;
    }

    /**
     * Example: w 0.3 gives a -1, b 0.7 and c 0.3, so the weights on b and c always sum to 1.
     */
    public SolverRow setWeightedEquality(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, float w) {
        this.variables.put(variableA, -1.0f);
        this.variables.put(variableB, 1.0f - w);
        this.variables.put(variableC, w);
        return this;
    }

    /**
     * Asks the system for two error variables under the same id, tagged ep and em, and adds them
     * at +1 and -1.
     */
    public SolverRow addErrorTerms(LinearSystem system, int errorId) {
        this.variables.put(system.createErrorVariable(errorId, "ep"), 1.0f);
        this.variables.put(system.createErrorVariable(errorId, "em"), -1.0f);
        return this;
    }
}
