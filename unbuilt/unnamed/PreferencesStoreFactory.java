/*
 * A Provider with two modes set by the constructor. The module constructor gives kind 0, which
 * returns DataStoreModule.path for the context. The context-only constructor gives kind 1, which
 * returns TypefaceLoader.createNavigator for it. Only the context is kept.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PreferencesStoreFactory implements Provider {
   public final byte kind;
   public final Context context;

   public PreferencesStoreFactory(Context context) {
      this.kind = (byte)1;
      this.context = context;
   }

   public PreferencesStoreFactory(DataStoreModule module, Context context) {
      this.kind = (byte)0;
      this.context = context;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Context context = this.context;
      switch(kind) {
         case 0:
            String fileName = PreferenceFiles.fileName;
            return DataStoreModule.path(context);
         default:
            return TypefaceLoader.createNavigator(context);
      }
   }
}
