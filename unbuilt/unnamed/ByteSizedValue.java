/*
 * Keeps only an int's low eight bits as a byte, e.g. 300 becomes 44.
 */
package unnamed;

public final class ByteSizedValue extends SizedBase {
    public final byte value;

    public ByteSizedValue(int i) {
        this.value = (byte) i;
    }
}
