/*
 * Maps each float to itself, leaving values unchanged.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {
   @Override
   public final float map(float v) {
      return v;
   }
}
