/*
 * Stores one int and, when invoked with a composer, renders PreviewComposables.preview with that
 * int's lowest bit set, then returns Unit.INSTANCE.
 */
package unnamed;

public final class CodeInvoker implements ComposableFunction
{
    public final int code;

    public CodeInvoker(int code)
    {
        this.code = code;
    }

    @Override
    public final Object invoke(Object composer, Object dc)
    {
        Composer current = (Composer) composer;
        ((Integer) dc).getClass();
        PreviewComposables.preview(ResultUtils.adjustFlags(code | 1), current);
        return Unit.INSTANCE;
    }
}
