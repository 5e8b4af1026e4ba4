/*
 * Suspend lambda bound to one index: invoke makes a fresh copy bound to the given ScopeHolder
 * through create and runs it with Unit. invokeSuspend rethrows a failed result, then begins an
 * editor, prepares it, clears the index on the editor's target, and returns what finish returns.
 */
package unnamed;

public final class SuspendClearer extends ContinuationImpl2 implements ComposableFunction {
    public final int index;
    public Object scope;

    public SuspendClearer(long index, Continuation continuation) {
        super(2, continuation);
        // Only the low 32 bits of the long index are kept.
        this.index = (int) index;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScopeHolder holder = (ScopeHolder) scope;
        return ((SuspendClearer) create((Continuation) completion, holder)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SuspendClearer clearer = new SuspendClearer(this.index, continuation);
        clearer.scope = obj;
        return clearer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EditableMessage holder = (ScopeHolder) this.scope;
        RuntimeUtils.throwOnFailure(result);
        Editor editor = holder.begin();
        long index = this.index;
        editor.prepare();
        ((ScopeHolder) editor.target).clearIndex(index);
        return editor.finish();
    }
}
