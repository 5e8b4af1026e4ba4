/*
 * Wraps a single target object whose role is fixed by the type code chosen at construction. Most
 * methods cast target to the class they expect, so calling a method meant for a different kind of
 * writer fails with ClassCastException. The bulk of the methods encode protocol buffer fields onto
 * a ProtoOutput: scalar writers delegate directly, list writers emit either one tag per element or
 * one packed length-delimited run, and message or group writers hand the nested message to a
 * MessageSchema that writes back through this same writer. Other kinds hold a growable long list,
 * a Parcel for text units, a Region, spring curves, an animation spec, a key-to-edit-command table
 * with a fallback, or lazy-layout item builders that read snapshot state without registering the
 * reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.net.Uri;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Multi-purpose holder: {@link #type} selects which role {@link #target} plays
 * (proto output, parcel, preset directory, key mapping, region, ...).
 */
public class FieldWriter implements AnimationCallback, PopupPlacement, CurveSet {
   /**
    * Type code fixed at construction; only animateFloat reads it (FloatSpec for 6, decay
    * otherwise), while every other method relies on the caller having built the matching kind of
    * writer.
    */
   public final byte type;
   /**
    * The wrapped object; its class depends on which constructor ran, and it can itself be another
    * FieldWriter, as in the TextEditor constructor.
    */
   public Object target;

   /**
    * Builds type 23 holding a LongArrayList seeded from a copy of initial, so later writes to the
    * caller's array do not reach the list; a null array gives an empty list.
    */
   public FieldWriter(long[] initial) {
      this.type = 23;
      LongArrayList list;
      if (initial != null) {
         long[] copy = Arrays.copyOf(initial, initial.length);
         list = new LongArrayList(copy.length);
         int size = list.size;
         if (size < 0) {
            Failures.indexOutOfBounds("");
            throw null;
         }
         // The copied values are inserted at index size, which for a fresh list is its end; an
         // empty array skips growth and leaves size unchanged.
         if (copy.length != 0) {
            int required = copy.length + size;
            long[] values = list.values;
            if (values.length < required) {
               // Grows to the larger of the needed length and one and a half times the current
               // capacity, e.g. capacity 4 needing 5 becomes 6, needing 7 becomes 7.
               values = Arrays.copyOf(values, Math.max(required, values.length * 3 / 2));
               list.values = values;
            }
            int currentSize = list.size;
            if (size != currentSize) {
               ArrayHelpers.copyRange(values, values, copy.length + size, size, currentSize);
            }
            ArrayHelpers.copyRange(copy, values, size, 0, copy.length);
            list.size += copy.length;
         }
      } else {
         list = new LongArrayList();
      }
      this.target = list;
   }

   /**
    * Reuses the writer already attached to output; otherwise the ProtoOutput constructor creates
    * one and stores it back in output.writer, so repeated calls for one output return the same
    * writer.
    */
   public static FieldWriter forOutput(ProtoOutput output) {
      FieldWriter writer = output.writer;
      if (writer != null) {
         return writer;
      }
      return new FieldWriter(output);
   }

   /**
    * Type 0 wrapper around an accessibility RangeInfo built from the given min, max and current
    * values.
    */
   public static FieldWriter rangeInfo(float min, float max, float current) {
      return new FieldWriter(AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, current), (byte) 0);
   }

   /**
    * Reads the measurer's content holder inside a non-observable snapshot scope so the read is not
    * reported to the current read observer, then creates the item for index with the content's
    * key, the layout info and an ItemSlot carrying index and content.
    */
   public static MeasuredItem createItem(FieldWriter writer, int index) {
      ItemMeasurer measurer = (ItemMeasurer) writer.target;
      StateSnapshot snapshot = SnapshotScope.current();
      ReadObserver observer = snapshot != null ? snapshot.readObserver() : null;
      StateSnapshot previous = SnapshotScope.enterNonObservable(snapshot);
      ItemContent content;
      try {
         content = (ItemContent) measurer.content.getValue();
      } finally {
         // Restoring in finally puts the previous snapshot and observer back even if getValue
         // throws; without it, later reads on this thread would stay untracked.
         SnapshotScope.restore(snapshot, previous, observer);
      }
      return measurer.itemProvider.create(index, content.key, measurer.layoutInfo, new ItemSlot(index, content));
   }

   /**
    * Writes a repeated double field as raw 64-bit patterns: packed mode emits one length-delimited
    * tag (wire type 2), a byte count of 8 per element, e.g. three doubles give length 24, then the
    * bare values; unpacked mode writes a full fixed64 field per element. An empty packed list
    * still writes the tag and a zero length.
    */
   public final void writeDoubles(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         // The first pass only sizes the payload; getClass makes a null element throw here, before
         // the length is written. The list must not change between the two passes or the length
         // prefix won't match the bytes.
         for (int j = 0; j < list.size(); j++) {
            ((Double) list.get(j)).getClass();
            dataSize += 8;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) list.get(i)));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed64(fieldNumber, Double.doubleToRawLongBits((Double) list.get(i)));
         }
      }
   }

   /**
    * End-group tag (wire type 4); it has to close an earlier startGroup with the same field
    * number.
    */
   public final void endGroup(int fieldNumber) {
      ((ProtoOutput) this.target).writeTag(fieldNumber, 4);
   }

   public final void writeInt32(int fieldNumber, int value) {
      ((ProtoOutput) this.target).writeInt32(fieldNumber, value);
   }

   /**
    * Packed mode sums each value's varint size from computeInt32SizeNoTag so the length prefix
    * matches what writeInt32NoTag later emits; unpacked mode repeats the tag before every element.
    */
   public final void writeInt32List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeInt32SizeNoTag(((Integer) list.get(j)).intValue());
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeInt32NoTag((Integer) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeInt32(fieldNumber, (Integer) list.get(i));
         }
      }
   }

   public final void writeFixed32(int fieldNumber, int value) {
      ((ProtoOutput) this.target).writeFixed32(fieldNumber, value);
   }

   /**
    * Same two-pass shape as writeDoubles with 4 bytes per element, e.g. five ints give a length
    * prefix of 20.
    */
   public final void writeFixed32List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Integer) list.get(j)).getClass();
            dataSize += 4;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed32NoTag((Integer) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed32(fieldNumber, (Integer) list.get(i));
         }
      }
   }

   /**
    * Written through the unsigned varint path: int64 and uint64 share one varint encoding of the
    * two's-complement bits.
    */
   public final void writeInt64(int fieldNumber, long value) {
      ((ProtoOutput) this.target).writeUInt64(fieldNumber, value);
   }

   /**
    * Eight bytes per packed element; each Long is passed unchanged to the fixed64 writers.
    */
   public final void writeFixed64List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Long) list.get(j)).getClass();
            dataSize += 8;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed64NoTag((Long) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed64(fieldNumber, (Long) list.get(i));
         }
      }
   }

   /**
    * Stored as the raw 32-bit pattern in a fixed32 field, so NaN payloads and negative zero are
    * kept.
    */
   public final void writeFloat(int fieldNumber, float value) {
      ((ProtoOutput) this.target).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
   }

   /**
    * Packed size is 4 bytes per float; both modes convert each element with floatToRawIntBits.
    */
   public final void writeFloatList(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Float) list.get(j)).getClass();
            dataSize += 4;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed32NoTag(Float.floatToRawIntBits((Float) list.get(i)));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed32(fieldNumber, Float.floatToRawIntBits((Float) list.get(i)));
         }
      }
   }

   /**
    * Brackets the message between a start-group tag (wire type 3) and an end-group tag with no
    * length prefix; schema.writeTo writes the fields back through this writer, so they land
    * between the two tags.
    */
   public final void writeGroup(int fieldNumber, Object value, MessageSchema schema) {
      MessageBase message = (MessageBase) value;
      ProtoOutput output = (ProtoOutput) this.target;
      output.writeTag(fieldNumber, 3);
      schema.writeTo(message, this);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Each element becomes its own group under the same field number.
    */
   public final void writeGroupList(int fieldNumber, List list, MessageSchema schema) {
      for (int i = 0; i < list.size(); i++) {
         writeGroup(fieldNumber, list.get(i), schema);
      }
   }

   /**
    * Enum numbers go through the int32 varint path, so a negative enum value is encoded like a
    * negative int32.
    */
   public final void writeEnum(int fieldNumber, int value) {
      ((ProtoOutput) this.target).writeInt32(fieldNumber, value);
   }

   /**
    * Identical to writeInt32List; elements must be Integer enum numbers, since each is cast to
    * Integer.
    */
   public final void writeEnumList(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeInt32SizeNoTag(((Integer) list.get(j)).intValue());
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeInt32NoTag((Integer) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeInt32(fieldNumber, (Integer) list.get(i));
         }
      }
   }

   /**
    * sfixed64 and fixed64 share one 8-byte layout, so the signed value goes through writeFixed64
    * unchanged.
    */
   public final void writeSFixed64(int fieldNumber, long value) {
      ((ProtoOutput) this.target).writeFixed64(fieldNumber, value);
   }

   /**
    * Packed sizes come from computeInt64SizeNoTag and values go through writeUInt64NoTag, matching
    * the int64 handling of writeInt64.
    */
   public final void writeInt64List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeInt64SizeNoTag((Long) list.get(j));
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeUInt64NoTag((Long) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeUInt64(fieldNumber, (Long) list.get(i));
         }
      }
   }

   /**
    * Length-delimited submessage: the tag, then the size from message.serializedSize(schema), then
    * the body written by schema.writeTo through this writer. That size must equal the bytes
    * writeTo produces, or every field after it is misread.
    */
   public final void writeMessage(int fieldNumber, Object value, MessageSchema schema) {
      MessageBase message = (MessageBase) value;
      ProtoOutput output = (ProtoOutput) this.target;
      output.writeTag(fieldNumber, 2);
      output.writeUInt32NoTag(message.serializedSize(schema));
      schema.writeTo(message, this);
   }

   /**
    * One length-delimited entry per element, each with its own tag and size prefix.
    */
   public final void writeMessageList(int fieldNumber, List list, MessageSchema schema) {
      for (int i = 0; i < list.size(); i++) {
         writeMessage(fieldNumber, list.get(i), schema);
      }
   }

   /**
    * Signed and unsigned fixed32 share one 4-byte layout, so the same output call is used.
    */
   public final void writeSFixed32(int fieldNumber, int value) {
      ((ProtoOutput) this.target).writeFixed32(fieldNumber, value);
   }

   /**
    * Same as writeFixed32List: 4 bytes per packed element.
    */
   public final void writeSFixed32List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Integer) list.get(j)).getClass();
            dataSize += 4;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed32NoTag((Integer) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed32(fieldNumber, (Integer) list.get(i));
         }
      }
   }

   public final void writeFixed64(int fieldNumber, long value) {
      ((ProtoOutput) this.target).writeFixed64(fieldNumber, value);
   }

   /**
    * Eight bytes per packed element, values passed unchanged to the fixed64 writers.
    */
   public final void writeSFixed64List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Long) list.get(j)).getClass();
            dataSize += 8;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeFixed64NoTag((Long) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeFixed64(fieldNumber, (Long) list.get(i));
         }
      }
   }

   /**
    * Maps signed values to unsigned so small magnitudes stay short: -1 becomes (-2) ^ (-1) = 1, 1
    * becomes 2, -2 becomes 3.
    */
   public final void writeSInt32(int fieldNumber, int value) {
      // zigzag encoding
      ((ProtoOutput) this.target).writeUInt32(fieldNumber, value << 1 ^ value >> 31);
   }

   /**
    * Packed sizes come from computeSInt32SizeNoTag; the length prefix has to match the zigzagged
    * varints written below, which use the same mapping as writeSInt32.
    */
   public final void writeSInt32List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeSInt32SizeNoTag((Integer) list.get(j));
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            int value = (Integer) list.get(i);
            output.writeUInt32NoTag(value << 1 ^ value >> 31);
         }
      } else {
         for (; i < list.size(); i++) {
            int value = (Integer) list.get(i);
            output.writeUInt32(fieldNumber, value << 1 ^ value >> 31);
         }
      }
   }

   /**
    * 64-bit counterpart of writeSInt32 with a shift of 63, e.g. -3 becomes (-6) ^ (-1) = 5.
    */
   public final void writeSInt64(int fieldNumber, long value) {
      // zigzag encoding
      ((ProtoOutput) this.target).writeUInt64(fieldNumber, value << 1 ^ value >> 63);
   }

   /**
    * Packed sizes come from computeSInt64SizeNoTag and each element is zigzagged exactly as in
    * writeSInt64.
    */
   public final void writeSInt64List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeSInt64SizeNoTag((Long) list.get(j));
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            long value = (Long) list.get(i);
            output.writeUInt64NoTag(value << 1 ^ value >> 63);
         }
      } else {
         for (; i < list.size(); i++) {
            long value = (Long) list.get(i);
            output.writeUInt64(fieldNumber, value << 1 ^ value >> 63);
         }
      }
   }

   /**
    * Adds the provider's packed offset to the anchor's left and top and aligns each axis within
    * the available size; x passes whether direction is Ltr, y always passes true. With anchor.left
    * 10 and an x offset of 5, alignCoordinate receives 15 together with the content and available
    * widths.
    */
   @Override
   public final long resolveOffset(IntBounds anchor, long availableSize, Direction direction, long contentSize) {
      // The offset is fetched from the provider on every call, so a changed value applies at the
      // next placement.
      long offset = ((OffsetValue) ((Provider) this.target).get()).packed;
      // x is packed in the high 32 bits, y in the low 32 bits
      return (long) LayoutMath.alignCoordinate(anchor.left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (availableSize >> 32), direction == Direction.Ltr) << 32
            | LayoutMath.alignCoordinate(anchor.top + (int) (offset & 0xffffffffL), (int) (contentSize & 0xffffffffL), (int) (availableSize & 0xffffffffL), true) & 0xffffffffL;
   }

   /**
    * Start-group tag (wire type 3); the caller writes the group's fields and then calls endGroup
    * with the same number.
    */
   public final void startGroup(int fieldNumber) {
      ((ProtoOutput) this.target).writeTag(fieldNumber, 3);
   }

   /**
    * onStart, onStop and onProgress do nothing and ignore their arguments.
    */
   @Override
   public void onStart(int id) {
   }

   /**
    * Argument order here is value first and field number second, unlike the other writers.
    */
   public final void writeString(String value, int fieldNumber) {
      ((ProtoOutput) this.target).writeString(value, fieldNumber);
   }

   @Override
   public void onStop(int id) {
   }

   /**
    * Strings are never packed; every element gets its own tag.
    */
   public final void writeStringList(int fieldNumber, List list) {
      for (int i = 0; i < list.size(); i++) {
         ((ProtoOutput) this.target).writeString((String) list.get(i), fieldNumber);
      }
   }

   @Override
   public void onProgress(int id, float progress) {
   }

   public final void writeUInt32(int fieldNumber, int value) {
      ((ProtoOutput) this.target).writeUInt32(fieldNumber, value);
   }

   /**
    * Appends to the LongArrayList held by type 23 writers; toLongArray reads the values back.
    */
   public final void append(long value) {
      ((LongArrayList) this.target).add(value);
   }

   /**
    * Packed mode sizes each value with computeUInt32SizeNoTag, treating every Integer as an
    * unsigned varint.
    */
   public final void writeUInt32List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeUInt32SizeNoTag((Integer) list.get(j));
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeUInt32NoTag((Integer) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeUInt32(fieldNumber, (Integer) list.get(i));
         }
      }
   }

   /**
    * Runs a float animation and returns either its result or the suspension marker; the cast only
    * applies in the non-suspended case. Type 6 animates with the FloatSpec target from value, with
    * an initial state built from velocity. Any other type treats target as a DecaySpec and passes
    * signum(velocity) times the magnitude of value together with value, e.g. value -30 and
    * velocity 200 give 30, while zero velocity gives 0.
    */
   public final Object animateFloat(ScrollHost host, Float value, Float velocity, ValueListener listener, ResumeHandle handle) {
      byte mode = this.type;
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      switch (mode) {
         case 6: {
            Object result = TypefaceLoader.animateWithSpec(host, value.floatValue(), AnimationStates.create(0.0F, velocity.floatValue(), 28), (FloatSpec) this.target, listener, handle);
            return result != suspended ? (AnimationResult) result : result;
         }
         default: {
            float start = value.floatValue();
            float initialVelocity = velocity.floatValue();
            AnimState state = AnimationStates.create(0.0F, initialVelocity, 28);
            float distance = Math.abs(start);
            Object result = TypefaceLoader.animateValue(host, Math.signum(initialVelocity) * distance, start, state, (DecaySpec) this.target, listener, handle);
            return result != suspended ? (AnimationResult) result : result;
         }
      }
   }

   public final void writeUInt64(int fieldNumber, long value) {
      ((ProtoOutput) this.target).writeUInt64(fieldNumber, value);
   }

   /**
    * Wraps the Uri target in a type 10 UriEntry whose other two fields are null.
    */
   public final UriEntry createUriEntry() {
      return new UriEntry((Uri) this.target, null, null, (byte) 10);
   }

   public final void writeUInt64List(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            dataSize += ProtoOutput.computeInt64SizeNoTag((Long) list.get(j));
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            output.writeUInt64NoTag((Long) list.get(i));
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeUInt64(fieldNumber, (Long) list.get(i));
         }
      }
   }

   /**
    * Returns the spring curve built for dimension index by the spring constructor; an index
    * outside the threshold count throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public final FloatCurve get(int index) {
      return ((SpringCurve[]) this.target)[index];
   }

   /**
    * Raw Parcel writes used by writeTextUnit; no field tags are involved.
    */
   public final void writeRawByte(byte value) {
      ((Parcel) this.target).writeByte(value);
   }

   public final void writeRawFloat(float value) {
      ((Parcel) this.target).writeFloat(value);
   }

   /**
    * Writes a code byte to the Parcel, 0 for the zero unit type and 1 or 2 for the two other types
    * checked, then the float value whenever the type is not the zero type; a reader must consume
    * the float exactly in that case to stay aligned.
    */
   public final void writeTextUnit(long unit) {
      long unitType = TextUnits.typeOf(unit);
      boolean unspecified = TextUnitTypes.same(unitType, 0L);
      int code = 0;
      if (!unspecified) {
         if (TextUnitTypes.same(unitType, 4294967296L)) {
            code = 1;
         } else if (TextUnitTypes.same(unitType, 8589934592L)) {
            code = 2;
         }
      }
      writeRawByte((byte) code);
      if (!TextUnitTypes.same(TextUnits.typeOf(unit), 0L)) {
         writeRawFloat(TextUnits.valueOf(unit));
      }
   }

   /**
    * Returns null for null, the same listener for a NumberKeyListener or one already wrapped, and
    * a new KeyListenerWrapper otherwise, so wrapping twice never nests wrappers.
    */
   public final KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         if (listener instanceof KeyListenerWrapper) {
            return listener;
         }
         if (listener == null) {
            return null;
         }
         if (listener instanceof NumberKeyListener) {
            return listener;
         }
         return new KeyListenerWrapper(listener);
      }
      return listener;
   }

   /**
    * Resolves a key event in three stages: backspace and enter under the listed modifier states,
    * then modifier-specific navigation, selection and deletion keys, and finally the Marker
    * target's commandFor for anything left unmapped.
    */
   public final EditCommand mapKeyEvent(KeyEvent event) {
      int modifiers = FlowCollectors.modifiers(event);
      long key = KeyConversions.fromKeyCode(event.getKeyCode());
      boolean backspace = Keys.same(key, Keys.BACKSPACE);
      EditCommand command = EditCommand.DELETE_PREV_CHAR;
      EditCommand common;
      // Backspace with modifier state 0, 8 or 12 deletes one character, with 2 or 10 one word; any
      // other state falls through to the later stages.
      if (backspace) {
         if (modifiers == 0 || modifiers == 8 || modifiers == 12) {
            common = command;
         } else if (modifiers == 2 || modifiers == 10) {
            common = EditCommand.DELETE_PREV_WORD;
         } else {
            common = null;
         }
      } else if ((Keys.same(key, Keys.ENTER) || Keys.same(key, Keys.NUMPAD_ENTER)) && (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == 10)) {
         common = EditCommand.NEW_LINE;
      } else {
         common = null;
      }
      // A first-stage match wins at once, without consulting the modifier table below.
      if (common != null) {
         return common;
      }
      // The modifier state is read again; command still holds DELETE_PREV_CHAR, which survives
      // only through the erase-key case in state 2.
      int modifierState = FlowCollectors.modifiers(event);
      // State 10 maps arrows to word and paragraph selection, state 2 to word and paragraph
      // movement, state 8 maps home and end to line-edge selection, and state 1 maps delete to
      // deleting to the line end.
      if (modifierState == 10) {
         long pressed = KeyConversions.fromKeyCode(event.getKeyCode());
         if (Keys.same(pressed, Keys.LEFT) || Keys.same(pressed, Keys.NUMPAD_LEFT)) {
            command = EditCommand.SELECT_LEFT_WORD;
         } else if (Keys.same(pressed, Keys.RIGHT) || Keys.same(pressed, Keys.NUMPAD_RIGHT)) {
            command = EditCommand.SELECT_RIGHT_WORD;
         } else if (Keys.same(pressed, Keys.UP) || Keys.same(pressed, Keys.NUMPAD_UP)) {
            command = EditCommand.SELECT_PREV_PARAGRAPH;
         } else if (Keys.same(pressed, Keys.DOWN) || Keys.same(pressed, Keys.NUMPAD_DOWN)) {
            command = EditCommand.SELECT_NEXT_PARAGRAPH;
         } else {
            command = null;
         }
      } else if (modifierState == 2) {
         long pressed = KeyConversions.fromKeyCode(event.getKeyCode());
         if (Keys.same(pressed, Keys.LEFT) || Keys.same(pressed, Keys.NUMPAD_LEFT)) {
            command = EditCommand.LEFT_WORD;
         } else if (Keys.same(pressed, Keys.RIGHT) || Keys.same(pressed, Keys.NUMPAD_RIGHT)) {
            command = EditCommand.RIGHT_WORD;
         } else if (Keys.same(pressed, Keys.UP) || Keys.same(pressed, Keys.NUMPAD_UP)) {
            command = EditCommand.PREV_PARAGRAPH;
         } else if (Keys.same(pressed, Keys.DOWN) || Keys.same(pressed, Keys.NUMPAD_DOWN)) {
            command = EditCommand.NEXT_PARAGRAPH;
         } else if (!Keys.same(pressed, Keys.ERASE_KEY)) {
            // the erase key keeps DELETE_PREV_CHAR
            if (Keys.same(pressed, Keys.DELETE)) {
               command = EditCommand.DELETE_NEXT_WORD;
            } else if (Keys.same(pressed, Keys.DESELECT_KEY)) {
               command = EditCommand.DESELECT;
            } else {
               command = null;
            }
         }
      } else if (modifierState == 8) {
         long pressed = KeyConversions.fromKeyCode(event.getKeyCode());
         if (Keys.same(pressed, Keys.HOME) || Keys.same(pressed, Keys.NUMPAD_HOME)) {
            command = EditCommand.SELECT_LINE_START;
         } else if (Keys.same(pressed, Keys.END) || Keys.same(pressed, Keys.NUMPAD_END)) {
            command = EditCommand.SELECT_LINE_END;
         } else {
            command = null;
         }
      } else if (modifierState == 1 && Keys.same(KeyConversions.fromKeyCode(event.getKeyCode()), Keys.DELETE)) {
         command = EditCommand.DELETE_TO_LINE_END;
      } else {
         command = null;
      }
      // Null means the table had no entry, so the Marker target decides; this method returns null
      // only when commandFor does.
      if (command == null) {
         return ((Marker) this.target).commandFor(event);
      }
      return command;
   }

   /**
    * Builds the items for one line of the measured layout, taking the cached result when
    * hasCachedResult is set and the lazy value otherwise, all inside a non-observable snapshot so
    * these reads don't register with the current observer. A null result gives an empty list.
    */
   public final ArrayList collectItems(int line) {
      ArrayList items = new ArrayList<>();
      LayoutState state = (LayoutState) this.target;
      StateSnapshot snapshot = SnapshotScope.current();
      ReadObserver observer;
      if (snapshot != null) {
         observer = snapshot.readObserver();
      } else {
         observer = null;
      }
      StateSnapshot previous = SnapshotScope.enterNonObservable(snapshot);
      try {
         MeasureResult result = state.hasCachedResult ? state.cachedResult : (MeasureResult) state.lazyResult.getValue();
         if (result != null) {
            // One IntHolder starting at 1 is shared by every SpanCallback created for this line.
            IntHolder counter = new IntHolder();
            counter.value = 1;
            List lineItems = (List) result.lines.itemsAt(line);
            int size = lineItems.size();
            for (int i = 0; i < size; i++) {
               ValuePair pair = (ValuePair) lineItems.get(i);
               ItemFactory factory = state.itemFactory;
               // Each pair holds an item index and its packed constraints; the factory also gets
               // false and a callback that knows the line and the result.
               int index = ((Number) pair.first).intValue();
               long constraints = ((PackedConstraints) pair.second).value;
               ObjectHolder empty = LayoutState.EMPTY;
               items.add(factory.create(index, constraints, false, new SpanCallback(null, counter, lineItems, line, result)));
            }
         }
      } finally {
         // The finally block restores the outer snapshot and observer even when measuring or item
         // creation throws.
         SnapshotScope.restore(snapshot, previous, observer);
      }
      return items;
   }

   /**
    * Sets the type 21 Region to the edges of bounds.
    */
   public final void setRect(IntBounds bounds) {
      ((Region) this.target).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   /**
    * Acts only when the flag actually changes. The target is the nested type 9 writer from the
    * TextEditor constructor, whose EmojiHelperHolder holds the state. A change either way
    * unregisters any pending init callback; turning the flag on then pushes the registry's current
    * load state to the view.
    */
   public final void setEnabled(boolean enabled) {
      EmojiState state = (EmojiState) ((EmojiHelperHolder) ((FieldWriter) this.target).target).helper;
      if (state.enabled != enabled) {
         if (state.initCallback != null) {
            EmojiRegistry registry = EmojiRegistry.getInstance();
            InitListener callback = state.initCallback;
            registry.getClass();
            Checks.requireNonNull(callback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = registry.lock;
            // Removal runs under the registry's write lock, excluding any other holder of that
            // lock, and unlock sits in finally so a failure can't leave it held.
            lock.writeLock().lock();
            try {
               registry.callbacks.remove(callback);
            } finally {
               lock.writeLock().unlock();
            }
         }
         state.enabled = enabled;
         if (enabled) {
            EmojiState.update(state.view, EmojiRegistry.getInstance().loadState());
         }
      }
   }

   /** Returns a copy of the stored values, or null when there are none. */
   public final long[] toLongArray() {
      LongArrayList list = (LongArrayList) this.target;
      int size = list.size;
      if (size == 0) {
         return null;
      }
      long[] result = new long[size];
      long[] values = list.values;
      // Only the first size entries are copied, because values may carry spare capacity left by
      // growth.
      for (int i = 0; i < size; i++) {
         result[i] = values[i];
      }
      return result;
   }

   public final void writeBool(int fieldNumber, boolean value) {
      ((ProtoOutput) this.target).writeBool(fieldNumber, value);
   }

   /**
    * Packed booleans take one byte each, so the length equals the element count; each 0 or 1 goes
    * straight into the output buffer, flushing first whenever position has reached limit so the
    * write index stays in range.
    */
   public final void writeBoolList(int fieldNumber, List list, boolean packed) {
      ProtoOutput output = (ProtoOutput) this.target;
      int i = 0;
      if (packed) {
         output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int j = 0; j < list.size(); j++) {
            ((Boolean) list.get(j)).getClass();
            dataSize++;
         }
         output.writeUInt32NoTag(dataSize);
         for (; i < list.size(); i++) {
            byte value = (byte) (((Boolean) list.get(i)).booleanValue() ? 1 : 0);
            if (output.position == output.limit) {
               output.flushBuffer();
            }
            int position = output.position;
            output.buffer[position] = value;
            output.position = position + 1;
         }
      } else {
         for (; i < list.size(); i++) {
            output.writeBool(fieldNumber, (Boolean) list.get(i));
         }
      }
   }

   public final void writeBytes(int fieldNumber, ByteSequence value) {
      ((ProtoOutput) this.target).writeBytes(fieldNumber, value);
   }

   /**
    * Each element gets its own tag; bytes fields are never packed.
    */
   public final void writeBytesList(int fieldNumber, List list) {
      for (int i = 0; i < list.size(); i++) {
         ((ProtoOutput) this.target).writeBytes(fieldNumber, (ByteSequence) list.get(i));
      }
   }

   /**
    * Stores the raw 64-bit pattern as fixed64, keeping NaN payloads and negative zero.
    */
   public final void writeDouble(int fieldNumber, double value) {
      ((ProtoOutput) this.target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
   }

   /**
    * Stores any target with any type code; nothing checks that the pair fits the methods called
    * later.
    */
   public FieldWriter(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Type 4 writer bound to output and registered as output.writer, which is what forOutput looks
    * up; a null output throws before either side is linked.
    */
   public FieldWriter(ProtoOutput output) {
      this.type = 4;
      byte[] empty = ProtoConstants.EMPTY_BYTES;
      if (output == null) {
         throw new NullPointerException("output");
      }
      this.target = output;
      output.writer = this;
   }

   /**
    * Type 9 holds an EmojiHelperHolder directly; any other type holds a nested type 9 writer, the
    * shape that setEnabled unwraps.
    */
   public FieldWriter(TextEditor editor, byte type) {
      this.type = type;
      switch (type) {
         case 9:
            this.target = new EmojiHelperHolder(editor);
            return;
         default:
            this.target = new FieldWriter(editor, (byte) 9);
            return;
      }
   }

   /**
    * Type 10 wraps the input in a new InputHelper.
    */
   public FieldWriter(InputTarget input) {
      this.type = 10;
      this.target = new InputHelper(input);
   }

   /**
    * Leaves target null; the boolean is not used.
    */
   public FieldWriter(byte type, boolean unused) {
      this.type = type;
   }

   /**
    * Type 21 starts with an empty Region for setRect; any other type leaves target null.
    */
   public FieldWriter(byte type) {
      this.type = type;
      switch (type) {
         case 21:
            this.target = new Region();
            return;
         default:
            this.target = null;
            return;
      }
   }

   /**
    * Type 29 builds one SpringCurve per threshold entry, all sharing dampingRatio and stiffness;
    * get returns them by index, and an empty thresholds vector gives an empty array.
    */
   public FieldWriter(float dampingRatio, float stiffness, AnimVector thresholds) {
      this.type = 29;
      int size = thresholds.size();
      SpringCurve[] curves = new SpringCurve[size];
      for (int i = 0; i < size; i++) {
         curves[i] = new SpringCurve(dampingRatio, stiffness, thresholds.get(i));
      }
      this.target = curves;
   }
}
