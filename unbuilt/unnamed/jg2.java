package unnamed;

/**
 * Serializer that writes strings as a primitive STRING kind.
 */
public final class jg2 implements TypeSerializer
{
    public static final jg2 INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", ScalarKind.STRING);

    static {
        INSTANCE = new jg2();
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
        // Fails fast when the value is null.
        text.getClass();
        encoder.writeString(text);
    }
}
