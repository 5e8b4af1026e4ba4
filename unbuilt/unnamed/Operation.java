/*
 * Base for operations that declare how many int and object slots they use and that act on a
 * ValueSource in apply. By default, apply passes int slot 0 to the collector and createInfo
 * returns null; subclasses override either one.
 */
package unnamed;

public abstract class Operation {
    public final int intCount;
    public final int objectCount;

    public Operation(int intCount, int objectCount) {
        this.intCount = intCount;
        this.objectCount = objectCount;
    }

    /**
     * Flag bit 1 zeroes the int count and bit 2 the object count, e.g. flags 3 gives (0, 0).
     */
    public Operation(int intCount, int objectCount, int flags) {
        this((flags & 1) != 0 ? 0 : intCount, (flags & 2) != 0 ? 0 : objectCount);
    }

    public LayoutInfo createInfo(ValueSource source) {
        return null;
    }

    public void apply(ValueSource source, ValueSink sink, Collector collector, SpecContext context, LayoutHooks hooks) {
        collector.collect(source.getInt(0));
    }

    @Override
    public final String toString() {
        String name = Reflection.classOf(this.getClass()).getSimpleName();
        // A null simple name becomes the empty string, so toString never returns null.
        if (name == null) {
            return "";
        }
        return name;
    }
}
