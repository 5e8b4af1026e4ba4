/*
 * Builds a fixed table of style properties once, in the static initializer. Each ObjectHolder or
 * PairHolder pairs an encoder with a decoder, and a byte kind picks the variant of each. resolve
 * turns a raw value into a result through a Resolver and never returns null.
 */
package unnamed;

public abstract class StyleDefinitions {
    public static final ObjectHolder width;

    public static final ObjectHolder height;

    public static final ObjectHolder margin;

    public static final ObjectHolder fontWeight;

    public static final ObjectHolder fontSize;

    public static final PairHolder scale;

    public static final ObjectHolder fontStyle;

    public static final ObjectHolder lineHeight;

    public static final PairHolder clip;

    public static final PairHolder rotation;

    public static final ObjectHolder color;

    public static final ObjectHolder letterSpacing;

    public static final ObjectHolder background;

    public static final ObjectHolder shadow;

    public static final ObjectHolder italic;

    public static final ObjectHolder underline;

    public static final ObjectHolder strikethrough;

    public static final ObjectHolder baseline;

    public static final ObjectHolder lineBreak;

    public static final PairHolder textDirection;

    public static final PairHolder textIndent;

    public static final PairHolder hyphens;

    public static final PairHolder caret;

    public static final ObjectHolder selection;

    public static final ObjectHolder placeholder;

    public static final PairHolder cursor;

    public static final PairHolder border;

    public static final PairHolder padding;

    public static final ObjectHolder textAlign;

    public static final ObjectHolder textDecoration;

    static {
        // Each final field needs exactly one assignment in this block. The order here differs from
        // the declarations, which is harmless because no assignment reads another of these fields.
        new ObjectHolder(new FieldEncoder((byte) 10), new FieldDecoder((byte) 0));
        height = new ObjectHolder(new ValueEncoder((byte) 2), new FieldDecoder((byte) 21));
        width = new ObjectHolder(new ValueEncoder((byte) 1), new FieldDecoder((byte) 19));
        margin = new ObjectHolder(new ValueEncoder((byte) 0), new FieldDecoder((byte) 18));
        fontWeight = new ObjectHolder(new ValueEncoder((byte) 8), new FieldDecoder((byte) 27));
        fontSize = new ObjectHolder(new ValueEncoder((byte) 7), new FieldDecoder((byte) 28));
        border = new PairHolder(new FieldEncoder((byte) 27), new FieldDecoder((byte) 16));
        // Encoder and decoder kinds are chosen independently: scale uses ValueEncoder kind 4 with
        // FieldDecoder kind 23, so the two numbers need not match.
        scale = new PairHolder(new ValueEncoder((byte) 4), new FieldDecoder((byte) 23));
        fontStyle = new ObjectHolder(new FieldEncoder((byte) 15), new FieldDecoder((byte) 9));
        lineHeight = new ObjectHolder(new FieldEncoder((byte) 17), new FieldDecoder((byte) 12));
        clip = new PairHolder(new ValueEncoder((byte) 3), new FieldDecoder((byte) 22));
        rotation = new PairHolder(new ValueEncoder((byte) 5), new FieldDecoder((byte) 25));
        padding = new PairHolder(new FieldEncoder((byte) 28), new FieldDecoder((byte) 17));
        letterSpacing = new ObjectHolder(new ValueEncoder((byte) 6), new FieldDecoder((byte) 26));
        shadow = new ObjectHolder(new FieldEncoder((byte) 11), new FieldDecoder((byte) 1));
        italic = new ObjectHolder(new FieldEncoder((byte) 12), new FieldDecoder((byte) 2));
        caret = new PairHolder(new FieldEncoder((byte) 22), new FieldDecoder((byte) 11));
        underline = new ObjectHolder(new FieldEncoder((byte) 13), new FieldDecoder((byte) 3));
        placeholder = new ObjectHolder(new FieldEncoder((byte) 24), new FieldDecoder((byte) 14));

        // textDirection is the only holder built from two plain values instead of an encoder and a
        // decoder.
        textDirection = new PairHolder(LengthUnit.em, TextDirection.ltr);

        lineBreak = new ObjectHolder(new FieldEncoder((byte) 19), new FieldDecoder((byte) 7));

        selection = new ObjectHolder(new FieldEncoder((byte) 23), new FieldDecoder((byte) 13));

        strikethrough = new ObjectHolder(new FieldEncoder((byte) 14), new FieldDecoder((byte) 4));
        baseline = new ObjectHolder(new FieldEncoder((byte) 16), new FieldDecoder((byte) 5));
        new ObjectHolder(new FieldEncoder((byte) 18), new FieldDecoder((byte) 6));
        textIndent = new PairHolder(new FieldEncoder((byte) 20), new FieldDecoder((byte) 8));
        // background is the only holder with a ValueDecoder; every other encoder-based holder uses
        // a FieldDecoder.
        background = new ObjectHolder(new ValueEncoder((byte) 10), new ValueDecoder((byte) 29));
        textAlign = new ObjectHolder(new FieldEncoder((byte) 29), new FieldDecoder((byte) 24));
        hyphens = new PairHolder(new FieldEncoder((byte) 21), new FieldDecoder((byte) 10));
        // color shares decoder kind 29 with background, but as a FieldDecoder rather than a
        // ValueDecoder.
        color = new ObjectHolder(new ValueEncoder((byte) 9), new FieldDecoder((byte) 29));
        textDecoration = new ObjectHolder(new FieldEncoder((byte) 26), new FieldDecoder((byte) 20));
        cursor = new PairHolder(new FieldEncoder((byte) 25), new FieldDecoder((byte) 15));
    }

    public static final Object resolve(Object raw, Resolver resolver, ResolverScope scope) {
        // A null input gives Boolean.FALSE without calling the resolver: resolve(null, r, s) is
        // FALSE.
        if (raw == null) return Boolean.FALSE;
        Object result = resolver.resolve(scope, raw);
        // A null resolver result also becomes Boolean.FALSE, so callers always get a non-null
        // value.
        return result != null ? result : Boolean.FALSE;
    }
}
