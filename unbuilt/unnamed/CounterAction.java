package unnamed;

/**
 * Action that moves a counter by one: kind 0 lowers it and any other kind raises it. It reads the
 * current number from the shared holder and launches a SetCountTask in the view model's coroutine
 * scope to store the new value, so the holder itself is not written here.
 */
public final class CounterAction implements Function0
{
    public final CountViewModel viewModel;
    public final MutableIntHolder countState;
    public final byte kind;

    public CounterAction(CountViewModel viewModel, MutableIntHolder countState, byte kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
        this.countState = countState;
    }

    @Override
    public final Object invoke()
    {
        int newCount;
        ValueHolder count;
        CountViewModel viewModel;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                count = this.countState;
                viewModel = this.viewModel;
                // A holder showing 5 yields 4 here and 6 in the other branch; the held value must
                // be a Number or the cast fails.
                newCount = ((Number) count.getValue()).intValue() - 1;
                CoroutineUtils.launchJob(ScopeAccess.scopeOf(viewModel), null, new SetCountTask(viewModel, newCount, null, (byte) 0), 3);
                return unit;
            default:
                count = this.countState;
                viewModel = this.viewModel;
                newCount = ((Number) count.getValue()).intValue() + 1;
                CoroutineUtils.launchJob(ScopeAccess.scopeOf(viewModel), null, new SetCountTask(viewModel, newCount, null, (byte) 0), 3);
                return unit;
        }

    }

}
