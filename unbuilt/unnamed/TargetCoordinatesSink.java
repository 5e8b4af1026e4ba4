/*
 * Writes received coordinates into its target's coordinates field, choosing the target class by
 * kind: 0 means PrimarySinkTarget, and any other value means SecondarySinkTarget.
 */
package unnamed;

public final class TargetCoordinatesSink implements ValueSink {
   public final byte kind;
   public final SinkTarget target;

   public TargetCoordinatesSink(SinkTarget target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(CoordinatesValue coordinates) {
      byte kind = this.kind;
      SinkTarget target = this.target;
      // A target whose class does not match its kind fails with ClassCastException.
      switch (kind) {
         case 0:
            ((PrimarySinkTarget)target).coordinates = coordinates;
            break;
         default:
            ((SecondarySinkTarget)target).coordinates = coordinates;
      }
   }
}
