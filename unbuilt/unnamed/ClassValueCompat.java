/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded, and exposes the result
 * as a static flag.
 */
package unnamed;

public abstract class ClassValueCompat {
   public static final boolean HAS_CLASS_VALUE;

   static {
      boolean available;
      label20: {
         try {
            Class.forName("java.lang.ClassValue");
         } catch (Throwable e) {
            available = false;
            break label20;
         }

         available = true;
      }

      HAS_CLASS_VALUE = available;
   }
}
