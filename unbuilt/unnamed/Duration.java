/*
 * Static helpers for durations packed into a long: the low bit is the unit and the remaining bits
 * hold the signed amount. Sums stay in nanoseconds while they fit and otherwise fall back to
 * milliseconds through DurationMath.fromMillis. The two infinite constants sit at the millisecond
 * extremes. appendFraction builds the text form of a whole part with a fraction.
 */
package unnamed;

// Raw values keep the unit in the lowest bit: 0 for nanoseconds, 1 for milliseconds.
public abstract class Duration implements Comparable {
   public static final TaggedCompanion Companion = new TaggedCompanion((byte) 15);
   public static final long INFINITE = DurationMath.fromMillis(4611686018427387903L);
   public static final long NEG_INFINITE = DurationMath.fromMillis(-4611686018427387903L);

   /**
    * Adds the whole milliseconds in nanos to millis first. Example: millis 2 and nanos 3,500,000
    * give 5 ms, which is stored in nanoseconds with the leftover 500,000 as (5,500,000 << 1) =
    * 11,000,000. A total too large for nanoseconds is stored in milliseconds and the leftover is
    * dropped.
    */
   public static final long addMillisNanos(long millis, long nanos) {
      long nanosAsMillis = nanos / 1000000L;
      long totalMillis = DurationMath.addMillis(millis, nanosAsMillis);
      // This window keeps the nanosecond count within about ±2^62, so it survives the one-bit
      // shift.
      if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
         int mode = DurationSupport.DEFAULT_MODE;
         return totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
      }
      return DurationMath.fromMillis(totalMillis);
   }

   /**
    * Appends wholePart and, if fraction is nonzero, a dot and the fraction left-padded with zeros
    * to width, with trailing zeros removed. The unit goes last unless width is negative. Example:
    * fraction 50 with width 3 becomes 050 and prints as 05. With fullGroups it stays 050, because
    * the kept length is rounded up to a multiple of three. Any result with three or more
    * significant digits is rounded the same way, so 1200 with width 6 keeps 001200.
    */
   public static final void appendFraction(StringBuilder builder, int wholePart, int fraction, int width, String unit, boolean fullGroups) {
      builder.append(wholePart);
      if (fraction != 0) {
         builder.append('.');
         String fractionText = String.valueOf(fraction);
         if (width < 0) {
            ErrorReporter.fail(StringConcat.surround(width, "Desired length ", " is less than zero."));
            return;
         }
         CharSequence padded;
         if (width <= fractionText.length()) {
            padded = fractionText.subSequence(0, fractionText.length());
         } else {
            StringBuilder paddedBuilder = new StringBuilder(width);
            int padCount = width - fractionText.length();
            int count = 1;
            if (1 <= padCount) {
               while (true) {
                  paddedBuilder.append('0');
                  if (count == padCount) {
                     break;
                  }
                  count++;
               }
            }
            paddedBuilder.append((CharSequence) fractionText);
            padded = paddedBuilder;
         }
         String digits = padded.toString();
         int length = digits.length();
         // A nonzero fraction always contains a digit other than 0, so this scan finds one.
         int lastNonZero = -1;
         int position = length - 1;
         if (position >= 0) {
            while (true) {
               int previous = position - 1;
               if (digits.charAt(position) != '0') {
                  lastNonZero = position;
                  break;
               }
               if (previous < 0) {
                  break;
               }
               position = previous;
            }
         }
         int significantLength = lastNonZero + 1;
         if (!fullGroups && significantLength < 3) {
            builder.append(digits, 0, significantLength);
         } else {
            // Rounds up to whole groups of three digits
            builder.append(digits, 0, (lastNonZero + 3) / 3 * 3);
         }
      }
      builder.append(unit);
   }

   public static final boolean isInfinite(long value) {
      return value == INFINITE || value == NEG_INFINITE;
   }

   /**
    * Adds two packed durations. When both use the same unit, nanoseconds stay in nanoseconds if
    * the sum fits and otherwise become whole milliseconds. Milliseconds are added with
    * DurationMath.addMillis and stored back in nanoseconds when small enough. Mixed units go
    * through addMillisNanos with the millisecond operand first.
    */
   public static final long plus(long left, long right) {
      int unitBit = (int) left & 1;
      if (unitBit == ((int) right & 1)) {
         long leftValue = left >> 1;
         long rightValue = right >> 1;
         if (unitBit == 0) {
            long nanosSum = leftValue + rightValue;
            if (-4611686018426999999L <= nanosSum && nanosSum < 4611686018427000000L) {
               int mode = DurationSupport.DEFAULT_MODE;
               return nanosSum << 1;
            }
            return DurationMath.fromMillis(nanosSum / 1000000L);
         }
         long millisSum = DurationMath.addMillis(leftValue, rightValue);
         if (millisSum != 9223372036854759646L) {
            // An infinite sum keeps its infinite millisecond encoding.
            if (millisSum != 4611686018427387903L && millisSum != -4611686018427387903L) {
               if (-4611686018426L <= millisSum && millisSum < 4611686018427L) {
                  int mode = DurationSupport.DEFAULT_MODE;
                  return millisSum * 1000000L << 1;
               }
               // A sum outside the window is clamped to the infinite bounds before being stored in
               // milliseconds.
               return DurationMath.fromMillis(SystemTimeHelper.clamp(millisSum, -4611686018427387903L, 4611686018427387903L));
            }
            return DurationMath.fromMillis(millisSum);
         }
         ErrorReporter.fail("Summing infinite durations of different signs yields an undefined result.");
         return 0L;
      }
      if (unitBit == 1) {
         return addMillisNanos(left >> 1, right >> 1);
      }
      return addMillisNanos(right >> 1, left >> 1);
   }

   /**
    * Infinities map to Long.MAX_VALUE and Long.MIN_VALUE. Finite values are converted with
    * TimeUnit.convert, which saturates on overflow.
    */
   public static final long toLong(long value, TimeUnitKind unit) {
      if (value == INFINITE) {
         return Long.MAX_VALUE;
      }
      if (value == NEG_INFINITE) {
         return Long.MIN_VALUE;
      }
      long amount = value >> 1;
      TimeUnitKind sourceUnit = ((int) value & 1) == 0 ? TimeUnitKind.NANOSECONDS : TimeUnitKind.MILLISECONDS;
      return unit.timeUnit.convert(amount, sourceUnit.timeUnit);
   }

   /**
    * Negates the amount and keeps the unit bit. Example: 6 ms is stored as 13 and becomes -11,
    * which still reads as -6 in milliseconds.
    */
   public static final long negate(long value) {
      int mode = DurationSupport.DEFAULT_MODE;
      return (-(value >> 1) << 1) + ((int) value & 1);
   }
}
