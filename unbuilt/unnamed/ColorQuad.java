/*
 * Immutable group of four packed long color values. copy replaces only the arguments that are not
 * 16, equals compares all four through ColorComparisons.equalsColor, and hashCode folds all four
 * longs together.
 */
package unnamed;

public final class ColorQuad {
   public final long topStart;
   public final long topEnd;
   public final long bottomStart;
   public final long bottomEnd;

   public ColorQuad(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      this.topStart = topStart;
      this.topEnd = topEnd;
      this.bottomStart = bottomStart;
      this.bottomEnd = bottomEnd;
   }

   /**
    * Any argument equal to 16 keeps this instance's value, so copy(16, x, 16, 16) changes only
    * topEnd; this method can never set a field to 16.
    */
   public final ColorQuad copy(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      if (topStart == 16L) {
         topStart = this.topStart;
      }

      if (topEnd == 16L) {
         topEnd = this.topEnd;
      }

      if (bottomStart == 16L) {
         bottomStart = this.bottomStart;
      }

      if (bottomEnd == 16L) {
         bottomEnd = this.bottomEnd;
      }

      return new ColorQuad(topStart, topEnd, bottomStart, bottomEnd);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ColorQuad) {
            ColorQuad quad = (ColorQuad)other;
            long otherTopStart = quad.topStart;
            int init = Color.INIT_FLAG;
            if (ColorComparisons.equalsColor(this.topStart, otherTopStart) && ColorComparisons.equalsColor(this.topEnd, quad.topEnd) && ColorComparisons.equalsColor(this.bottomStart, quad.bottomStart) && ColorComparisons.equalsColor(this.bottomEnd, quad.bottomEnd)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int init = Color.INIT_FLAG;
      // Hash chain: start from hash(topStart) * 31, mix in topEnd and then bottomStart with
      // multiplier 31, and finally add hash(bottomEnd).
      int partial = HashMixer.mix(HashMixer.mix(Long.hashCode(this.topStart) * 31, 31, this.topEnd), 31, this.bottomStart);
      return Long.hashCode(this.bottomEnd) + partial;
   }
}
