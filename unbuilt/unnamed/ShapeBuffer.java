/*
 * Mutable pair of a float array and a short count, with no behaviour of its own.
 */
package unnamed;

public final class ShapeBuffer
{
    public float[] values;
    public short count;
}
