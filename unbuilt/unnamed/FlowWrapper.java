/*
 * Exposes a MutableValueFlow as a read-only flow that also reports its current value.
 */
package unnamed;

public final class FlowWrapper implements ValueFlow, DataStream, BufferableFlow
{
    public final MutableValueFlow flow;
    
    public FlowWrapper(final MutableValueFlow flow) {
        super();
        this.flow = flow;
    }
    
    @Override
    public final Object emit(final ValueCollector collector, final ContinuationRef continuation) {
        this.flow.emit(collector, continuation);
        // Returns the suspended marker after delegating, whatever the delegate returned.
        return CoroutineState.COROUTINE_SUSPENDED;
    }
    
    @Override
    public final DataStream withBuffer(final CoroutineContext coroutineContext, final int capacity, final OverflowPolicy policy) {
        // Returns itself only for DROP_OLDEST with capacity 0, 1 or -2. Capacity 64, or any other
        // policy, fuses a buffered flow around this one.
        return (capacity < 0 || capacity >= 2) && capacity != -2 || policy != OverflowPolicy.DROP_OLDEST
                ? CoroutineHelpers.fuse(this, coroutineContext, capacity, policy) : this;
    }
    
    @Override
    public final Object getValue() {
        return this.flow.getValue();
    }
}
