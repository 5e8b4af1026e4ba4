package unnamed;

import java.io.Serializable;

/**
 * Mutable long box; toString prints just the number.
 */
public final class LongHolder implements Serializable {
    public long value;

    public LongHolder() {}

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    /**
     * The int argument is not used.
     */
    public LongHolder(int ignored) {}
}
