/*
 * A composable function with two arguments that holds four operands. Depending on kind, it
 * forwards them with the composer to Binder.bind, Renderer.render or Renderer.renderBasic, each
 * with its own fixed flag through ResultKt.flag.
 */
package unnamed;

public final class DispatchInvoker implements ComposableFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchInvoker(Dispatchable dispatchable, Object second, Object third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.first = dispatchable;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets kind to 2. It stores the string in first and the source in second, which is the order
     * the default branch casts them back.
     */
    public DispatchInvoker(Source source, String str, Target target, Block block, int flags) {
        this.kind = (byte) 2;
        this.second = source;
        this.first = str;
        this.third = target;
        this.fourth = block;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 and 1 can come only from the first constructor. Every other kind takes the
        // default branch, which casts the operands to the types the second constructor stores, and
        // a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                Binder.bind((Registry) this.first, (Source) this.second, (Slot) this.third, (Handler) this.fourth, (Composer) composer, ResultKt.flag(1));
                return Unit.INSTANCE;
            case 1:
                Renderer.render((ComposableLambda) this.first, (String) this.second, (Holder) this.third, (ComposableLambda) this.fourth, (Composer) composer, ResultKt.flag(3079));
                return Unit.INSTANCE;
            default:
                Renderer.renderBasic((Source) this.second, (String) this.first, (Target) this.third, (Block) this.fourth, (Composer) composer, ResultKt.flag(1));
                return Unit.INSTANCE;
        }
    }
}
