/*
 * A singleton serializer that describes a primitive kotlin.UShort. serialize always throws
 * whatever AtomicHelpers.unsupported returns for the value, so the class supplies only the
 * descriptor.
 */
package unnamed;

public final class UShortSerializer implements Serializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = SerialDescriptors.createPrimitive("kotlin.UShort", UShortKind.INSTANCE);

    @Override // unnamed.Serializer
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // unnamed.Serializer
    public final void serialize(Encoder encoder, Object value) {
        throw AtomicHelpers.unsupported(value);
    }
}
