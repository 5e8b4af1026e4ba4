/*
 * The continuation for a suspended ProducerBody. Resuming it stores the result, sets the top bit
 * of label, and calls body.invoke again with this continuation.
 */
package unnamed;

public final class ProduceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProducerBody body;

    public ProduceContinuation(ProducerBody producerBody, Continuation continuation) {
        super(continuation);
        this.body = producerBody;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }
}
