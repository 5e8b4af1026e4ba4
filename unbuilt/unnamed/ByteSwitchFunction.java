/*
 * A four-argument function whose byte kind, fixed at construction, picks which of four show calls
 * gets the composer argument and 0. Each call then returns Unit.
 */
package unnamed;

public final class ByteSwitchFunction implements QuadFunction {
    public final byte kind;

    public ByteSwitchFunction(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object scope, Object measurer, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 1 and 2 each have their own call. Every other value, negatives included, takes
        // the ButtonKt branch.
        switch (this.kind) {
            case 0:
                NavBarKt.show(0, (Composer) composer);
                return unit;
            case 1:
                TopBarKt.show(0, (Composer) composer);
                return unit;
            case 2:
                ViewModelBase.show(0, (Composer) composer);
                return unit;
            default:
                ButtonKt.show(0, (Composer) composer);
                return unit;
        }
    }
}
