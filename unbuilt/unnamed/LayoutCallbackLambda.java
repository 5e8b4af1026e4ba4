package unnamed;

/**
 * Restart lambda that calls TextComposables.text again with every captured argument, unchanged.
 */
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
    public final byte modeCode;
    public final boolean wrapEnabled;
    public final int lineCount;
    public final boolean extraEnabled;
    public final TextStyleSpec style;
    public final int changed;
    public final short changed1;
    public final int defaults;

    public LayoutCallbackLambda(String str, ElementModifier elementModifier, long j, long j2, StyleOption styleOption, WeightOption weightOption, long j3, DecorationOption decorationOption, long j4, int i, boolean z2, int i2, int i3, TextStyleSpec textStyleSpec, int i4, int i5, int i6) {
        this.text = str;
        this.modifier = elementModifier;
        this.color = j;
        this.size = j2;
        this.styleOption = styleOption;
        this.weightOption = weightOption;
        this.spacing = j3;
        this.decoration = decorationOption;
        this.lineHeight = j4;
        // Only the low 8 bits of the mode code are kept; larger values wrap.
        this.modeCode = (byte) i;
        this.wrapEnabled = z2;
        this.lineCount = i2;
        // Any nonzero value becomes true and is passed back as 1, so values other than 0 and 1 are
        // not preserved.
        this.extraEnabled = i3 != 0;
        this.style = textStyleSpec;
        this.changed = i4;
        // Only the low 16 bits of the second flag word survive.
        this.changed1 = (short) i5;
        this.defaults = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 of the first flag word is forced on before the flags are passed through
        // updateChangedFlags; the second flag word gets no such bit.
        int flags = ResultKt.updateChangedFlags(this.changed | 1);
        String str = this.text;
        ElementModifier elementModifier = this.modifier;
        long j = this.color;
        long j2 = this.size;
        StyleOption styleOption = this.styleOption;
        WeightOption weightOption = this.weightOption;
        long j3 = this.spacing;
        DecorationOption decorationOption = this.decoration;
        long j4 = this.lineHeight;
        byte b = this.modeCode;
        TextComposables.text(str, elementModifier, j, j2, styleOption, weightOption, j3, decorationOption, j4, b, this.wrapEnabled, this.lineCount, this.extraEnabled ? 1 : 0, this.style, composer, flags, ResultKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
