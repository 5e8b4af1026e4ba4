/*
 * A TimeSource whose default toNanos is computed only from primaryMillis and secondaryMillis. For
 * example, 3 and 2 give 5,000,000.
 */
package unnamed;

public interface DurationProvider extends TimeSource {
    @Override
    default long toNanos(Moment moment, Moment moment2, Moment moment3) {
        int primary = primaryMillis();
        return (secondaryMillis() + primary) * 1000000L;
    }

    int primaryMillis();

    int secondaryMillis();
}
