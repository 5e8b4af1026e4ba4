/*
 * Holds every argument of one TextComposables.text call so the call can be replayed with a fresh
 * Composer. invoke unboxes and discards its second argument, then passes the stored values back
 * unchanged apart from the flag adjustments in invoke.
 */
package unnamed;

public final class LayoutCallbackLambda implements ComposableFunction {
    public final String text;
    public final ElementModifier modifier;
    public final long color;
    public final long size;

    public final StyleOption styleOption;
    public final WeightOption weightOption;
    public final long spacing;

    public final DecorationOption decoration;
    public final long lineHeight;
    /**
     * modeCode is kept as a byte and changed1 as a short, so values outside those ranges lose
     * their high bits in the constructor.
     */
    public final byte modeCode;
    public final boolean wrapEnabled;
    public final int lineCount;
    /**
     * This is stored as a boolean from a nonzero test and turned back into 1 or 0 in invoke, so an
     * input of 5 replays as 1.
     */
    public final boolean extraEnabled;
    public final TextStyleSpec style;
    public final int changed;
    public final short changed1;
    public final int defaults;

    public LayoutCallbackLambda(String text, ElementModifier modifier, long color, long size, StyleOption styleOption, WeightOption weightOption, long spacing, DecorationOption decoration, long lineHeight, int modeCode, boolean wrapEnabled, int lineCount, int extraEnabled, TextStyleSpec style, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.styleOption = styleOption;
        this.weightOption = weightOption;
        this.spacing = spacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.modeCode = (byte) modeCode;
        this.wrapEnabled = wrapEnabled;
        this.lineCount = lineCount;
        this.extraEnabled = extraEnabled != 0;
        this.style = style;
        this.changed = changed;
        this.changed1 = (short) changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // The first changed word gets its low bit set before updateChangedFlags, while changed1
        // goes through updateChangedFlags as stored.
        int flags = ResultKt.updateChangedFlags(this.changed | 1);
        TextComposables.text(this.text, this.modifier, this.color, this.size, this.styleOption, this.weightOption, this.spacing, this.decoration, this.lineHeight, this.modeCode, this.wrapEnabled, this.lineCount, this.extraEnabled ? 1 : 0, this.style, composer, flags, ResultKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
