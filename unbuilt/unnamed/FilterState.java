/*
 * Extends ContinuationFrame with a FilterTarget, a done flag and a long timestamp.
 */
package unnamed;

public final class FilterState extends ContinuationFrame {
    public FilterTarget target;
    public boolean done;
    public long timestamp;
}
