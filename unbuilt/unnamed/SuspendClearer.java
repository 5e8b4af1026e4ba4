package unnamed;

public final class SuspendClearer extends ContinuationImpl2 implements ComposableFunction {
    public final int index;
    public Object scope;

    public SuspendClearer(long j, Continuation continuation) {
        super(2, continuation);
        // The long is narrowed to int here and widened back in invokeSuspend, so values outside
        // the int range wrap.
        this.index = (int) j;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ScopeHolder holder = (ScopeHolder) p1;
        // Each call builds a fresh instance bound to the given scope, so concurrent invocations do
        // not share the scope field.
        return ((SuspendClearer) create((Continuation) p2, (Object) holder)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SuspendClearer sb = new SuspendClearer(this.index, continuation);
        sb.scope = obj;
        return sb;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        EditableMessage holder = (ScopeHolder) this.scope;
        // A failed resume result is rethrown before any edit begins.
        RuntimeUtils.throwOnFailure(p1);
        Editor editor = holder.begin();
        long j = this.index;
        editor.prepare();
        ((ScopeHolder) editor.target).clearIndex(j);
        return editor.finish();
    }
}
