/*
 * Keeps the columns and rows values and forwards sliceStart and sliceEnd to a
 * SlicedDurationProvider built over a DurationSource of the same columns, rows and easing.
 */
package unnamed;

public final class DelegatingDurationProvider implements DurationProvider {
   public final int columns;
   public final int rows;
   public final SlicedDurationProvider delegate;

   public DelegatingDurationProvider(int columns, int rows, EasingFunction easing) {
      this.columns = columns;
      this.rows = rows;
      this.delegate = new SlicedDurationProvider(new DurationSource(columns, rows, easing));
   }

   /**
    * primaryMillis reports the second constructor argument and secondaryMillis the first, so new
    * DelegatingDurationProvider(300, 100, e) gives 100 and 300.
    */
   @Override
   public final int primaryMillis() {
      return this.rows;
   }

   @Override
   public final VectorState sliceStart(long time, VectorState initial, VectorState target, VectorState velocity) {
      return this.delegate.sliceStart(time, initial, target, velocity);
   }

   @Override
   public final int secondaryMillis() {
      return this.columns;
   }

   @Override
   public final VectorState sliceEnd(long time, VectorState initial, VectorState target, VectorState velocity) {
      return this.delegate.sliceEnd(time, initial, target, velocity);
   }
}
