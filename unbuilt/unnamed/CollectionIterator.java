/*
 * A read-only iterator with two modes picked by the constructor. Kind 0 walks a ReadOnlyList by
 * index from 0 up to its size. Kind 1 walks an EnumSerialDescriptor's elements, using index as a
 * countdown of the elements left. remove throws in both modes.
 */
package unnamed;

import java.util.Iterator;

public class CollectionIterator implements Iterator, MappedMarker {
   public final byte kind;
   public final Object source;
   public int index;

   /**
    * Here index starts at 0 and counts the elements already returned.
    */
   public CollectionIterator(ReadOnlyList source) {
      this.kind = (byte)0;
      this.source = source;
   }

   public CollectionIterator(EnumSerialDescriptor source) {
      this.kind = (byte)1;
      this.source = source;
      // Here index starts at count and drops by one per element, so hasNext is true while it is
      // above 0.
      this.index = source.count;
   }

   @Override
   public final boolean hasNext() {
      byte kind = this.kind;
      boolean result = false;
      switch(kind) {
         case 0:
            return this.index < ((ReadOnlyList)this.source).getSize() ? true : result;
         default:
            return this.index > 0 ? true : result;
      }
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 0:
            Object element;
            if (this.hasNext()) {
               element = ((ReadOnlyList)source).get(index++);
            } else {
               // Past the end, the missing element is reported through ErrorReporter; null is
               // returned only if that call returns.
               ErrorReporter.noSuchElement();
               element = null;
            }

            return element;
         default:
            EnumSerialDescriptor descriptor = (EnumSerialDescriptor)source;
            // The position is count minus the number left before the decrement: with count 3,
            // index goes 3, 2, 1 and the calls read elements 0, 1 and 2.
            int position = descriptor.count - index--;
            return descriptor.elements[position];
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
