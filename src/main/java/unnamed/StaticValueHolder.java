/*
 * Holds one fixed value that getValue returns unchanged; equality and hashing both follow that
 * value.
 */
package unnamed;

public final class StaticValueHolder implements ValueSource {
   public final Object value;

   public StaticValueHolder(final Object value) {
      this.value = value;
   }

   /**
    * Two holders are equal when Checks.areEqual accepts their values, so distinct holders of equal
    * values compare equal.
    */
   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StaticValueHolder)) {
         return false;
      } else {
         final StaticValueHolder holder = (StaticValueHolder)other;
         return Checks.areEqual(this.value, holder.value);
      }
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   /**
    * A null value hashes to 0; otherwise the value's own hash is used, consistent with equals.
    */
   @Override
   public final int hashCode() {
      final Object current = this.value;
      int hash;
      if (current == null) {
         hash = 0;
      } else {
         hash = current.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "StaticValueHolder(value=" + this.value + ")";
   }
}
