/*
 * Four suspend lambdas over a ProgressTracker share one class and are told apart by variant.
 * invoke builds a fresh instance with the given continuation and the same variant, then runs its
 * body at once with Unit. Each body first rethrows a failed result through throwOnFailure and then
 * acts on the tracker.
 */
package unnamed;

public final class StateToggleFunction extends ContinuationImpl2 implements Block {
    // Selects which tracker action this lambda runs.
    public final byte variant;

    public final ProgressTracker tracker;

    public StateToggleFunction(ProgressTracker progressTracker, Continuation continuation, byte variant) {
        super(1, continuation);
        this.variant = variant;
        this.tracker = progressTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return new StateToggleFunction(this.tracker, (Continuation) obj, (byte) 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new StateToggleFunction(this.tracker, (Continuation) obj, (byte) 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new StateToggleFunction(this.tracker, (Continuation) obj, (byte) 2).invokeSuspend(Unit.INSTANCE);
            // Any variant other than 0, 1 or 2 maps to 3 here and to the stop branch in
            // invokeSuspend.
            default:
                return new StateToggleFunction(this.tracker, (Continuation) obj, (byte) 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Variant 0 clears active, 1 resumes, 2 reapplies the tracker's current active flag, and
        // any other variant stops the tracker.
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.tracker.active = false;
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.tracker.resume();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                ProgressTracker progressTracker = this.tracker;
                progressTracker.applyActive(progressTracker.active);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.tracker.stop();
                return Unit.INSTANCE;
        }
    }
}
