/*
 * Converts Android MotionEvents into lists of PointerData, giving each platform pointer id a long
 * id that keeps growing across gestures. processEvent drives the work. It clears state on cancel,
 * on outside events and on device changes, registers new pointers, and builds one change per
 * pointer, or a single change for a classified swipe or pinch. It then drops the ids of released
 * pointers. The sparse maps, the mouse and classification flags and the saved down position
 * persist between calls, so events must be fed in order.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class MotionEventConverter {
   /**
    * Maps platform pointer ids to long ids taken from nextId. An entry lives until its pointer is
    * released or no longer appears in the event.
    */
   public final SparseLongArray pointerIds;
   /**
    * Platform ids seen hovering, or going down with a mouse tool; these keep their long id after
    * an up.
    */
   public final SparseBooleanArray canHover;
   /**
    * Only increases, so a long id is not handed out twice by this converter.
    */
   public long nextId;
   public final ArrayList changes;
   public final PointerTracker tracker;

   /**
    * Set on a first down that is classified or that comes from a mouse or touchpad with no buttons
    * pressed. Cleared on the final up and on cancel, and used when assigning a finger its pointer
    * type.
    */
   public boolean hasMouseSource;

   /**
    * True while the current event is a two-finger swipe or pinch.
    */
   public boolean classifiedInput;

   /**
    * Raw screen position of a classified gesture, taken at down or as the two-pointer pinch
    * midpoint. Every change uses it while the gesture lasts.
    */
   public PackedOffset downPosition;

   /**
    * Both start at -1, so the first single-pointer event counts as a device change.
    */
   public int lastToolType;

   public int lastSource;

   public MotionEventConverter() {
      super();
      this.pointerIds = new SparseLongArray();
      this.canHover = new SparseBooleanArray();
      this.changes = new ArrayList();
      this.tracker = new PointerTracker();
      this.lastToolType = -1;
      this.lastSource = -1;
   }

   /**
    * Allocates a long id on ACTION_DOWN or ACTION_POINTER_DOWN, and on hover enter, unless the
    * platform id is already mapped. A pointer with the mouse tool type (3) going down is also
    * marked in canHover.
    */
   public final void trackPointerDown(MotionEvent event) {
      SparseLongArray pointerIds;
      int pointerId;
      switch (event.getActionMasked()) {
      case 0:
      case 5:
         int actionIndex = event.getActionIndex();
         pointerIds = this.pointerIds;
         pointerId = event.getPointerId(actionIndex);
         if (pointerIds.indexOfKey(pointerId) < 0) {
            pointerIds.put(pointerId, this.nextId++);
            if (event.getToolType(event.getActionIndex()) == 3) {
               this.canHover.put(pointerId, true);
            }
         }
         break;
      case 9:
         pointerIds = this.pointerIds;
         // Hover enter reads pointer index 0 rather than the action index.
         pointerId = event.getPointerId(0);
         if (pointerIds.indexOfKey(pointerId) < 0) {
            pointerIds.put(pointerId, this.nextId++);
         }
      }

   }

   /**
    * Clears both maps when a single-pointer event changes tool type or source, for example from
    * finger to mouse. Multi-pointer events never record or trigger a change.
    */
   public final void resetOnDeviceChange(MotionEvent event) {
      if (event.getPointerCount() == 1) {
         int toolType = event.getToolType(0);
         int source = event.getSource();
         if (toolType != this.lastToolType || source != this.lastSource) {
            this.lastToolType = toolType;
            this.lastSource = source;
            this.canHover.clear();
            this.pointerIds.clear();
         }
      }

   }

   /**
    * Returns null after clearing all state on ACTION_CANCEL or ACTION_OUTSIDE, and also for a
    * single-pointer pinch on API 34 and later. Otherwise it returns an EventBundle over the
    * changes list, which is the same object cleared and refilled on every call.
    */
   public final EventBundle processEvent(PositionCalculator nodeCoordinator, MotionEvent event) {
      int actionMasked = event.getActionMasked();
      SparseBooleanArray canHover = this.canHover;
      if (actionMasked != 3 && actionMasked != 4) {
         // Stale ids must be cleared by a device change before new pointers are registered.
         this.resetOnDeviceChange(event);
         this.trackPointerDown(event);
         // Hover enter, move and exit
         boolean hover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
         boolean scroll = actionMasked == 8;
         if (hover) {
            // Marking hovering pointers lets them keep their id after an up.
            canHover.put(event.getPointerId(event.getActionIndex()), true);
         }
         // Index of the pointer being lifted: 0 for ACTION_UP, the action index for
         // ACTION_POINTER_UP, and -1 otherwise.
         int upIndex = actionMasked != 1 ? actionMasked != 6 ? -1 : event.getActionIndex() : 0;
         ArrayList changes = this.changes;
         changes.clear();
         // Classification 3 is a two-finger swipe and 5 is a pinch; source 8194 is a mouse and
         // 1048584 a touchpad.
         if (event.getActionMasked() == 0) {
            boolean classified = Build.VERSION.SDK_INT >= 34
                  && (event.getClassification() == 3 || event.getClassification() == 5);
            boolean mouseWithoutButtons = event.getButtonState() == 0
                  && (event.isFromSource(8194) || event.isFromSource(1048584));
            if (classified || mouseWithoutButtons) {
               this.hasMouseSource = true;
            }
         }

         // On API 34 and later, swipes and pinches produce one synthetic change at downPosition
         // instead of one change per pointer.
         if (Build.VERSION.SDK_INT >= 34 && (event.getClassification() == 3 || event.getClassification() == 5)) {
            // A pinch event with a single pointer yields no bundle, and its final up also resets
            // the gesture state.
            if (event.getClassification() == 5 && event.getPointerCount() == 1) {
               if (event.getActionMasked() == 1) {
                  this.hasMouseSource = false;
                  this.classifiedInput = false;
                  this.downPosition = null;
               }

               this.removeReleasedPointers(event);
               return null;
            }

            this.classifiedInput = true;
            if (event.getActionMasked() == 0) {
               float rawX = event.getRawX(0);
               float rawY = event.getRawY(0);
               // Packs x into the high 32 bits and y into the low 32 bits as raw float bits, the
               // layout used for every packed position here.
               long packed = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
               this.downPosition = new PackedOffset(packed);
            } else if (event.getActionMasked() == 5 && event.getClassification() == 5 && event.getPointerCount() == 2) {
               // Midpoint between both pointers
               float rawX = event.getRawX(0);
               float centerX = (event.getRawX(1) + rawX) / 2.0F;
               float rawY = event.getRawY(0);
               float centerY = (event.getRawY(1) + rawY) / 2.0F;
               long packed = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
               this.downPosition = new PackedOffset(packed);
            }

            // The synthetic change uses pointer index 0 and is always reported as not down.
            changes.add(this.createPointerData(nodeCoordinator, event, this.downPosition, 0, false));
         } else {
            this.classifiedInput = false;
            int pointerCount = event.getPointerCount();

            for (int index = 0; index < pointerCount; ++index) {
               // A pointer counts as down unless the event is a hover, it is the pointer being
               // lifted, or it is a scroll with no buttons pressed.
               changes.add(this.createPointerData(nodeCoordinator, event, null, index,
                     !hover && index != upIndex && (!scroll || event.getButtonState() != 0)));
            }
         }

         // The final up ends any mouse or classified gesture.
         if (event.getActionMasked() == 1) {
            this.hasMouseSource = false;
            this.classifiedInput = false;
            this.downPosition = null;
         }

         // Runs after the changes are built, so a lifted pointer still reports its id in this
         // event.
         this.removeReleasedPointers(event);
         event.getEventTime();
         return new EventBundle(changes, event, (byte) 13);
      }
      this.pointerIds.clear();
      canHover.clear();
      this.hasMouseSource = false;
      this.classifiedInput = false;
      this.downPosition = null;
      return null;
   }

   /**
    * Builds the change for one pointer index. It finds or allocates the pointer's long id and
    * works out its screen and local positions, pointer type, finite historical samples, scroll
    * delta, pinch scale and swipe pan.
    */
   public final PointerData createPointerData(PositionCalculator nodeCoordinator, MotionEvent event, PackedOffset rawPosition, int index, boolean down) {
      int pointerId = event.getPointerId(index);
      SparseLongArray pointerIds = this.pointerIds;
      int indexOfKey = pointerIds.indexOfKey(pointerId);
      long id;
      if (indexOfKey >= 0) {
         id = pointerIds.valueAt(indexOfKey);
      } else {
         id = this.nextId;
         this.nextId = 1L + id;
         pointerIds.put(pointerId, id);
      }

      float pressure = event.getPressure(index);
      float x = event.getX(index);
      float y = event.getY(index);
      long localPosition = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      long screenPosition;
      long position;
      // Before API 29, only index 0 has raw coordinates. Other pointers there keep their
      // event-relative position and are mapped to the screen instead.
      if (index == 0) {
         if (rawPosition != null) {
            screenPosition = rawPosition.packedValue;
         } else {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            screenPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
         }
         position = nodeCoordinator.screenToLocal(screenPosition);
      } else if (Build.VERSION.SDK_INT >= 29) {
         screenPosition = rawPosition != null ? rawPosition.packedValue : MotionEventCompat29.rawPosition(event, index);
         position = nodeCoordinator.screenToLocal(screenPosition);
      } else {
         screenPosition = nodeCoordinator.localToScreen(localPosition);
         position = localPosition;
      }

      // Tool types map as follows: unknown is 0, stylus is 3, mouse is 2, eraser is 4 and any
      // other tool is 0. A finger is 1, except that from a mouse or touchpad source it is 2,
      // unless hasMouseSource is set and the event is not classified.
      int toolType = event.getToolType(index);
      int type;
      if (toolType != 0) {
         type = 2;
         if (toolType != 1) {
            if (toolType == 2) {
               type = 3;
            } else if (toolType != 3) {
               type = 4;
               if (toolType != 4) {
                  type = 0;
               }
            }
         } else if (!event.isFromSource(8194) && !event.isFromSource(1048584) || this.hasMouseSource && !this.classifiedInput) {
            type = 1;
         }
      } else {
         type = 0;
      }

      // Each historical sample carries its time and position, a pinch scale that falls back to 1
      // when not positive, and a pan that is set only for two-finger swipes on API 29 and later.
      ArrayList history = new ArrayList<>(event.getHistorySize());
      int historySize = event.getHistorySize();
      int historyIndex = 0;
      Float positiveScale;
      while (true) {
         // Resetting here also leaves positiveScale null once the loop exits, so the current pinch
         // scale is computed from scratch.
         positiveScale = null;
         long historicalPan = 0L;
         float historicalScale = 1.0F;
         if (historyIndex >= historySize) {
            break;
         }
         float historicalX = event.getHistoricalX(index, historyIndex);
         float historicalY = event.getHistoricalY(index, historyIndex);
         // Skips samples with non-finite coordinates
         if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 2139095040
               && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 2139095040) {
            long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32
                  | Float.floatToRawIntBits(historicalY) & 0xffffffffL;
            long historicalEventTime = event.getHistoricalEventTime(historyIndex);
            float historicalScaleValue = event.getHistoricalAxisValue(52, index, historyIndex);
            Float boxedHistoricalScale = historicalScaleValue;
            if (historicalScaleValue > 0.0F) {
               positiveScale = boxedHistoricalScale;
            }
            if (positiveScale != null) {
               historicalScale = positiveScale;
            }
            if (Build.VERSION.SDK_INT >= 29 && event.getClassification() == 3) {
               float historicalPanX = event.getHistoricalAxisValue(50, index, historyIndex);
               float historicalPanY = event.getHistoricalAxisValue(51, index, historyIndex);
               historicalPan = (long) Float.floatToRawIntBits(historicalPanX) << 32
                     | Float.floatToRawIntBits(historicalPanY) & 0xffffffffL;
            }
            history.add(new HistoricalPoint(historicalEventTime, historicalPosition, historicalScale, historicalPan, historicalPosition));
         }
         historyIndex++;
      }

      long pan;
      long scrollDelta;
      // Wheel axes are read only for ACTION_SCROLL. The vertical axis is negated, and adding 0.0F
      // turns -0.0 into 0.0 so the packed bits stay clean.
      if (event.getActionMasked() == 8) {
         float horizontalScroll = event.getAxisValue(10);
         float verticalScroll = -event.getAxisValue(9) + 0.0F;
         scrollDelta = (long) Float.floatToRawIntBits(horizontalScroll) << 32 | Float.floatToRawIntBits(verticalScroll) & 0xffffffffL;
         pan = 0L;
      } else {
         pan = 0L;
         scrollDelta = 0L;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      float scaleFactor;
      // The pinch scale is used only for pinch events and only when positive; otherwise it is 1.
      if (sdkInt >= 29 && event.getClassification() == 5) {
         float scaleValue = event.getAxisValue(52, index);
         Float boxedScale = scaleValue;
         if (scaleValue > 0.0F) {
            positiveScale = boxedScale;
         }
         if (positiveScale != null) {
            scaleFactor = positiveScale;
         } else {
            scaleFactor = 1.0F;
         }
      } else {
         scaleFactor = 1.0F;
      }

      // Pan comes from the swipe-distance axes only for two-finger swipes and otherwise stays 0.
      if (sdkInt >= 29 && event.getClassification() == 3) {
         float panX = event.getAxisValue(50, index);
         float panY = event.getAxisValue(51, index);
         long panXBits = Float.floatToRawIntBits(panX);
         pan = Float.floatToRawIntBits(panY) & 0xffffffffL | panXBits << 32;
      }

      boolean marked = this.canHover.get(event.getPointerId(index), false);
      return new PointerData(id, event.getEventTime(), screenPosition, position, down, pressure, type, marked, history, scrollDelta, scaleFactor, pan, localPosition);
   }

   /**
    * Forgets a lifted pointer's id unless it is marked in canHover. Then, if more ids are mapped
    * than the event has pointers, it removes each id whose pointer is absent.
    */
   public final void removeReleasedPointers(MotionEvent event) {
      int actionMasked = event.getActionMasked();
      SparseBooleanArray canHover = this.canHover;
      SparseLongArray pointerIds = this.pointerIds;
      if (actionMasked == 1 || actionMasked == 6) {
         int pointerId = event.getPointerId(event.getActionIndex());
         if (!canHover.get(pointerId, false)) {
            pointerIds.delete(pointerId);
            canHover.delete(pointerId);
         }
      }

      // Drops ids of pointers that are no longer part of the event
      if (pointerIds.size() > event.getPointerCount()) {
         // Walking the slots from the end keeps removeAt from shifting slots that are still to be
         // visited.
         for (int slot = pointerIds.size() - 1; -1 < slot; slot--) {
            int keyAt = pointerIds.keyAt(slot);
            int pointerCount = event.getPointerCount();
            boolean present = false;
            for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
               if (event.getPointerId(pointerIndex) == keyAt) {
                  present = true;
                  break;
               }
            }
            if (!present) {
               pointerIds.removeAt(slot);
               canHover.delete(keyAt);
            }
         }
      }

   }
}
