/*
 * Maps inset-type bit values to window inset types, and writes packed inset values into a store as
 * left, top, right and bottom positions.
 */
package unnamed;

public abstract class PaddingHelper {
   public static final IntKeyMap edgeMap;
   public static final InsetsType[] edges;

   static {
      // The keys are the single bits 1 through 128, one for each inset type.
      IntKeyMap map = new IntKeyMap(8);
      InsetsType.Companion.getClass();
      InsetsTypeValue statusBars = InsetsTypes.statusBars;
      map.set(1, statusBars);
      InsetsTypeValue navigationBars = InsetsTypes.navigationBars;
      map.set(2, navigationBars);
      InsetsTypeValue captionBar = InsetsTypes.captionBar;
      map.set(4, captionBar);
      InsetsTypeValue ime = InsetsTypes.ime;
      map.set(8, ime);
      InsetsTypeValue systemGestures = InsetsTypes.systemGestures;
      map.set(16, systemGestures);
      InsetsTypeValue mandatorySystemGestures = InsetsTypes.mandatorySystemGestures;
      map.set(32, mandatorySystemGestures);
      InsetsTypeValue tappableElement = InsetsTypes.tappableElement;
      map.set(64, tappableElement);
      InsetsTypeValue displayCutout = InsetsTypes.displayCutout;
      map.set(128, displayCutout);
      edgeMap = map;
      // Unlike the map, this array also holds waterfall and lists the types in a different order.
      edges = new InsetsType[]{statusBars, navigationBars, captionBar, tappableElement, systemGestures, mandatorySystemGestures, ime, InsetsTypes.waterfall, displayCutout};
   }

   // -1 marks missing insets; otherwise each 16-bit lane holds one side (left, top, right, bottom).
   public static final void applyPadding(IntValueStore store, PaddingKeys keys, long packedInsets, int width, int height) {
      if (!TypefaceLoader.isSameValue(packedInsets, -1L)) {
         store.put(keys.left, (int)(packedInsets >>> 48 & 65535L));
         store.put(keys.top, (int)(packedInsets >>> 32 & 65535L));
         // Right and bottom are measured back from width and height. Example: lanes 10, 20, 30 and
         // 40 with width 100 and height 200 store left 10, top 20, right 70 and bottom 160.
         store.put(keys.right, width - (int)(packedInsets >>> 16 & 65535L));
         store.put(keys.bottom, height - (int)(packedInsets & 65535L));
      }

   }
}
