/*
 * An Operation whose apply copies, in order, every element of the Object array in object slot 0
 * into the sink.
 */
package unnamed;

public final class ZeroSizedPrimitive extends Operation {
    /**
     * Flag 1 zeroes the int count, which is already 0, so ZERO uses no int slots and one object
     * slot.
     */
    public static final ZeroSizedPrimitive ZERO = new ZeroSizedPrimitive(0, 1, 1);

    public ZeroSizedPrimitive(int firstDimension, int secondDimension, int flags) {
        super(firstDimension, secondDimension, flags);
    }

    @Override
    public final void apply(ValueSource source, ValueSink sink, Collector collector, SpecContext context, LayoutHooks hooks) {
        Object[] elements = (Object[]) source.getObject(0);
        for (Object element : elements) {
            sink.add(element);
        }
    }
}
