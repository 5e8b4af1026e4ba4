/*
 * Suspend block whose text form comes from LambdaRenderer while completion is null, and whose size
 * is always 2.
 */
package unnamed;

public abstract class BaseNode extends SuspendBlock implements CountedSource {
	@Override
	public final String toString() {
		if (this.completion == null) {
			Reflection.factory.getClass();
			return LambdaRenderer.render(this);
		}

		return super.toString();
	}

	@Override
	public final int getSize() {
		return 2;
	}

	public BaseNode(Continuation continuation) {
		super(continuation);
	}
}
