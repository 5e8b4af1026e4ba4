/*
 * On API level 30 and above, class loading calls AndroidApi.requireExtension for four extension
 * values; FLAGS is always 0.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformFlags {
   public static final int FLAGS;

   static {
      FLAGS = 0;
      if (Build.VERSION.SDK_INT >= 30) {
         AndroidApi.requireExtension(30);
         AndroidApi.requireExtension(31);
         AndroidApi.requireExtension(33);
         AndroidApi.requireExtension(1000000);
      }
   }
}
