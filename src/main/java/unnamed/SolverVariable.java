/*
 * Holds one variable of a linear equation solver: its id, its current row index, its constant
 * value once solved, and the SolverRow objects that reference it. Rows register through
 * addClientEquation and leave through removeClientEquation. When the variable becomes a constant
 * (updateReferences) or is defined by a row (updateFromRow), each registered row is asked to
 * update itself and the list is emptied. reset returns an instance to a reusable state, and
 * ordering is by id.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
   /**
    * Only the first clientEquationCount slots hold registered rows.
    */
   public SolverRow[] clientEquations;
   public int clientEquationCount = 0;
   public float constant;
   public final float[] duals;
   public boolean inGoal;
   public int index = -1;
   public int rowCount = 0;
   public final float[] strengthVector;
   public int usageCount = 0;
   public int id = -1;
   public boolean isConstant = false;
   public int priority;

   public SolverVariable(final int priority) {
      this.priority = priority;
      this.strengthVector = new float[9];
      this.duals = new float[9];
      this.clientEquations = new SolverRow[16];
   }

   /**
    * Appends row unless the same object is already registered, doubling the array when it is full:
    * the 17th distinct row grows it from 16 to 32 slots.
    */
   public final void addClientEquation(final SolverRow row) {
      int i = 0;

      while(true) {
         final int count = this.clientEquationCount;
         if (i >= count) {
            final SolverRow[] equations = this.clientEquations;
            if (count >= equations.length) {
               this.clientEquations = Arrays.copyOf(equations, equations.length * 2);
            }

            final SolverRow[] grown = this.clientEquations;
            i = this.clientEquationCount;
            grown[i] = row;
            this.clientEquationCount = i + 1;
            return;
         }

         if (this.clientEquations[i] == row) {
            break;
         }

         ++i;
      }

   }

   /**
    * Removes row by identity, shifting later entries left; a row that is not registered leaves
    * everything unchanged. Example: with rows A, B, C, removing A copies B and C down, giving B, C
    * and a count of 2.
    */
   public final void removeClientEquation(final SolverRow row) {
      final int count = this.clientEquationCount;
      int i = 0;

      while(i < count) {
         if (this.clientEquations[i] == row) {
            int j = i;

            // shift the remaining entries down by one
            while(true) {
               i = count - 1;
               if (j >= i) {
                  break;
               }

               final SolverRow[] equations = this.clientEquations;
               ++j;
               equations[j - 1] = equations[j];
            }

            // After the shift, i equals the old count minus one, which is the new count.
            this.clientEquationCount = i;
            return;
         }

         ++i;
      }

   }

   /**
    * Clears the registered rows, nulling the used slots so they hold no references. Also resets
    * id, index, constant and duals, and sets priority to 5.
    */
   public final void reset() {
      this.priority = 5;
      this.usageCount = 0;
      this.id = -1;
      this.index = -1;
      this.constant = 0.0F;
      this.isConstant = false;
      final int count = this.clientEquationCount;

      for(int i = 0; i < count; ++i) {
         this.clientEquations[i] = null;
      }

      this.clientEquationCount = 0;
      this.rowCount = 0;
      this.inGoal = false;
      Arrays.fill(this.duals, 0.0F);
   }

   @Override
   public final int compareTo(final Object other) {
      final SolverVariable variable = (SolverVariable) other;
      // Subtracting ids orders variables by ascending id.
      return this.id - variable.id;
   }

   @Override
   public final String toString() {
      return (new StringBuilder()).append(this.id).toString();
   }

   /**
    * Fixes the variable to value and drops its row index. Each registered row then substitutes it,
    * and the list is emptied.
    */
   public final void updateReferences(final EquationSystem system, final float value) {
      this.constant = value;
      this.isConstant = true;
      final int count = this.clientEquationCount;
      this.index = -1;

      for(int i = 0; i < count; ++i) {
         this.clientEquations[i].updateFromVariable(system, this, false);
      }

      this.clientEquationCount = 0;
   }

   /**
    * Each registered row substitutes row for this variable, after which the list is cleared.
    */
   public final void updateFromRow(final EquationSystem system, final SolverRow row) {
      final int count = this.clientEquationCount;

      for(int i = 0; i < count; ++i) {
         this.clientEquations[i].updateFromRow(system, row, false);
      }

      this.clientEquationCount = 0;
   }
}
