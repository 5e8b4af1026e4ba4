/*
 * Resume frame for TypefaceLoader.awaitClose2: invokeSuspend stores the result, sets the top bit
 * of label and calls awaitClose2 again with this frame.
 */
package unnamed;

public final class SuspendCallState extends SuspendFrame {

    public ValueProvider result;
    public Object savedValue;
    public int label;

    public SuspendCallState(final ResumeTarget frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.savedValue = result;
        this.label |= 0x80000000;
        return TypefaceLoader.awaitClose2(null, null, this);
    }
}
