/*
 * Continuation holding suspended state for ResultFlow.process. On resume it stores the result,
 * sets the sign bit of label and calls process again with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
	public final ResultFlow owner;
	public ContinuationImpl2 savedContinuation;
	public FlowItem savedItem;
	public Object result;
	public int label;

	public ResultContinuation(ResultFlow owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(this, null);
	}
}
