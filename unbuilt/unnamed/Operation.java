package unnamed;

public abstract class Operation {
    public final int firstDimension;
    public final int secondDimension;

    public Operation(int firstDimension, int secondDimension) {
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
    }

    /**
     * Flag bit 1 zeroes the first dimension and bit 2 the second, e.g. flags 3 gives (0, 0).
     */
    public Operation(int firstDimension, int secondDimension, int flags) {
        this((flags & 1) != 0 ? 0 : firstDimension, (flags & 2) != 0 ? 0 : secondDimension);
    }

    public LayoutInfo createInfo(ValueSource source) {
        return null;
    }

    public void apply(ValueSource source, ValueSink sink, Collector collector, SpecContext context, LayoutHooks hooks) {
        // By default this reads int slot 0 and hands it to the collector.
        collector.collect(source.getInt(0));
    }

    @Override
    public final String toString() {
        String name = Reflection.classOf(this.getClass()).getSimpleName();
        // An empty string is returned when the simple name is null, so the result is never null.
        if (name == null) {
            return "";
        }
        return name;
    }
}
