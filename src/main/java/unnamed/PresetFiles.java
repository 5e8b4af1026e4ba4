/*
 * Reads presets from the files in the presets folder under the app's files directory, and deletes
 * those files by preset name. The startup migration in MainApplication loads them all, then stores
 * and deletes each one in turn.
 */
package unnamed;

import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * The presets that older versions kept as files in filesDir/presets/, one preset a file.
 */
public final class PresetFiles {
   private final Context context;

   /**
    * context is the Context used for the preset directory; a null context throws here.
    */
   public PresetFiles(Context context) {
      context.getClass();
      this.context = context;
   }

   public final ArrayList<Preset> loadPresets() {
      File filesDir = this.context.getFilesDir();
      File directory = new File(filesDir, "/presets/");
      ArrayList<Preset> presets = new ArrayList<>();
      // listFiles gives null when the folder does not exist, which yields an empty list.
      File[] files = directory.listFiles();
      if (files != null) {
         for (File file : files) {
            file.getClass();
            List lines = FilesKt.readLines(file, Charsets.UTF_8);
            // Only a file of exactly five lines whose first line is "<version1>" counts. The name,
            // note, octave and frequency follow in that order, and the preset gets id 0.
            if (lines.size() == 5 && Intrinsics.areEqual(lines.get(0), "<version1>")) {
               String name = (String) lines.get(1);
               int note = Integer.parseInt((String) lines.get(2));
               int octave = Integer.parseInt((String) lines.get(3));
               int frequency = Integer.parseInt((String) lines.get(4));
               presets.add(new Preset(note, octave, frequency, name));
            }
         }
      }
      return presets;
   }

   public final void deletePreset(String name) {
      name.getClass();
      // A blank name deletes nothing; otherwise every regular file whose second line equals the
      // name is deleted.
      if (!StringsKt.isBlank(name)) {
         File[] files = new File(this.context.getFilesDir(), "/presets/").listFiles();
         if (files != null) {
            for (File file : files) {
               if (file.isFile() && name.equals(FilesKt.readLines(file, Charsets.UTF_8).get(1))) {
                  file.delete();
               }
            }
         }
      }
   }
}
