/*
 * get() runs one of two flag-driven actions, chosen by which constructor built the object. The
 * first resets a state and reports the negated flag. The second calls whichever of two providers
 * the flag picks.
 */
package unnamed;

public final class FlagAction implements Provider {
    public final byte kind;// 0 for the state reset, otherwise a choice between two providers
    public final boolean flag;
    public final Object target;
    public final FunctionBase handler;

    public FlagAction(PageQuery  target, Block  handler, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.handler = handler;
        this.flag = flag;
    }

    public FlagAction(boolean flag, Provider  target, Provider  handler) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;

        switch (kind) {
            case 0:
                PageQuery state = (PageQuery)target;
                Block block = (Block)handler;
                // The state is reset to a fresh Token before the block runs, so the block receives
                // !flag only after the reset.
                state.setValue(new Token());
                block.accept(!flag);
                return Unit.INSTANCE;
            default:
                Provider whenTrue = (Provider)target;
                Provider whenFalse = (Provider)handler;
                if (flag) {
                    whenTrue.get();
                } else {
                    whenFalse.get();
                }
                return Unit.INSTANCE;
        }
    }
}
