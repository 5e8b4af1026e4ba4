/*
 * Records one pointer's state at an event and the state before it, with mutable consumption flags
 * that copies share through the previous link. copyWith makes a copy with a new position, previous
 * position and history, and points it at the source's previous change when set, otherwise at the
 * source. consume and isConsumed then follow that link, so consuming any copy marks the change it
 * leads to, and every copy pointing there reports it. The constructors chain down to the widest
 * one, which zeroes changeCount and sets both consumption flags from its argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
   public final long id;
   public final long uptimeMillis;
   public final long position;
   public final boolean pressed;
   public final float pressure;
   public final long previousUptimeMillis;
   public final long previousPosition;
   public final boolean previousPressed;
   public boolean consumed;
   public boolean wasConsumed;
   public final int type;
   public List historical;
   public final long scrollDelta;
   public final float scaleFactor;
   public final long panOffset;
   public long changeCount;
   public PointerInputChange previous;

   /**
    * In this short form pressed is fixed to false, scrollDelta and panOffset to 0 and scaleFactor
    * to 1, while consumed comes from the caller.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type) {
      this(id, uptimeMillis, position, false, pressure, previousUptimeMillis, previousPosition, previousPressed, consumed, type, 0L, 1.0F, 0L);
   }

   /**
    * The trailing marker int is ignored; this only forwards to the constructor that takes
    * historical and changeCount.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta, float scaleFactor, long panOffset, long changeCount, int marker) {
      this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, type, historical, scrollDelta, scaleFactor, panOffset, changeCount);
   }

   /**
    * Starts unconsumed, then sets historical and changeCount after the delegated constructor has
    * reset changeCount to 0.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta, float scaleFactor, long panOffset, long changeCount) {
      this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
      this.historical = historical;
      this.changeCount = changeCount;
   }

   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
      super();
      this.id = id;
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      this.pressed = pressed;
      this.pressure = pressure;
      this.previousUptimeMillis = previousUptimeMillis;
      this.previousPosition = previousPosition;
      this.previousPressed = previousPressed;
      this.type = type;
      this.scrollDelta = scrollDelta;
      this.scaleFactor = scaleFactor;
      this.panOffset = panOffset;
      this.changeCount = 0L;
      // Both flags start equal; consume later sets both, and isConsumed treats either one as
      // consumed.
      this.wasConsumed = this.consumed = consumed;
   }

   // Consumption is forwarded to the change this one was copied from, if any.
   public final void consume() {
      PointerInputChange target = this.previous;
      // Only a change with no previous link holds the flags; a linked copy never marks itself.
      if (target == null) {
         this.consumed = true;
         this.wasConsumed = true;
      } else {
         if (target != null) {
            target.consume();
         }

      }
   }

   public final List getHistorical() {
      List list = this.historical;
      // A null history reads as EmptyListValue.INSTANCE, so callers need no null check.
      return list != null ? list : EmptyListValue.INSTANCE;
   }

   public final long getId() {
      return this.id;
   }

   public final long getPosition() {
      return this.position;
   }

   public final boolean isPressed() {
      return this.pressed;
   }

   public final float getPressure() {
      return this.pressure;
   }

   public final long getPreviousPosition() {
      return this.previousPosition;
   }

   public final boolean isPreviousPressed() {
      return this.previousPressed;
   }

   public final int getType() {
      return this.type;
   }

   public final long getUptimeMillis() {
      return this.uptimeMillis;
   }

   public final boolean isConsumed() {
      PointerInputChange target = this.previous;
      // Recurses along previous links until a change without one answers, so the result reflects
      // the change that consume would mark.
      if (target != null) {
         return target.isConsumed();
      } else {
         return this.consumed || this.wasConsumed;
      }
   }

   @Override
   public final String toString() {
      String idText = PointerIdFormatter.format(this.id);
      String positionText = OffsetFormatter.format(this.position);
      String previousPositionText = OffsetFormatter.format(this.previousPosition);
      // Uses isConsumed rather than the local flags, so a copy prints the consumption state it
      // shares; changeCount is not printed.
      boolean isConsumed = this.isConsumed();
      String typeText = PointerTypeFormatter.format(this.type);
      List historicalList = this.getHistorical();
      String scrollDeltaText = OffsetFormatter.format(this.scrollDelta);
      String panOffsetText = OffsetFormatter.format(this.panOffset);
      return "PointerInputChange(id=" + idText + ", uptimeMillis=" + this.uptimeMillis + ", position=" + positionText + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + previousPositionText + ", previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed + ", type=" + typeText + ", historical=" + historicalList + ", scrollDelta=" + scrollDeltaText + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + panOffsetText + ")";
   }

   /**
    * Example: B = copyWith(A, ...) links B to A, and C = copyWith(B, ...) also links C to A, since
    * B.previous is set. All fields other than position, previousPosition and historical come from
    * the source, and the copy's own consumed flags start false.
    */
   public static PointerInputChange copyWith(PointerInputChange change, long position, long previousPosition, ArrayList historical) {
      PointerInputChange copy = new PointerInputChange(change.id, change.uptimeMillis, position, change.pressed, change.pressure, change.previousUptimeMillis, previousPosition, change.previousPressed, change.type, historical, change.scrollDelta, change.scaleFactor, change.panOffset, change.changeCount);
      PointerInputChange origin = change.previous;
      copy.previous = origin != null ? origin : change;
      origin = change.previous;
      copy.previous = origin != null ? origin : change;
      return copy;
   }
}
