package unnamed;

/**
 * Singleton serializer for strings: its descriptor names kotlin.String as a STRING primitive, and
 * write hands the value to encoder.writeString.
 */
public final class StringSerializer implements TypeSerializer
{
    public static final StringSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", ScalarKind.STRING);

    static {
        INSTANCE = new StringSerializer();
    }

    @Override
    public final TypeDescriptor descriptor()
    {
        return DESCRIPTOR;
    }

    @Override
    public final void write(ValueEncoder encoder, Object value)
    {
        String text = (String) value;
        // A non-String value fails at the cast with ClassCastException, and a null one fails here
        // with NullPointerException, before the encoder is touched.
        text.getClass();
        encoder.writeString(text);
    }
}
