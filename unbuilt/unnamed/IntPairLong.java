/*
 * Value wrapper around a long that holds two signed ints, with static helpers that add, subtract,
 * compare and print packed values half by half.
 */
package unnamed;

// Packs two ints into one long: the high 32 bits and the low 32 bits.
public final class IntPairLong {
    public final long packedValue;

    public IntPairLong(long j) {
        this.packedValue = j;
    }

    public static final long plus(long packed, long other) {
        // Each half is added as an int, so overflow wraps inside its own half and never carries
        // into the other.
        int x = (int) (packed >> 32);
        int otherX = (int) (other >> 32);
        int y = (int) (packed & 4294967295L);
        int otherY = (int) (4294967295L & other);
        // Masking the low sum stops a negative result from sign-extending over the high half: (1,
        // 2) plus (3, -5) packs as high 4 and low 0xFFFFFFFD, which reads back as (4, -3).
        return (((long) (x + otherX)) << 32) | ((y + otherY) & 4294967295L);
    }

    public static final boolean areEqual(long packed, long other) {
        return packed == other;
    }

    public static final long minus(long packed, long other) {
        int x = (int) (packed >> 32);
        int otherX = (int) (other >> 32);
        int y = (int) (packed & 4294967295L);
        int otherY = (int) (4294967295L & other);
        return (4294967295L & (y - otherY)) | (((long) (x - otherX)) << 32);
    }

    public static String asString(long j) {
        return "(" + ((int) (j >> 32)) + ", " + ((int) (4294967295L & j)) + ")";
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntPairLong) {
            return this.packedValue == ((IntPairLong) obj).packedValue;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return asString(this.packedValue);
    }
}
