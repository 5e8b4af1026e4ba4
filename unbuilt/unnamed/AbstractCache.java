/*
 * Keeps cache data in one storage object whose shape the constructor's variant picks: an IntKeyMap
 * for variant 1, an ArrayList for any other. recordEntry and recordIfMatching cast storage to
 * ArrayList and getOrComputeList casts it to IntKeyMap, so each works only on an instance built
 * with the matching variant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCache {
   public final Object storage;

   public AbstractCache(byte variant) {
      super();
      switch (variant) {
         case 1: {
            IntKeyMap emptyMap = IntKeyMaps.empty;
            this.storage = new IntKeyMap();
            return;
         }
         default:
            this.storage = new ArrayList();
            return;
      }
   }

   public final void recordEntry(int index, Descriptor descriptor, Object value) {
      CacheRecord record = new CacheRecord(index, null, null);
      ((ArrayList) this.storage).add(record);
   }

   /**
    * Memoizes per key: a miss fetches the source's elements, resolves each with input and stores
    * the new list; a null stored value counts as a miss.
    */
   public final List getOrComputeList(Source source, int key, long input) {
      IntKeyMap map = (IntKeyMap) this.storage;
      List cached = (List) map.get(key);
      if (cached != null) {
         return cached;
      }
      List elements = source.fetch(key);
      int size = elements.size();
      ArrayList resolved = new ArrayList(size);
      for (int i = 0; i < size; i++) {
         resolved.add(((Element) elements.get(i)).resolve(input));
      }
      map.put(key, resolved);
      return resolved;
   }

   public final void recordIfMatching(int index, Object value, Descriptor descriptor, Object extra) {
      if (!CoroutineUtils.areEqual(value, CacheMarkers.record)) {
         return;
      }
      this.recordEntry(index, descriptor, null);
   }
}
