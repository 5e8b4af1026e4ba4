/*
 * Exposes one shared serializer, created on first use by a lazy value in publication mode from a
 * SerializerProvider.
 */
package unnamed;

@SerializableMarker
public final class SerializerHolder {
   public static final SerializerHolder INSTANCE = new SerializerHolder();
   public static final LazyValue serializerLazy;

   static {
      SerializerProvider provider = new SerializerProvider((byte) 21);
      serializerLazy = StateUtils.lazyOf(LazyMode.PUBLICATION, provider);
   }

   public final TypeSerializer serializer() {
      return (TypeSerializer) serializerLazy.getValue();
   }
}
