/*
 * A Parcelable creator whose $id picks the type: 0 builds IntValueHolder from an int, 1 builds
 * FloatStateHolder from a float, 2 builds ClickEvent from an int, and any other id builds
 * LongStateHolder from a long. Each read takes one value, so the parcel must hold a value of that
 * same type at that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
   public final byte $id;

   public ParcelCreator(byte id) {
      this.$id = id;
   }

   @Override
   public final Object createFromParcel(Parcel in) {
      switch(this.$id) {
         case 0:
            return new IntValueHolder(in.readInt());
         case 1:
            return new FloatStateHolder(in.readFloat());
         case 2:
            return new ClickEvent(in.readInt());
         default:
            return new LongStateHolder(in.readLong());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.$id) {
         case 0:
            return new IntValueHolder[size];
         case 1:
            return new FloatStateHolder[size];
         case 2:
            return new ClickEvent[size];
         default:
            return new LongStateHolder[size];
      }
   }
}
