/*
 * Pairs a Float key with a mutable Value. Two pairs are equal when their keys are equal and
 * CoroutineUtils.areEqual accepts their values.
 */
package unnamed;

public final class FloatKeyPair {
    public final Float key;
    public Value value;

    public FloatKeyPair(Float key, Value value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatKeyPair)) {
            return false;
        }
        FloatKeyPair floatKeyPair = (FloatKeyPair) other;
        // Float.equals compares bit patterns, so two NaN keys match each other, while 0.0 and -0.0
        // do not.
        return floatKeyPair.key.equals(this.key) && CoroutineUtils.areEqual(floatKeyPair.value, this.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Gives the key's hash times 961 plus the value's hash.
        return this.value.hashCode() + (this.key.hashCode() * 31 * 31);
    }
}
