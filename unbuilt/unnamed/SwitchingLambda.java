/*
 * Stores the arguments of one of three composable renderers in shared slots and replays them when
 * invoked with a Composer. Each constructor fixes kind and decides which argument lands in which
 * of first to fifth. invoke switches on kind, casts the slots back, and calls SyncHelper.render,
 * TextRenderer.render or LayoutHelper.render. Every branch passes the result of
 * ResultUtils.updateChangedFlags on changedFlags with bit 0 set.
 */
package unnamed;

public final class SwitchingLambda implements ComposableFunction {
    /**
     * kind is 0, 1 or 2, set by the constructor used. Each branch of invoke must cast the slots to
     * exactly the types its constructor stored, or a ClassCastException follows.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    /**
     * Typed SourceBase, so every value stored here, a ComposeContext or a Provider, has to be one.
     */
    public final SourceBase fifth;
    public final int changedFlags;

    /**
     * Kind 2: the argument order differs from the slot order; owner lands in first and factory in
     * third, while changedFlags comes first in the list.
     */
    public SwitchingLambda(int changedFlags, ComposeContext fifth, Provider second, Renderer fourth, NodeOwner first, OutlineFactory third, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    public SwitchingLambda(SyncState first, InputController second, CoroutineScope third,
            boolean flag, PageQuery fourth, ComposeContext fifth, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: text fills first, styles second and owner third, content goes to fourth and provider
     * to fifth.
     */
    public SwitchingLambda(String text, boolean flag, StyleSet styles, NodeOwner owner,
            ComposableLambda content, Provider provider, int changedFlags) {
        this.kind = 1;
        this.first = text;
        this.flag = flag;
        this.second = styles;
        this.third = owner;
        this.fourth = content;
        this.fifth = provider;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        SourceBase fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                SyncState state = (SyncState) first;
                InputController controller = (InputController) second;
                CoroutineScope scope = (CoroutineScope) third;
                PageQuery query = (PageQuery) fourth;
                ComposeContext context = (ComposeContext) fifth;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                // Setting bit 0 turns changedFlags 6 into 7 before updateChangedFlags sees it.
                int updated = ResultUtils.updateChangedFlags(changedFlags | 1);
                SyncHelper.render(state, controller, scope, flag, query, context, composer, updated);
                return unit;
            }
            case 1: {
                String text = (String) first;
                StyleSet styles = (StyleSet) second;
                NodeOwner owner = (NodeOwner) third;
                ComposableLambda content = (ComposableLambda) fourth;
                Provider provider = (Provider) fifth;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                // Same flag handling as kind 0: changedFlags with bit 0 set goes through
                // updateChangedFlags.
                int updated = ResultUtils.updateChangedFlags(changedFlags | 1);
                TextRenderer.render(text, flag, styles, owner, content, provider, composer, updated);
                return unit;
            }
            default: {
                NodeOwner owner = (NodeOwner) first;
                Provider provider = (Provider) second;
                OutlineFactory factory = (OutlineFactory) third;
                Renderer renderer = (Renderer) fourth;
                ComposeContext context = (ComposeContext) fifth;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                int updated = ResultUtils.updateChangedFlags(changedFlags | 1);
                // LayoutHelper.render takes the flags first and the slots in yet another order, so
                // a change to its parameters must be mirrored here.
                LayoutHelper.render(updated, context, provider, composer, renderer, owner, factory, flag);
                return unit;
            }
        }
    }
}
