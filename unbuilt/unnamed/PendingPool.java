/*
 * Owns one NodeVector whose backing store starts as a 16-slot PendingEntry array.
 */
package unnamed;

public final class PendingPool
{
    public final NodeVector pool = new NodeVector(new PendingEntry[16]);
}
