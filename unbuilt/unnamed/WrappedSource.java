package unnamed;

import java.util.Map;

/**
 * Every query is forwarded to delegate, and only clear adds behaviour.
 */
public final class WrappedSource implements ScopeHolder {
    public final StateHolder state;
    public final int index;
    public final ScopeHolder next;
    public final ScopeHolder delegate;

    public WrappedSource(ScopeHolder delegate, StateHolder state, int index, ScopeHolder next) {
        this.state = state;
        this.index = index;
        this.next = next;
        this.delegate = delegate;
    }

    @Override // unnamed.ScopeHolder
    public final int getCapacity() {
        return this.delegate.getCapacity();
    }

    @Override // unnamed.ScopeHolder
    public final Block getDialogHandler() {
        return this.delegate.getDialogHandler();
    }

    @Override // unnamed.ScopeHolder
    public final Map getMap() {
        return this.delegate.getMap();
    }

    @Override // unnamed.ScopeHolder
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override // unnamed.ScopeHolder
    public final ComposableFunction getSemanticsMerger() {
        return this.delegate.getSemanticsMerger();
    }

    @Override // unnamed.ScopeHolder
    public final Block getPopupHandler() {
        return this.delegate.getPopupHandler();
    }

    @Override // unnamed.ScopeHolder
    public final void clear() {
        // Order matters here. state is rewound to this wrapper's saved index before next is
        // cleared.
        StateHolder stateHolder = this.state;
        stateHolder.index = this.index;
        this.next.clear();
        // The reset runs only when the owner has no cache. It uses state.index as left after
        // next.clear(), which may have changed it.
        if (stateHolder.owner.cache == null) {
            stateHolder.reset(stateHolder.index);
        }
    }
}
