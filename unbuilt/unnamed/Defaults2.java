package unnamed;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    /**
     * Shared default value, the single DefaultType instance.
     */
    public static final DefaultType DEFAULT_VALUE = DefaultType.INSTANCE;
}
