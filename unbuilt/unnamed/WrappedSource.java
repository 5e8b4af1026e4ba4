/*
 * A MeasureResult that forwards all six getters to a delegate and adds work to clear. clear writes
 * its own index into the shared StateHolder, clears the next result, and then resets the holder
 * when the owner's cache is null.
 */
package unnamed;

import java.util.Map;

public final class WrappedSource implements MeasureResult {
    public final StateHolder state;
    public final int index;
    public final MeasureResult next;
    public final MeasureResult delegate;

    public WrappedSource(MeasureResult delegate, StateHolder state, int index, MeasureResult next) {
        this.state = state;
        this.index = index;
        this.next = next;
        this.delegate = delegate;
    }

    @Override // unnamed.MeasureResult
    public final int getCapacity() {
        return this.delegate.getCapacity();
    }

    @Override // unnamed.MeasureResult
    public final Block getDialogHandler() {
        return this.delegate.getDialogHandler();
    }

    @Override // unnamed.MeasureResult
    public final Map getMap() {
        return this.delegate.getMap();
    }

    @Override // unnamed.MeasureResult
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override // unnamed.MeasureResult
    public final ComposableFunction getSemanticsMerger() {
        return this.delegate.getSemanticsMerger();
    }

    @Override // unnamed.MeasureResult
    public final Block getPopupHandler() {
        return this.delegate.getPopupHandler();
    }

    @Override // unnamed.MeasureResult
    public final void clear() {
        StateHolder stateHolder = this.state;
        // The index is stored before next.clear() runs, so that call sees it in the holder. The
        // reset below reads holder.index after next.clear(), so it uses whatever value that call
        // left there.
        stateHolder.index = this.index;
        this.next.clear();
        if (stateHolder.owner.cache == null) {
            stateHolder.reset(stateHolder.index);
        }
    }
}
