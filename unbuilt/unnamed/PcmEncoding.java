/*
 * Named PCM encoding value with two shared constants. equals, hashCode and toString use the name
 * alone, so a separately built instance with the same name equals a constant.
 */
package unnamed;

public final class PcmEncoding {
   public static final PcmEncoding SIGNED = new PcmEncoding("PCM_SIGNED");
   public static final PcmEncoding UNSIGNED = new PcmEncoding("PCM_UNSIGNED");
   public final String name;

   public PcmEncoding(String name) {
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PcmEncoding) {
         String otherName = ((PcmEncoding)other).name;
         return this.name.equals(otherName);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
