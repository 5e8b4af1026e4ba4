/*
 * Singleton provider whose create returns a new PackedColor holding PackedColor.DEFAULT_VALUE on
 * every call.
 */
package unnamed;

public final class DefaultColorProvider implements Provider {
   public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

   @Override
   public final Object create() {
      return new PackedColor(PackedColor.DEFAULT_VALUE);
   }
}
