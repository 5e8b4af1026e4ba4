/*
 * Singleton subclass of vu0 with no members of its own; callers share INSTANCE.
 */
package unnamed;

public final class EmptyModifier extends vu0 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
