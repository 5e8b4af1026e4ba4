/*
 * Holds thirty text styles: fifteen base roles, display, headline, title, body and label each in
 * large, medium and small, plus an emphasized twin of each. The constructor takes the base styles
 * from TypographyDefaults and sets every emphasized field to the same object as its base, so both
 * sets start out identical. equals, hashCode and toString each walk all thirty fields in one fixed
 * order, base roles first and then their twins; a new field has to be added to all three and to
 * the constructor.
 */
package unnamed;

public final class Typography {
   /**
    * Fields are declared alphabetically, while the constructor, equals, hashCode and toString use
    * the order display, headline, title, body, label, large before small.
    */
   public final TextStyle bodyLarge;
   /**
    * After construction each emphasized field holds the very same TextStyle reference as its base
    * field, not a copy; all fields are final, so that pairing never changes.
    */
   public final TextStyle bodyLargeEmphasized;
   public final TextStyle bodyMedium;
   public final TextStyle bodyMediumEmphasized;
   public final TextStyle bodySmall;
   public final TextStyle bodySmallEmphasized;
   public final TextStyle displayLarge;
   public final TextStyle displayLargeEmphasized;
   public final TextStyle displayMedium;
   public final TextStyle displayMediumEmphasized;
   public final TextStyle displaySmall;
   public final TextStyle displaySmallEmphasized;
   public final TextStyle headlineLarge;
   public final TextStyle headlineLargeEmphasized;
   public final TextStyle headlineMedium;
   public final TextStyle headlineMediumEmphasized;
   public final TextStyle headlineSmall;
   public final TextStyle headlineSmallEmphasized;
   public final TextStyle labelLarge;
   public final TextStyle labelLargeEmphasized;
   public final TextStyle labelMedium;
   public final TextStyle labelMediumEmphasized;
   public final TextStyle labelSmall;
   public final TextStyle labelSmallEmphasized;
   public final TextStyle titleLarge;
   public final TextStyle titleLargeEmphasized;
   public final TextStyle titleMedium;
   public final TextStyle titleMediumEmphasized;
   public final TextStyle titleSmall;
   public final TextStyle titleSmallEmphasized;

   /**
    * Takes no arguments, so every instance is built from the same TypographyDefaults values and
    * holds the same style references as any other instance.
    */
   public Typography() {
      super();
      // Base styles are assigned first because the emphasized assignments below copy them back out
      // of this object.
      this.displayLarge = TypographyDefaults.displayLarge;
      this.displayMedium = TypographyDefaults.displayMedium;
      this.displaySmall = TypographyDefaults.displaySmall;
      this.headlineLarge = TypographyDefaults.headlineLarge;
      this.headlineMedium = TypographyDefaults.headlineMedium;
      this.headlineSmall = TypographyDefaults.headlineSmall;
      this.titleLarge = TypographyDefaults.titleLarge;
      this.titleMedium = TypographyDefaults.titleMedium;
      this.titleSmall = TypographyDefaults.titleSmall;
      this.bodyLarge = TypographyDefaults.bodyLarge;
      this.bodyMedium = TypographyDefaults.bodyMedium;
      this.bodySmall = TypographyDefaults.bodySmall;
      this.labelLarge = TypographyDefaults.labelLarge;
      this.labelMedium = TypographyDefaults.labelMedium;
      this.labelSmall = TypographyDefaults.labelSmall;
      // Example: displayLargeEmphasized == displayLarge holds by reference after this line, and
      // likewise for the other fourteen pairs.
      this.displayLargeEmphasized = this.displayLarge;
      this.displayMediumEmphasized = this.displayMedium;
      this.displaySmallEmphasized = this.displaySmall;
      this.headlineLargeEmphasized = this.headlineLarge;
      this.headlineMediumEmphasized = this.headlineMedium;
      this.headlineSmallEmphasized = this.headlineSmall;
      this.titleLargeEmphasized = this.titleLarge;
      this.titleMediumEmphasized = this.titleMedium;
      this.titleSmallEmphasized = this.titleSmall;
      this.bodyLargeEmphasized = this.bodyLarge;
      this.bodyMediumEmphasized = this.bodyMedium;
      this.bodySmallEmphasized = this.bodySmall;
      this.labelLargeEmphasized = this.labelLarge;
      this.labelMediumEmphasized = this.labelMedium;
      this.labelSmallEmphasized = this.labelSmall;
   }

   @Override
   public boolean equals(Object other) {
      // Same reference is equal at once; otherwise a null or non-Typography argument fails
      // instanceof and is unequal, so the cast below only sees Typography objects.
      if (this == other) {
         return true;
      } else if (!(other instanceof Typography)) {
         return false;
      } else {
         Typography typography = (Typography) other;
         // Compares fields through CoroutineUtils.areEqual in the constructor's order and returns
         // false at the first mismatch, so later fields are not examined once one differs.
         if (!CoroutineUtils.areEqual(this.displayLarge, typography.displayLarge)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.displayMedium, typography.displayMedium)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.displaySmall, typography.displaySmall)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineLarge, typography.headlineLarge)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineMedium, typography.headlineMedium)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineSmall, typography.headlineSmall)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleLarge, typography.titleLarge)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleMedium, typography.titleMedium)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleSmall, typography.titleSmall)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodyLarge, typography.bodyLarge)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodyMedium, typography.bodyMedium)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodySmall, typography.bodySmall)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.labelLarge, typography.labelLarge)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.labelMedium, typography.labelMedium)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.labelSmall, typography.labelSmall)) {
            // The emphasized twins are compared after all fifteen base styles; for two objects
            // built by this constructor these repeat comparisons of the same references already
            // passed above.
            return false;
         } else if (!CoroutineUtils.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized)) {
            return false;
         } else {
            // The final field's comparison decides the result once every earlier field has
            // matched.
            return CoroutineUtils.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized);
         }
      }
   }

   @Override
   public int hashCode() {
      // Seeds the hash with displayLarge's hashCode times 31, then passes each following field,
      // the running value and the multiplier 31 to Hashing.combine, in the order equals uses.
      int hash = this.displayLarge.hashCode() * 31;
      hash = Hashing.combine(this.displayMedium, hash, 31);
      hash = Hashing.combine(this.displaySmall, hash, 31);
      hash = Hashing.combine(this.headlineLarge, hash, 31);
      hash = Hashing.combine(this.headlineMedium, hash, 31);
      hash = Hashing.combine(this.headlineSmall, hash, 31);
      hash = Hashing.combine(this.titleLarge, hash, 31);
      hash = Hashing.combine(this.titleMedium, hash, 31);
      hash = Hashing.combine(this.titleSmall, hash, 31);
      hash = Hashing.combine(this.bodyLarge, hash, 31);
      hash = Hashing.combine(this.bodyMedium, hash, 31);
      hash = Hashing.combine(this.bodySmall, hash, 31);
      hash = Hashing.combine(this.labelLarge, hash, 31);
      hash = Hashing.combine(this.labelMedium, hash, 31);
      hash = Hashing.combine(this.labelSmall, hash, 31);
      // The fifteen emphasized fields are folded in after all base styles, matching the order in
      // equals and toString.
      hash = Hashing.combine(this.displayLargeEmphasized, hash, 31);
      hash = Hashing.combine(this.displayMediumEmphasized, hash, 31);
      hash = Hashing.combine(this.displaySmallEmphasized, hash, 31);
      hash = Hashing.combine(this.headlineLargeEmphasized, hash, 31);
      hash = Hashing.combine(this.headlineMediumEmphasized, hash, 31);
      hash = Hashing.combine(this.headlineSmallEmphasized, hash, 31);
      hash = Hashing.combine(this.titleLargeEmphasized, hash, 31);
      hash = Hashing.combine(this.titleMediumEmphasized, hash, 31);
      hash = Hashing.combine(this.titleSmallEmphasized, hash, 31);
      hash = Hashing.combine(this.bodyLargeEmphasized, hash, 31);
      hash = Hashing.combine(this.bodyMediumEmphasized, hash, 31);
      hash = Hashing.combine(this.bodySmallEmphasized, hash, 31);
      hash = Hashing.combine(this.labelLargeEmphasized, hash, 31);
      hash = Hashing.combine(this.labelMediumEmphasized, hash, 31);
      // The last field's hash is added to the running value with no further multiplication,
      // finishing the combination.
      return this.labelSmallEmphasized.hashCode() + hash;
   }

   @Override
   public String toString() {
      // Builds Typography(name=value, ...) with all thirty fields in the order equals uses; string
      // concatenation prints each style through its own toString and a null as null.
      return (
            (
                     (
                              "Typography(displayLarge="
                                 + this.displayLarge
                                 + ", displayMedium="
                                 + this.displayMedium
                                 + ", displaySmall="
                                 + this.displaySmall
                                 + ", headlineLarge="
                                 + this.headlineLarge
                                 + ", headlineMedium="
                                 + this.headlineMedium
                                 + ", headlineSmall="
                                 + this.headlineSmall
                                 + ", titleLarge="
                                 + this.titleLarge
                                 + ", titleMedium="
                                 + this.titleMedium
                                 + ", titleSmall="
                                 + this.titleSmall
                                 + ", bodyLarge="
                                 + this.bodyLarge
                                 + ", bodyMedium="
                                 + this.bodyMedium
                                 + ", bodySmall="
                                 + this.bodySmall
                                 + ", labelLarge="
                                 + this.labelLarge
                                 + ", labelMedium="
                                 + this.labelMedium
                                 + ", labelSmall="
                                 + this.labelSmall
                                 + ", displayLargeEmphasized="
                                 + this.displayLargeEmphasized
                                 + ", displayMediumEmphasized="
                                 + this.displayMediumEmphasized
                                 + ", displaySmallEmphasized="
                                 + this.displaySmallEmphasized
                                 + ", headlineLargeEmphasized="
                                 + this.headlineLargeEmphasized
                                 + ", headlineMediumEmphasized="
                                 + this.headlineMediumEmphasized
                                 + ", headlineSmallEmphasized="
                                 + this.headlineSmallEmphasized
                                 + ", titleLargeEmphasized="
                                 + this.titleLargeEmphasized
                                 + ", titleMediumEmphasized="
                                 + this.titleMediumEmphasized
                                 + ", titleSmallEmphasized="
                                 + this.titleSmallEmphasized
                                 + ", bodyLargeEmphasized="
                                 + this.bodyLargeEmphasized
                                 + ", bodyMediumEmphasized="
                                 + this.bodyMediumEmphasized
                                 + ", bodySmallEmphasized="
                                 + this.bodySmallEmphasized
                                 + ", labelLargeEmphasized="
                                 + this.labelLargeEmphasized
                                 + ", labelMediumEmphasized="
                                 + this.labelMediumEmphasized
                           )
                        + ", labelSmallEmphasized="
                  )
               + this.labelSmallEmphasized
         )
         + ")";
   }
}
