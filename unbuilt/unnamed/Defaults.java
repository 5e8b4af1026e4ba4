/*
 * Holds one shared default value, set once during class initialization to Factories.empty.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultValue defaultValue;

    static {
        Seed initial = Seeds.initial;
        defaultValue = Factories.empty;
    }
}
