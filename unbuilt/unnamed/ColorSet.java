/*
 * Immutable value of seven packed colour longs (background, surface, primary, error and the
 * matching content colours) with value-based equality. equals compares the fields one by one
 * through ULongs.equal, and hashCode folds the same seven fields together.
 */
package unnamed;

public final class ColorSet
{
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long error;

    public ColorSet (long background, long onBackground, long surface, long onSurface, long primary, long onPrimary, long error)
    {
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.error = error;
    }

    @Override
    public final boolean equals(Object object)
    {
        // Identity short-circuits to true; a null or non-ColorSet argument returns false.
        if (this != object)
        {
            if (object != null && object instanceof ColorSet)
            {
                long otherBackground = ((ColorSet) object).background;
                int marker = ColorConstants.marker;
                // All seven fields must match; the first mismatch stops the comparison.
                if (ULongs.equal(this.background, otherBackground) && ULongs.equal(this.onSurface, ((ColorSet) object).onSurface)
                    && ULongs.equal(this.onBackground, ((ColorSet) object).onBackground) && ULongs.equal(this.primary, ((ColorSet) object).primary)
                    && ULongs.equal(this.surface, ((ColorSet) object).surface) && ULongs.equal(this.onPrimary, ((ColorSet) object).onPrimary)
                    && ULongs.equal(this.error, ((ColorSet) object).error))
                    return true;

            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int marker = ColorConstants.marker;
        // Starts from background's hash times 31, then mixes in onSurface, onBackground, primary,
        // surface and onPrimary with multiplier 31 in that order, and finally adds error's
        // Long.hashCode.
        int hash1 = HashMixer.mix(Long.hashCode(this.background) * 31, 31, this.onSurface);
        int hash2 = HashMixer.mix(hash1, 31, this.onBackground);
        int hash3 = HashMixer.mix(hash2, 31, this.primary);
        int hash4 = HashMixer.mix(hash3, 31, this.surface);
        int hash5 = HashMixer.mix(hash4, 31, this.onPrimary);
        return Long.hashCode(this.error) + hash5;
    }
}
