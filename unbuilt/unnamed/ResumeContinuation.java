/*
 * Continuation that records the value it is resumed with, sets the label's high bit, and calls the
 * stored suspend function again with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
	public SuspendFunction owner;
	public Object result;
	public int label;
	public Object savedState;

	public final SuspendFunction function;

	public ResumeContinuation(SuspendFunction function, Continuation completion) {
		super(completion);
		this.function = function;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// high bit marks the call as resumed
		this.label |= Integer.MIN_VALUE;
		return function.invoke(null, this);
	}
}
