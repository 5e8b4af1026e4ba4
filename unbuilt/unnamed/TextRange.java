/*
 * An immutable float rectangle given by its left, top, right and bottom edges. Points, sizes and
 * offsets travel as longs packing two float bit patterns, the first value in the high 32 bits and
 * the second in the low 32. Equality and hashing both go by Float semantics, so they agree with
 * each other.
 */
package unnamed;

public final class TextRange {
   public static final TextRange ZERO = new TextRange(0.0F, 0.0F, 0.0F, 0.0F);
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public TextRange(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   // The packed point holds x in the high 32 bits and y in the low 32 bits.
   public final boolean containsPacked(long packedPoint) {
      float x = Float.intBitsToFloat((int)(packedPoint >> 32));
      float y = Float.intBitsToFloat((int)(4294967295L & packedPoint));
      float left = this.left;
      // Left and top edges count as inside and right and bottom as outside: range (0, 0, 10, 10)
      // holds (0, 0) but not (10, 5).
      return x >= left & x < this.right & y >= this.top & y < this.bottom;
   }

   public final long centerPacked() {
      // The center is half the span added to the start edge: for (2, 4, 10, 8) it packs x 6 and y
      // 6.
      return (long)Float.floatToRawIntBits((this.right - this.left) / 2.0F + this.left) << 32 | (long)Float.floatToRawIntBits((this.bottom - this.top) / 2.0F + this.top) & 4294967295L;
   }

   public final long sizePacked() {
      float width = this.right - this.left;
      float height = this.bottom - this.top;
      // For (2, 4, 10, 8) this packs width 8 and height 4; an inverted range gives negative
      // values.
      return (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
   }

   public final long topLeftPacked() {
      return (long)Float.floatToRawIntBits(this.left) << 32 | (long)Float.floatToRawIntBits(this.top) & 4294967295L;
   }

   public final TextRange intersect(TextRange other) {
      // Disjoint ranges give an inverted result: (0, 0, 2, 2) with (5, 5, 8, 8) gives (5, 5, 2,
      // 2), which isEmpty reports as empty.
      return new TextRange(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextRange)) {
         return false;
      } else {
         TextRange range = (TextRange)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
         // the Float.hashCode used in hashCode.
         if (Float.compare(this.left, range.left) != 0) {
            return false;
         } else if (Float.compare(this.top, range.top) != 0) {
            return false;
         } else if (Float.compare(this.right, range.right) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, range.bottom) == 0;
         }
      }
   }

   public final boolean isEmpty() {
      float left = this.left;
      float right = this.right;
      return left >= right | this.top >= this.bottom;
   }

   public final boolean overlaps(TextRange other) {
      float left = this.left;
      float otherRight = other.right;
      // The comparisons are strict, so ranges that only share an edge, such as (0, 0, 5, 5) and
      // (5, 0, 8, 5), do not overlap.
      return left < otherRight & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
   }

   public final TextRange translate(float dx, float dy) {
      return new TextRange(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.left) * 31;
      int withTop = HashUtils.mixFloat(this.top, result, 31);
      int withRight = HashUtils.mixFloat(this.right, withTop, 31);
      return Float.hashCode(this.bottom) + withRight;
   }

   public final TextRange translatePacked(long packedOffset) {
      // The high half of the offset is added to left and right, and the low half to top and
      // bottom.
      return new TextRange(Float.intBitsToFloat((int)(packedOffset >> 32)) + this.left, Float.intBitsToFloat((int)(packedOffset & 4294967295L)) + this.top, Float.intBitsToFloat((int)(packedOffset >> 32)) + this.right, this.bottom + Float.intBitsToFloat((int)(4294967295L & packedOffset)));
   }

   @Override
   public final String toString() {
      String left = NumberFormatting.format(this.left);
      String top = NumberFormatting.format(this.top);
      String right = NumberFormatting.format(this.right);
      String bottom = NumberFormatting.format(this.bottom);
      return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ')';
   }
}
