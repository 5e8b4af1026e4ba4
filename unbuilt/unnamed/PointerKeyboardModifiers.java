/*
 * Value wrapper around one packed int. Equality and hash depend only on that int, and the text
 * form wraps it between the prefix and closing parenthesis given to StringHelpers.wrapInt.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PointerKeyboardModifiers && this.packedValue == ((PointerKeyboardModifiers) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return StringHelpers.wrapInt(packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
