/*
 * Holds one solver row as a sparse list of variable coefficients. Three parallel arrays store, for
 * each cell, a variable id, its coefficient and the index of the next cell. The cells are chained
 * from head, and addVariable and putVariable insert so that entries stay in ascending id order.
 * Adding an entry raises the variable's rowCount and registers the owner row with it as a client
 * equation; a removal lowers rowCount and drops that registration when updateClients is true.
 * Freed cells are marked with id -1 and reused, and the arrays double in size when no free cell is
 * found. updateFromRow combines the lookups with addVariable to substitute another row into this
 * one.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableRow {

    /**
     * Its indexedVariables array is read as SolverVariable[] indexed by variable id, which turns
     * stored ids back into variables.
     */
    public final Descriptor cache;
    /**
     * The row passed to addClientEquation and removeClientEquation on each variable that is added
     * or removed.
     */
    public final SolverRow owner;
    /**
     * Count of live entries; every walk stops after this many steps even if nextIndex has not yet
     * reached -1.
     */
    public int size;
    /**
     * Length the arrays are copied to when they grow; it starts at 8 and doubles each time.
     */
    public int capacity;
    /**
     * Variable id for each cell, or -1 for a cell freed by a removal.
     */
    public int[] variables;
    /**
     * Index of the following cell in the chain, or -1 at the end.
     */
    public int[] nextIndex;
    public float[] constants;
    /**
     * First cell of the chain, or -1 when the row is empty.
     */
    public int head;
    /**
     * While full is false, tail is the highest cell filled in sequence, so the next new cell is
     * tail + 1. Once full is set, tail is the most recently freed cell, which is offered first for
     * reuse.
     */
    public int tail;
    /**
     * Set when tail reaches the end of the arrays; after that, insertion reuses freed cells or
     * searches for one.
     */
    public boolean full;


    public LinkedVariableRow(SolverRow owner, Descriptor cache) {

        this.size = 0;
        this.capacity = 8;
        this.variables = new int[capacity];
        this.nextIndex = new int[capacity];
        this.constants = new float[capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.owner = owner;
        this.cache = cache;

    }

    /**
     * Adds value to the variable's coefficient, creating the entry if it is absent and dropping it
     * when the sum comes within 0.001 of zero. For example, with x at 2.0, adding -1.9995 gives
     * 0.0005, which is treated as 0, so x is unlinked, its rowCount falls and its cell is freed.
     * updateClients only controls the removeClientEquation call made on that drop.
     */
    public final void addVariable(SolverVariable variable, float value, boolean updateClients) {

        if (!(value > -0.001F && value < 0.001F)) { // do not bother with small value
            if (this.head == -1) { // a new start
                this.head = 0;
                this.constants[this.head] = value;
                this.variables[this.head] = variable.id;
                this.nextIndex[this.head] = -1;
                variable.rowCount++;
                variable.addClientEquation(this.owner);
                this.size++;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variables.length) {
                        this.full = true;
                        this.tail = this.variables.length - 1;
                    }
                }
            } else {

                // rearIndex ends as the last cell with a smaller id, so the new entry is linked
                // right after it and ascending id order is kept; if it stays -1, the new entry
                // becomes the head.
                int rearIndex = -1;
                int currentIndex = this.head;

                for (int n = 0; currentIndex != -1 && n < this.size; ++n) {

                    int scannedVariableIndex = this.variables[currentIndex];
                    int targetVariableIndex = variable.id;

                    if (scannedVariableIndex == targetVariableIndex) { // already added -> update existing
                        float[] constantRef = this.constants;
                        float summedConstant = constantRef[currentIndex] + value;
                        if (summedConstant > -0.001F && summedConstant < 0.001F) { // near-zero sum
                            summedConstant = 0.0F; // reset "summedConstant" to 0
                        }
                        constantRef[currentIndex] = summedConstant;
                        if (summedConstant == 0.0F) { // all vanished -> clean up

                            if (currentIndex == this.head) { // is head
                                this.head = this.nextIndex[currentIndex];
                            } else { // not head
                                int[] nextIndex = this.nextIndex;
                                nextIndex[rearIndex] = nextIndex[currentIndex];
                            }

                            if (updateClients) {
                                variable.removeClientEquation(this.owner);
                            }

                            // When the arrays are full, the freed cell becomes tail so the next
                            // insertion reuses it.
                            if (this.full) {
                                this.tail = currentIndex;
                            }

                            --variable.rowCount;
                            --this.size;
                            this.variables[currentIndex] = -1;

                        }
                        return;
                    }


                    if (scannedVariableIndex < targetVariableIndex) {
                        rearIndex = currentIndex;
                    }

                    currentIndex = this.nextIndex[currentIndex];

                }

                // Picks a cell for the new entry: normally the one after tail. When full, it takes
                // the tail cell if that cell is free; otherwise it takes the array length, which
                // forces the search below.
                int targetCellIndex = this.tail + 1;
                if (this.full) {
                    int[] table = this.variables;
                    if (table[this.tail] != -1) {
                        targetCellIndex = this.variables.length;
                    } else {
                        targetCellIndex = this.tail;
                    }
                }


                int[] variablesRef = this.variables;
                // Scans from cell 0 for a -1 cell when the chosen cell is past the end but fewer
                // than length entries are live.
                if (targetCellIndex >= variablesRef.length && this.size < variablesRef.length) {

                    for (targetCellIndex = 0; targetCellIndex < this.variables.length; ++targetCellIndex) {
                        if (this.variables[targetCellIndex] == -1) {
                            break;
                        }
                    }

                }

                // With no free cell, the arrays double and the new entry goes in the first new
                // cell. For example, with capacity 8 and all 8 cells live, the target becomes 8,
                // capacity becomes 16, and tail is set to 7 so the increment below leaves it at 8.
                if (targetCellIndex >= this.variables.length) {
                    targetCellIndex = this.variables.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = targetCellIndex - 1;
                    this.constants = Arrays.copyOf(this.constants, this.capacity);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
                }

                this.variables[targetCellIndex] = variable.id;
                this.constants[targetCellIndex] = value;
                if (rearIndex != -1) {
                    this.nextIndex[targetCellIndex] = this.nextIndex[rearIndex];
                    this.nextIndex[rearIndex] = targetCellIndex;
                } else {
                    this.nextIndex[targetCellIndex] = this.head;
                    this.head = targetCellIndex;
                }

                ++variable.rowCount;
                variable.addClientEquation(this.owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // A cell found by the scan after tail had already reached the end pushes tail past
                // the array; this is where full is switched on and tail is clamped to the last
                // cell.
                if (this.tail >= this.variables.length) {

                    this.full = true;
                    this.tail = this.variables.length - 1;

                }
            }
        }
    }

    /**
     * Unregisters the owner from every listed variable found through the id table, then empties
     * the chain by resetting head, tail, size and full. Each variable's rowCount is left as it is,
     * and array cells keep their old contents until later inserts overwrite them, starting from
     * cell 0.
     */
    public final void clear() {

        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {

            SolverVariable variable = ((SolverVariable[]) this.cache.indexedVariables)[this.variables[currentIndex]];

            // Ids that have no variable in the table are skipped.
            if (variable != null) {
                variable.removeClientEquation(this.owner);
            }

            currentIndex = this.nextIndex[currentIndex];

        }

        this.full = false;
        this.size = 0;
        this.tail = -1;
        this.head = -1;
    }

    public final boolean contains(SolverVariable variable) {

        int currentIndex = this.head;
        if (currentIndex == -1) return false;

        for (int index = 0; currentIndex != -1 && index < this.size; ++index) {
            if (this.variables[currentIndex] == variable.id) {
                return true;
            }
            currentIndex = this.nextIndex[currentIndex];
        }

        return false;
    }

    /**
     * Divides every coefficient in place; under Java float rules a zero divisor gives infinities
     * or NaN rather than an exception.
     */
    public final void divideAll(float divisor) {

        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {
            constants[currentIndex] /= divisor;
            currentIndex = this.nextIndex[currentIndex];
        }

    }

    /**
     * Linear walk by id; an absent variable reads as 0, the same as a zero coefficient.
     */
    public final float getVariableValue(SolverVariable variable) {

        int currentIndex = this.head;

        for (int index = 0; currentIndex != -1 && index < this.size; ++index) {

            if (this.variables[currentIndex] == variable.id) {
                return this.constants[currentIndex];
            }

            currentIndex = this.nextIndex[currentIndex];

        }

        return 0.0F;

    }

    public final int size() {
        return this.size;
    }


    /**
     * index counts positions along the chain, not array cells, so index 0 is the head entry; an
     * index at or past size returns null.
     */
    public final SolverVariable getVariable(int index) {

        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {
            if (n == index) {
                return ((SolverVariable[]) this.cache.indexedVariables)[this.variables[currentIndex]];
            }

            currentIndex = this.nextIndex[currentIndex];
        }

        return null;

    }

    /**
     * Uses the same positional walk as getVariable and returns 0 for an index out of range.
     */
    public final float getValue(int index) {

        int currentIndex = this.head;
        int n = 0;

        while (currentIndex != -1) {

            if (n >= this.size) {
                break;
            }

            if (n == index) {
                return this.constants[currentIndex];
            }

            currentIndex = this.nextIndex[currentIndex];
            ++n;

        }

        return 0.0F;

    }

    /**
     * Negates each coefficient, so 2x - 3y becomes -2x + 3y.
     */
    public final void invert() {

        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {
            this.constants[currentIndex] = this.constants[currentIndex] * -1.0F;
            currentIndex = this.nextIndex[currentIndex];
        }

    }

    /**
     * Sets the coefficient instead of adding to it. Only an exact 0 removes the entry, so a small
     * value such as 0.0005 is stored here, whereas addVariable would ignore it. Cell choice and
     * linking below work as in addVariable.
     */
    public final void putVariable(SolverVariable variable, float value) {

        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else {

            if (this.head == -1) {

                this.head = 0;
                this.constants[this.head] = value;
                this.variables[this.head] = variable.id;
                this.nextIndex[this.head] = -1;
                ++variable.rowCount;
                variable.addClientEquation(this.owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variables.length) {
                        this.full = true;
                        this.tail = this.variables.length - 1;
                    }
                }

            } else {

                int rearIndex = -1;
                int currentIndex = this.head;

                for (int n = 0; currentIndex != -1 && n < this.size; ++n) {

                    // An existing entry is overwritten in place, with no change to rowCount or
                    // client registration.
                    if (this.variables[currentIndex] == variable.id) {
                        this.constants[currentIndex] = value;
                        return;
                    }

                    if (this.variables[currentIndex] < variable.id) {
                        rearIndex = currentIndex;
                    }

                    currentIndex = this.nextIndex[currentIndex];

                }

                int targetCellIndex = this.tail + 1;
                if (this.full) {
                    int[] table = this.variables;
                    if (table[this.tail] != -1) {
                        targetCellIndex = this.variables.length;
                    } else {
                        targetCellIndex = this.tail;
                    }
                }

                int[] variablesRef = this.variables;
                if (targetCellIndex >= variablesRef.length && this.size < variablesRef.length) {

                    for (targetCellIndex = 0; targetCellIndex < this.variables.length; ++targetCellIndex) {

                        if (this.variables[targetCellIndex] == -1) {
                            break;
                        }

                    }

                }

                if (targetCellIndex >= this.variables.length) {

                    targetCellIndex = this.variables.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = targetCellIndex - 1;
                    this.constants = Arrays.copyOf(this.constants, this.capacity);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);

                }

                this.variables[targetCellIndex] = variable.id;
                this.constants[targetCellIndex] = value;
                if (rearIndex != -1) {
                    this.nextIndex[targetCellIndex] = this.nextIndex[rearIndex];
                    this.nextIndex[rearIndex] = targetCellIndex;

                } else {
                    this.nextIndex[targetCellIndex] = this.head;
                    this.head = targetCellIndex;
                }

                ++variable.rowCount;
                variable.addClientEquation(this.owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                variablesRef = this.variables;
                // Unlike addVariable, this also sets full once every cell holds a live entry.
                if (this.size >= variablesRef.length) {
                    this.full = true;
                }

                if (this.tail >= variablesRef.length) {

                    this.full = true;
                    this.tail = this.variables.length - 1;

                }
            }
        }
    }

    /**
     * Unlinks the entry for variable and returns its coefficient, or 0 when the variable is
     * absent. The cell is marked -1, but its coefficient stays until the cell is reused. Here
     * rearIndex follows every step, so it is always the true predecessor.
     */
    public final float removeVariable(SolverVariable variable, boolean updateClients) {

        int rearIndex = -1;
        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {

            if (this.variables[currentIndex] == variable.id) {

                if (currentIndex == this.head) {
                    this.head = this.nextIndex[currentIndex];

                } else {
                    this.nextIndex[rearIndex] = this.nextIndex[currentIndex];
                }

                if (updateClients) {
                    variable.removeClientEquation(this.owner);
                }

                --variable.rowCount;
                --this.size;
                this.variables[currentIndex] = -1;
                if (this.full) {
                    this.tail = currentIndex;
                }

                return this.constants[currentIndex];

            }

            rearIndex = currentIndex;
            currentIndex = this.nextIndex[currentIndex];

        }

        return 0.0F;

    }


    /**
     * Substitutes other's definition for its variable. It reads this row's coefficient k of
     * other.variable, removes that entry, then adds k times each of other's entries. For example,
     * with this = 2x + 3y and other for x = {y: 1, z: 4}: k = 2, x is removed, y becomes 3 + 2 = 5
     * and z becomes 8. Returns k; when the variable is absent, k is 0, and every add is then 0,
     * which addVariable ignores.
     */
    public final float updateFromRow(SolverRow other, boolean updateClients) {

        float factor = this.getVariableValue(other.variable);
        this.removeVariable(other.variable, updateClients);
        LinkedVariableRow otherRow = other.rowData;
        int count = otherRow.size();

        for (int i = 0; i < count; ++i) {

            SolverVariable rowVariable = otherRow.getVariable(i);
            float rowValue = otherRow.getVariableValue(rowVariable);
            this.addVariable(rowVariable, rowValue * factor, updateClients);

        }

        return factor;

    }

    /**
     * Walks the chain and, for each entry, appends a " -> " separator, the coefficient, " : " and
     * the variable looked up by its id.
     */
    @Override
    public final String toString() {

        String result = "";
        int currentIndex = this.head;

        for (int n = 0; currentIndex != -1 && n < this.size; ++n) {
            String entry = Texts.concat(result, " -> ") + this.constants[currentIndex] + " : ";
            result = entry + ((SolverVariable[]) this.cache.indexedVariables)[this.variables[currentIndex]];
            currentIndex = this.nextIndex[currentIndex];
        }

        return result;
    }


}
