/*
 * Represents one row of a linear constraint system, read as variable = constant + sum of
 * coefficient times variable, with the terms kept in a LinkedVariableRow. The create methods fill
 * a fresh row from an inequality, pivot makes another term the row's variable by solving for it,
 * and the update methods substitute a constant variable or another row's definition into this one.
 * When substitution leaves no terms, both the row and its ConstraintSystem are flagged as holding
 * a simple definition.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow {
    /**
     * True once the terms are empty, so the defined variable equals the constant alone.
     */
    public boolean isSimpleDefinition = false;
    public final LinkedVariableRow rowData;
    /**
     * The variable this row defines; null until pivot assigns one.
     */
    public SolverVariable variable;
    public final ArrayList updatedVariables;
    public float constant;

    public SolverRow(Descriptor configurableInfo) {
        this.updatedVariables = new ArrayList();
        this.variable = null;
        this.constant = 0.0f;
        this.rowData = new LinkedVariableRow(this, configurableInfo);
    }

    /**
     * Adds two error variables created from the same offset, with opposite coefficients +1 and -1.
     */
    public final void addSlackError(ConstraintSystem system, int offset) {
        this.rowData.putVariable(system.createErrorVariable(offset), 1.0f);
        this.rowData.putVariable(system.createErrorVariable(offset), -1.0f);
    }

    /**
     * A negative value flips every sign and stores its magnitude as constant; zero leaves constant
     * as it was. For value -5 the row gets constant 5 and terms +variable, -slack, -error instead
     * of -variable, +slack, +error.
     */
    public final void createRowGreaterThan(SolverVariable variable, SolverVariable slackVariable, SolverVariable errorVariableA, int value) {
        boolean bValue = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                bValue = true;
            }
            this.constant = value;
        }
        if (!bValue) {
            this.rowData.putVariable(variable, -1.0f);
            this.rowData.putVariable(slackVariable, 1.0f);
            this.rowData.putVariable(errorVariableA, 1.0f);
        } else {
            this.rowData.putVariable(variable, 1.0f);
            this.rowData.putVariable(slackVariable, -1.0f);
            this.rowData.putVariable(errorVariableA, -1.0f);
        }
    }

    /**
     * Same shape as createRowGreaterThan except that the error term's sign is reversed: -1 for a
     * non-negative value, +1 for a negative one.
     */
    public final void createRowLowerThan(SolverVariable variable, SolverVariable slackVariable, SolverVariable errorVariableB, int value) {
        boolean bValue = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                bValue = true;
            }
            this.constant = value;
        }
        if (!bValue) {
            this.rowData.putVariable(variable, -1.0f);
            this.rowData.putVariable(slackVariable, 1.0f);
            this.rowData.putVariable(errorVariableB, -1.0f);
        } else {
            this.rowData.putVariable(variable, 1.0f);
            this.rowData.putVariable(slackVariable, -1.0f);
            this.rowData.putVariable(errorVariableB, 1.0f);
        }
    }

    public SolverVariable pickPivot(boolean[] mPivotFences) {
        return getPivotCandidate(mPivotFences, null);
    }

    /**
     * Empty means no defined variable, a zero constant and no terms.
     */
    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.rowData.size() == 0;
    }

    // Picks the slack or error variable with the most negative coefficient.
    public final SolverVariable getPivotCandidate(boolean[] mPivotFences, SolverVariable pivotCandidate) {
        // Only strictly negative coefficients on variables of priority 3 or 4 count, skipping
        // fenced ids and pivotCandidate, and ties keep the first. For -2 on a priority 3 variable
        // and -5 on a priority 1 variable, the first is chosen; the result is null if none
        // qualify.
        SolverVariable solverVariable = null;
        int variables = this.rowData.size();
        float value = 0.0f;
        for (int j = 0; j < variables; j++) {
            float currentValue = this.rowData.getValue(j);
            if (currentValue < 0.0f) {
                SolverVariable variableI = this.rowData.getVariable(j);
                if ((mPivotFences == null || !mPivotFences[variableI.id]) && variableI != pivotCandidate) {
                    int type = variableI.priority;
                    if (type == 3 || type == 4) {
                        if (currentValue < value) {
                            value = currentValue;
                            solverVariable = variableI;
                        }
                    }
                }
            }
        }
        return solverVariable;
    }

    /**
     * For row x = 4 + 2y, pivot(y) moves x into the terms as -x, removes y so amount is -2, and
     * divides everything by it, giving y = -2 + 0.5x. The old variable's index is reset to -1
     * because it no longer defines this row, and division is skipped when amount is exactly 1.
     */
    public final void pivot(SolverVariable v) {
        if (this.variable != null) {
            this.rowData.putVariable(this.variable, -1.0f);
            this.variable.index = -1;
            this.variable = null;
        }
        float amount = this.rowData.removeVariable(v, true) * (-1.0f);
        this.variable = v;
        if (amount == 1.0f) {
            return;
        }
        this.constant /= amount;
        this.rowData.divideAll(amount);
    }

    /**
     * Only a constant variable is folded in: its constant times its coefficient is added to the
     * row constant, so coefficient 3 and value 2 add 6; with removeFromDefinition the variable
     * also drops this row as a client.
     */
    public final void updateFromVariable(ConstraintSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (variable != null && variable.isConstant) {
            float value = this.rowData.getVariableValue(variable);
            this.constant += variable.constant * value;
            this.rowData.removeVariable(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.removeClientEquation(this);
            }
            if (this.rowData.size() == 0) {
                this.isSimpleDefinition = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Replaces row.variable inside this row with row's definition, scaling row's constant by the
     * coefficient that rowData.updateFromRow returns; unlike updateFromVariable, the
     * simple-definition flag here also needs a defined variable.
     */
    public void updateFromRow(ConstraintSystem system, SolverRow row, boolean removeFromDefinition) {
        float value = this.rowData.updateFromRow(row, removeFromDefinition);
        this.constant += row.constant * value;
        if (removeFromDefinition) {
            row.variable.removeClientEquation(this);
        }
        if (this.variable != null && this.rowData.size() == 0) {
            this.isSimpleDefinition = true;
            system.hasSimpleDefinition = true;
        }
    }

    @Override
    public String toString() {
        String actualString = "";
        actualString = this.variable == null ? actualString + "0" : actualString + this.variable;
        String r = actualString + " = ";
        boolean addedVariable = false;
        if (this.constant != 0.0f) {
            r = r + this.constant;
            addedVariable = true;
        }
        int variables = this.rowData.size();
        for (int i = 0; i < variables; i++) {
            SolverVariable variableI = this.rowData.getVariable(i);
            if (variableI == null) {
            } else {
                float amount = this.rowData.getValue(i);
                if (amount == 0.0f) {
                } else {
                    String name = variableI.toString();
                    if (!addedVariable) {
                        if (amount < 0.0f) {
                            r = r + "- ";
                            amount *= -1.0f;
                        }
                    } else if (amount > 0.0f) {
                        r = r + " + ";
                    } else {
                        r = r + " - ";
                        amount *= -1.0f;
                    }
                    if (amount == 1.0f) {
                        r = r + name;
                    } else {
                        r = r + amount + " " + name;
                    }
                    addedVariable = true;
                }
            }
        }
        if (!addedVariable) {
            return r + "0.0";
        }
        return r;
    }
}
