package unnamed;

// Packs two ints into one long: the high 32 bits and the low 32 bits.
public final class IntPairLong {
    public final long packedValue;

    public IntPairLong(long j) {
        this.packedValue = j;
    }

    /**
     * Each half is added as a separate int, and overflow wraps inside its own half without
     * carrying: (1, -1) plus (0, 1) gives (1, 0), not (2, 0).
     */
    public static final long plus(long j, long j2) {
        int i = (int) (j >> 32);
        int i2 = (int) (j2 >> 32);
        int i3 = (int) (j & 4294967295L);
        int i4 = (int) (4294967295L & j2);
        return (((long) (i + i2)) << 32) | ((i3 + i4) & 4294967295L);
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final long minus(long j, long j2) {
        int i = (int) (j >> 32);
        int i2 = (int) (j2 >> 32);
        int i3 = (int) (j & 4294967295L);
        int i4 = (int) (4294967295L & j2);
        // Subtracts each half independently, with the same wrap-around and no borrow.
        return (4294967295L & (i3 - i4)) | (((long) (i - i2)) << 32);
    }

    public static String asString(long j) {
        // The low half is cast to int, so it prints as a signed value.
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
