/*
 * Holds one int narrowed to a byte, so 200 is stored as -56, and reports that byte as its size;
 * the text form comes from LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteBackedValue implements CountedSource, Serializable {
    public final byte value;

    public ByteBackedValue(int input) {
        this.value = (byte) input;
    }

    @Override
    public final int getSize() {
        return value;
    }

    @Override
    public final String toString() {
        ReflectionHolder.INSTANCE.getClass();
        return LambdaRenderer.render(this);
    }
}
