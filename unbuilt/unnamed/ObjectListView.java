/*
 * Adapts an ObjectArrayList to java.util.List by forwarding each call to the backing list, so
 * changes made through the view and directly on the list are seen by both. Index reads and writes
 * go straight to the backing content array after a bounds check against size. Iteration and
 * sub-lists use helper types built around this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ObjectListView implements List, MutableListMarker {
   public final ObjectArrayList list;

   public ObjectListView(ObjectArrayList list) {
      this.list = list;
   }

   @Override
   public final void add(int index, Object element) {
      this.list.insert(index, element);
   }

   @Override
   public final boolean add(Object element) {
      this.list.add(element);
      return true;
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      return this.list.insertAll(index, elements);
   }

   @Override
   public final boolean addAll(Collection elements) {
      ObjectArrayList list = this.list;
      return list.insertAll(list.size, elements);
   }

   @Override
   public final void clear() {
      this.list.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.list.contains(element);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      for(Object element : elements) {
         if(!this.list.contains(element)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final Object get(int index) {
      // Bounds are checked against this view's size before the raw array is read, so an index at
      // or past size is rejected rather than read from the array.
      ListChecks.checkIndex(index, this);
      return this.list.content[index];
   }

   @Override
   public final int size() {
      return this.list.size;
   }

   @Override
   public final int indexOf(Object element) {
      return this.list.indexOf(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.list.size == 0;
   }

   @Override
   public final Iterator iterator() {
      return new ListViewIterator(this, 0, (byte)1);
   }

   @Override
   public final int lastIndexOf(Object element) {
      ObjectArrayList list = this.list;
      int index = list.size - 1;
      Object[] content = list.content;

      // Scans backward from the last used slot with a null-aware comparison, so a null element
      // matches a null slot. A size of 0 skips the loop and returns -1.
      for(; index >= 0; --index) {
         if(CoroutineUtils.areEqual(element, content[index])) {
            return index;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return new ListViewIterator(this, 0, (byte)1);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new ListViewIterator(this, index, (byte)1);
   }

   @Override
   public final Object remove(int index) {
      ListChecks.checkIndex(index, this);
      return this.list.removeAt(index);
   }

   @Override
   public final boolean remove(Object element) {
      return this.list.remove(element);
   }

   @Override
   public final boolean removeAll(Collection elements) {
      // An empty collection returns false at once. Otherwise each element of the argument is
      // passed once to remove, and the result is true only if the size changed.
      if(!elements.isEmpty()) {
         ObjectArrayList list = this.list;
         int initialSize = list.size;

         for(Object element : elements) {
            list.remove(element);
         }

         if(initialSize != list.size) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      ObjectArrayList list = this.list;
      int initialSize = list.size;

      // Walks from the end toward index 0 so that a removal does not shift the indexes still to be
      // visited. For example, with [a, b, c] and {b} to keep, index 2 and then index 0 are
      // removed.
      for(int index = initialSize - 1; -1 < index; --index) {
         if(!elements.contains(list.content[index])) {
            list.removeAt(index);
         }
      }

      return initialSize != list.size;
   }

   @Override
   public final Object set(int index, Object element) {
      ListChecks.checkIndex(index, this);
      // Writes directly into the content array, so the backing list's size is unchanged and the
      // previous value is returned.
      Object[] content = this.list.content;
      Object previous = content[index];
      content[index] = element;
      return previous;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // After the range is checked, the returned sub-list is a view over this list from fromIndex
      // to toIndex.
      ListChecks.checkRange(fromIndex, toIndex, this);
      return new ListViewSubList(this, fromIndex, toIndex, (byte)1);
   }

   @Override
   public final Object[] toArray() {
      return CoroutineHelpers.toObjectArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CoroutineHelpers.toTypedArray(this, array);
   }
}
