/*
 * Captures the arguments of one CoroutineHelpers.card call so that the call can be replayed.
 * invoke takes a Composer and a boxed changed value, unboxes and then ignores that value, and
 * reruns card with the stored arguments; a second argument that is not an Integer fails the cast
 * before card runs.
 */
package unnamed;

public final class CardRestart implements ComposableFunction {
    public final ElementModifier modifier;
    public final OutlineShape shape;
    public final ColorSet colors;
    public final ElevationSet elevation;

    public final BorderSpec border;
    public final ComposableLambda content;
    public final int changed;

    /**
     * defaults is narrowed to a byte in the constructor, so only its low eight bits survive and
     * reach card.
     */
    public final byte defaults;

    public CardRestart(ElementModifier elementModifier, OutlineShape outlineShape, ColorSet colorSet, ElevationSet elevationSet, BorderSpec borderSpec, ComposableLambda composableLambda, int changed, int defaults) {
        this.modifier = elementModifier;
        this.shape = outlineShape;
        this.colors = colorSet;
        this.elevation = elevationSet;
        this.border = borderSpec;
        this.content = composableLambda;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored changed flags get their low bit set before they pass through
        // ResultKt.updateChangedFlags.
        CoroutineHelpers.card(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, (Composer) composerArg, ResultKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
