/*
 * Holds one DefaultFloatSpring and one DefaultOffsetSpring, created once when the class loads and
 * shared by every reader.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final DefaultFloatSpring floatSpring = new DefaultFloatSpring();
    public static final DefaultOffsetSpring offsetSpring = new DefaultOffsetSpring();
}
