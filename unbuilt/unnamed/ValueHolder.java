/*
 * Multi-role holder that stores a kind byte and one Object value whose type depends on which
 * constructor ran. Each method casts value to the type it needs, so a caller has to pair each
 * method with the matching constructor: the ArrayList of kind 17 for path commands, the
 * NodeTreeSet of kind 9 for addNode and removeNode, the LongKeyMap of kind 19 for mergeStates, and
 * so on. Besides these, the holder serves as a model factory over an initializer array, a profile
 * install diagnostics sink, a spline table built from verbs and points, a canvas-transform helper,
 * and a snapshot read observer that can promote itself from one channel to several.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ValueHolder implements ModelFactory, HolderRole, SpecByIndex, InstallDiagnostics {
   /**
    * Tag picked by the constructor; toString and get switch on it to decide how to present value.
    */
   public final byte kind;
   /**
    * Mutable because runWithSubscriptions can swap a single-channel helper for a multi-channel
    * one.
    */
   public Object value;

   public ValueHolder(byte kind) {
      this.kind = kind;
      // Kinds 3, 4, 5, 9, 11, 12, 15, 17, 18 and 19 get dedicated empty containers or delegates;
      // kinds 10, 13, 14, 16 and every unlisted kind fall into the default branch.
      switch (this.kind) {
         case 3:
            this.value = new AtomicBoolean(false);
            break;
         case 4:
            this.value = new AtomicInteger(0);
            break;
         case 5:
            this.value = new AtomicReference<>(null);
            break;
         case 9:
            NodeComparator comparator = CoroutineUtils.depthComparator;
            this.value = new NodeTreeSet(comparator);
            break;
         case 10:
         case 13:
         case 14:
         case 16:
         default:
            // The node provider is chosen by platform level: API 26 and up gets NodeProviderApi26,
            // earlier levels get NodeProviderBase, each receiving this holder.
            if (Build.VERSION.SDK_INT >= 26) {
               this.value = new NodeProviderApi26(this);
            } else {
               this.value = new NodeProviderBase(this);
            }
            break;
         case 11:
            // The new store is activated and marked entered unless it reports released; if it is
            // already marked entered, StateErrors.fail is called before activation.
            ManagedValuesStore store = new ManagedValuesStore();
            this.value = store;
            if (!store.released) {
               if (store.entered) {
                  StateErrors.fail(
                     "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                  );
               }

               store.activate();
               store.entered = true;
            }
            break;
         case 12:
            this.value = new CopyOnWriteArrayList<>();
            break;
         case 15:
            this.value = new HashMap<>();
            break;
         case 17:
            this.value = new ArrayList<>(32);
            break;
         case 18:
            // API 28 and up uses Api28Delegate; older levels use a CompatDelegate tagged 10.
            if (Build.VERSION.SDK_INT >= 28) {
               this.value = new Api28Delegate();
            } else {
               this.value = new CompatDelegate((byte)10);
            }
            break;
         case 19:
            this.value = new LongKeyMap();
      }
   }

   /**
    * Builds a table of ArcPiece arrays, one array per gap between consecutive weights. Segment i
    * runs from rawWeights[i] to rawWeights[i+1] and pairs the points in rawPoints[i] with those in
    * rawPoints[i+1], so rawPoints needs at least as many rows as rawWeights and verbs at least
    * numCurves entries.
    */
   public ValueHolder(int[] verbs, float[] rawWeights, float[][] rawPoints) {
      this.kind = 2;
      int numCurves = rawWeights.length - 1;
      // mode 3 alternates between 1 and 2, starting from the last of modes 1..3 seen
      int previousMode = 1;
      // Carried across iterations, so a verb outside 0 to 5 reuses the previous segment's degree.
      // Example: verbs {3, 3, 3} give 2, 1, 2, because each 3 flips previousMode starting from 1.
      int maxCurveDegree = 1;
      ArcPiece[][] splines = new ArcPiece[numCurves][];

      for (int i = 0; i < numCurves; i++) {
         switch (verbs[i]) {
            case 0:
               maxCurveDegree = 3;
               break;
            case 1:
               previousMode = 1;
               maxCurveDegree = previousMode;
               break;
            case 2:
               previousMode = 2;
               maxCurveDegree = previousMode;
               break;
            case 3:
               if (previousMode == 1) {
                  previousMode = 2;
               } else {
                  previousMode = 1;
               }
               maxCurveDegree = previousMode;
               break;
            case 4:
               maxCurveDegree = 4;
               break;
            case 5:
               maxCurveDegree = 5;
         }

         float[] pointsL = rawPoints[i];
         float[] pointsR = rawPoints[i + 1];
         float startT = rawWeights[i];
         float endT = rawWeights[i + 1];
         // Half the array length rounded up; with four floats per point array, two pieces are
         // built, using the pairs at offsets 0 and 2 from both endpoint arrays.
         int nCurves = pointsL.length / 2 + pointsL.length % 2;
         ArcPiece[] curves = new ArcPiece[nCurves];

         for (int curveIndex = 0; curveIndex < nCurves; curveIndex++) {
            int pointOffset = curveIndex * 2;
            curves[curveIndex] = new ArcPiece(
               maxCurveDegree,
               startT,
               endT,
               pointsL[pointOffset],
               pointsL[pointOffset + 1],
               pointsR[pointOffset],
               pointsR[pointOffset + 1]
            );
         }

         splines[i] = curves;
      }

      this.value = splines;
   }

   /**
    * Records only the kind and leaves value null; the second byte is not read.
    */
   public ValueHolder(byte kind, byte marker) {
      this.kind = kind;
   }

   public ValueHolder(Object value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   public ValueHolder(TextSource textString) {
      this.kind = 25;
      this.value = new WrappedText(TextDefaults.empty, textString);
   }

   public ValueHolder(IdentifiableAttribute simpleIdentifiableAttribute) {
      this.kind = 26;
      // getClass throws NullPointerException for a null attribute, so a null is rejected before it
      // is stored.
      simpleIdentifiableAttribute.getClass();
      this.value = simpleIdentifiableAttribute;
   }

   public ValueHolder(View view) {
      this.kind = 24;
      // On API 30 and up value is a KeyboardInsetsImpl bound to the view; below that it is a
      // nested holder of kind 23 wrapping the same view.
      if (Build.VERSION.SDK_INT >= 30) {
         KeyboardInsetsImpl impl = new KeyboardInsetsImpl(view, (byte)23);
         impl.view = view;
         this.value = impl;
      } else {
         this.value = new ValueHolder(view, (byte)23);
      }
   }

   public ValueHolder(float topLeft, float bottomRight) {
      this.kind = 28;
      this.value = new SpringFloatSpec(topLeft, bottomRight);
   }

   /**
    * The index is ignored, so every index returns the same spec; kind 28 holds a SpringFloatSpec,
    * and any other kind casts value straight to FloatSpec.
    */
   @Override
   public final FloatSpec get(int index) {
      switch (this.kind) {
         case 28:
            return (SpringFloatSpec)this.value;
         default:
            return (FloatSpec)this.value;
      }
   }

   /**
    * Declines every request, whatever the code, flags or extras.
    */
   public boolean onRequestReceived(int code, int flags, Bundle extras) {
      return false;
   }

   @Override
   public final void onResultReceived(int resultCode, Serializable serializable) {
      // Codes 9 and any unlisted code keep this empty message. Example: code 2 logs
      // RESULT_ALREADY_INSTALLED at debug level.
      String resultMessage = "";
      switch (resultCode) {
         case 1:
            resultMessage = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            resultMessage = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            resultMessage = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            resultMessage = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            resultMessage = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            resultMessage = "RESULT_PARSE_EXCEPTION";
            break;
         case 9:
         default:
            break;
         case 10:
            resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Only codes 6, 7 and 8 are logged as errors, with serializable cast to a Throwable; every
      // other code is logged at debug level.
      if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", resultMessage);
      } else {
         Log.e("ProfileInstaller", resultMessage, (Throwable)serializable);
      }

      ((ProfileInstallReceiver)this.value).setResultCode(resultCode);
   }

   @Override
   public final void onProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * value must be a View; the keyboard is hidden for that view's window token, and a null view
    * does nothing.
    */
   public void hideKeyboard() {
      View view = (View)this.value;
      if (view != null) {
         InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
         imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   public void focusView() {
      View view = (View)this.value;
      if (view != null) {
         View target = null;
         // The view is used as the target only if it is a text editor or is in edit mode, and
         // focus is requested on it before the fallbacks are tried.
         if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            target = view;
         }

         // Fallbacks in order: whatever currently has focus in the root view, then the root's
         // android.R.id.content view.
         if (target == null) {
            target = view.getRootView().findFocus();
         }

         if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
         }

         // The task is posted only when the chosen target's window has focus; otherwise nothing is
         // scheduled.
         if (target != null && target.hasWindowFocus()) {
            target.post(new ViewTask(target, (byte)5));
         }
      }
   }

   /**
    * The cast and getClass throw when value is not an OwnerRef or is null; otherwise nothing
    * happens.
    */
   public final void requireOwner() {
      ((OwnerRef)this.value).getClass();
   }

   public final void clearEntry(String key) {
      // The registry is obtained by forcing the lazy state held in the shared context, so the
      // first call may build it.
      EntryRegistry registry = (EntryRegistry)((LazyValue)((SharedContext)this.value).lazyState).getValue();
      RegistryEntry entry = (RegistryEntry)registry.entries.get(key);
      if (entry != null) {
         // The entry is flagged removed before it leaves the map, and its scope is cancelled only
         // if remove actually returned an entry.
         entry.removed = true;
         RegistryEntry removedEntry = (RegistryEntry)registry.entries.remove(key);
         if (removedEntry != null) {
            removedEntry.scope.cancel();
         }
      }
   }

   /**
    * findDestination and findFragment find nothing for any id, and onCallback ignores its
    * arguments.
    */
   public NodeInfo findDestination(int destId) {
      return null;
   }

   public NodeInfo findFragment(int destId) {
      return null;
   }

   public void onCallback(int callbackId, NodeInfo optionsBundle, String computedValue, Bundle source) {
   }

   @Override
   public final ManagedModel create(Class modelClass, CreationArgs extras) {
      ClassReference modelClassRef = Reflection.classOf(modelClass);
      ModelInitializer[] initializers = (ModelInitializer[])this.value;
      // The search runs over a copy of the initializer array, so the stored array is never touched
      // during the lookup.
      initializers = Arrays.copyOf(initializers, initializers.length);
      ModelInitializer match = null;
      int i = 0;

      // Linear scan that stops at the first initializer whose class matches; if the same class
      // appears twice, the earlier one wins.
      for (int length = initializers.length; i < length; i++) {
         ModelInitializer item = initializers[i];
         if (item.modelClass.equals(modelClassRef)) {
            match = item;
            break;
         }
      }

      SingleArgFunction initializer;
      ManagedModel model;
      if (match != null && (initializer = match.initializer) != null) {
         model = (ManagedModel)initializer.invoke(extras);
      } else {
         model = null;
      }

      // A missing initializer, a null initializer function, or an initializer that returns null
      // all lead to the error log and a null result.
      if (model == null) {
         Logger.error(modelClassRef.getQualifiedName(), "No initializer set for given class ");
         return null;
      } else {
         return model;
      }
   }

   public final ValueState waitForIdle() {
      AsyncLoader loader = AsyncLoader.get();
      // A load state of 1 gives a fixed true state at once; any other state gives a mutable false
      // state that is handed to a LoadCallback with this holder.
      if (loader.getLoadState() == 1) {
         return new FixedState(true);
      } else {
         MutableValueState loaded = StateFactory.mutableStateOf(Boolean.FALSE);
         loader.registerInitCallback(new LoadCallback(loaded, this));
         return loaded;
      }
   }

   /**
    * value must be the depth-sorted NodeTreeSet from kind 9; an unattached node triggers
    * LayoutErrors.fail before the set is touched.
    */
   public final void addNode(UiNode node) {
      if (!node.isAttached()) {
         LayoutErrors.fail("DepthSortedSet.add called on an unattached node");
      }

      ((NodeTreeSet)this.value).add(node);
   }

   public final boolean removeNode(UiNode node) {
      if (!node.isAttached()) {
         LayoutErrors.fail("DepthSortedSet.remove called on an unattached node");
      }

      return ((NodeTreeSet)this.value).remove(node);
   }

   public final Object runWithSubscriptions(ChannelKey key, Provider block) {
      // A null helper means the manager was disposed, which is reported through
      // SnapshotErrors.fail.
      if ((ReadObserverHelper)this.value == null) {
         SnapshotErrors.fail("Called runAndWatch on a manager that has been disposed of");
      }

      ReadObserverHelper readObserverHelper = (ReadObserverHelper)this.value;
      if (readObserverHelper instanceof SingleChannelReadObserverHelper) {
         SingleChannelReadObserverHelper singleChannelHelper = (SingleChannelReadObserverHelper)readObserverHelper;
         ChannelKey oldChannel = singleChannelHelper.channel;
         // Promotion happens only when a single-channel helper already has a channel and the new
         // key differs from it; the same key, or no channel yet, keeps the single helper.
         if (oldChannel != null && !oldChannel.equals(key)) {
            LimitedReadObserverHelper limitedHelper = new LimitedReadObserverHelper();
            ChannelKey theOldChannel = singleChannelHelper.channel;
            if (theOldChannel == null) {
               SnapshotErrors.fail(
                  "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second"
               );
            }

            ScatterStorage readSet = singleChannelHelper.readSet;
            // Without a read set, the helper holds exactly one read in singleRead, and that read
            // is recorded under the old channel.
            if (readSet == null) {
               Object singleRead = singleChannelHelper.singleRead;
               singleRead.getClass();
               limitedHelper.record(theOldChannel, singleRead);
            } else {
               Object[] elements = readSet.elements;
               long[] ctrl = readSet.metadata;
               // Metadata is scanned in groups of eight control bytes, one long per group; max is
               // the index of the last group scanned.
               int max = ctrl.length - 2;
               if (max >= 0) {
                  int i = 0;

                  while (true) {
                     long eslots = ctrl[i];
                     // skip groups of eight slots that hold no full entry
                     if ((~eslots << 7 & eslots & 0x8080808080808080L) != -9187201950435737472L) {
                        // For i below max, ~(i - max) is non-negative, so the shift gives 0 and
                        // count is 8. For i equal to max, ~0 is -1, the shift gives 1, and count
                        // is 7, so only 7 slots of the final group are visited.
                        int count = 8 - (~(i - max) >>> 31);

                        for (int j = 0; j < count; j++) {
                           // A control byte below 128 (high bit clear) marks a full slot; its
                           // element sits at index group*8 + j.
                           if ((eslots & 0xFFL) < 128L) {
                              limitedHelper.record(theOldChannel, elements[(i << 3) + j]);
                           }

                           // Shifting by 8 brings the next slot's control byte into the low
                           // position.
                           eslots >>= 8;
                        }

                        // count drops below 8 only on the final group, so this exits once that
                        // group is done.
                        if (count != 8) {
                           break;
                        }
                     }

                     if (i != max) {
                        i++;
                        continue;
                     }
                     break;
                  }
               }
            }

            // All old reads are committed into the new helper before the single helper is cleared
            // and replaced, so later calls observe through the multi-channel helper.
            limitedHelper.commit();
            singleChannelHelper.clear();
            this.value = limitedHelper;
         }
      }

      readObserverHelper = (ReadObserverHelper)this.value;
      readObserverHelper.getClass();
      SingleArgFunction readObserver = readObserverHelper.observerFor(key);
      // The nested snapshot carries the read observer for this key, so every state read inside the
      // block is reported to the helper.
      Snapshot outer = Snapshots.current().takeNested(readObserver);
      readObserverHelper.begin(key);

      Object result;
      try {
         // The nested snapshot is made current only around the block; the previous snapshot is
         // restored before the nested one is disposed, even if the block throws.
         Snapshot observer = outer.makeCurrent();

         try {
            result = block.get();
         } finally {
            Snapshot.restore(observer);
         }
      } finally {
         outer.dispose();
      }

      // end pairs with begin and runs after the snapshot is disposed; the block's return value is
      // passed back unchanged.
      readObserverHelper.end();
      return result;
   }

   /**
    * value must be an ArrayList, as kind 17 provides. Each path command here and below appends
    * exactly one node, so the list keeps the commands in call order.
    */
   public final void moveTo(float x, float y) {
      ((ArrayList)this.value).add(new MoveToNode(x, y));
   }

   public final void relativeMoveTo(float dx, float dy) {
      ((ArrayList)this.value).add(new RelativeMoveToNode(dx, dy));
   }

   public final void lineTo(float x, float y) {
      ((ArrayList)this.value).add(new LineToNode(x, y));
   }

   public final void relativeHorizontalTo(float dx) {
      ((ArrayList)this.value).add(new RelativeHorizontalToNode(dx));
   }

   public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
      ((ArrayList)this.value).add(new CubicToNode(x1, y1, x2, y2, x3, y3));
   }

   public final void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      ((ArrayList)this.value).add(new RelativeCubicToNode(dx1, dy1, dx2, dy2, dx3, dy3));
   }

   public final void arcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, float isMoreThanHalf) {
      ((ArrayList)this.value).add(new ArcToNode(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf));
   }

   public final void verticalLineTo(float x) {
      ((ArrayList)this.value).add(new VerticalLineToNode(x));
   }

   public final void horizontalLineTo(float y) {
      ((ArrayList)this.value).add(new HorizontalLineToNode(y));
   }

   public final void horizontalTo(float x) {
      ((ArrayList)this.value).add(new HorizontalToNode(x));
   }

   public final void relativeSmoothCurveTo(float dx1, float dy1, float dx2, float dy2) {
      ((ArrayList)this.value).add(new RelativeSmoothCurveNode(dx1, dy1, dx2, dy2));
   }

   /**
    * The shared CloseNode instance is appended, so several closes in one path put the same object
    * in the list.
    */
   public final void closePath() {
      ((ArrayList)this.value).add(CloseNode.INSTANCE);
   }

   public final void moveTransform(float dx, float dy) {
      // Translation is applied to the shared context's transform, so it affects everything drawn
      // through that context afterward.
      Transform trans = ((SharedContext)this.value).getTransform();
      trans.translate(dx, dy);
   }

   public final void setSizeAndOffset(float left, float top, float right, float bottom) {
      SharedContext context = (SharedContext)this.value;
      Transform trans = context.getTransform();
      // Size is a long with width in the high 32 bits and height in the low 32 bits, both float
      // bits. Example: size 100 by 50 with left 10, right 20, top 5, bottom 5 becomes 70 by 40.
      float right1 = Float.intBitsToFloat((int)(context.getSize() >> 32)) - (right + left);
      float bottom1 = Float.intBitsToFloat((int)(context.getSize() & 4294967295L)) - (bottom + top);
      long pair = (long)Float.floatToRawIntBits(right1) << 32 | Float.floatToRawIntBits(bottom1) & 4294967295L;
      // The negated >= comparison also fails NaN results, so only non-negative, non-NaN sizes pass
      // before setSize.
      if (!(Float.intBitsToFloat((int)(pair >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int)(pair & 4294967295L)) >= 0.0F)) {
         SizeErrors.fail("Width and height must be greater than or equal to zero");
      }

      context.setSize(pair);
      // The new size is stored first, then the origin moves by left and top, so content starts at
      // the inset corner.
      trans.translate(left, top);
   }

   public final void scaleAroundPivot(float sx, float sy, long pivot) {
      Transform trans = ((SharedContext)this.value).getTransform();
      float pivotX = Float.intBitsToFloat((int)(pivot >> 32));
      float pivotY = Float.intBitsToFloat((int)(pivot & 4294967295L));
      // Translate to the pivot, apply the scale, then translate back, so the pivot stays fixed.
      // Example: pivot (10, 20) with scale 2 maps (10, 20) to itself and (11, 20) to (12, 20).
      trans.translate(pivotX, pivotY);
      trans.scale(sx, sy);
      trans.translate(-pivotX, -pivotY);
   }

   public final void rotateAroundPivot(float degrees, long pivot) {
      Transform trans = ((SharedContext)this.value).getTransform();
      float pivotX = Float.intBitsToFloat((int)(pivot >> 32));
      float pivotY = Float.intBitsToFloat((int)(pivot & 4294967295L));
      // Same translate, apply, translate-back pattern as scaling, so the rotation turns around the
      // pivot rather than the origin.
      trans.translate(pivotX, pivotY);
      trans.rotate(degrees);
      trans.translate(-pivotX, -pivotY);
   }

   @Override
   public final String toString() {
      // Kinds 9, 13, 14 and 27 get their own text; every other kind uses Object's default form.
      switch (this.kind) {
         case 9:
            return ((NodeTreeSet)this.value).toString();
         case 10:
         case 11:
         case 12:
         default:
            return super.toString();
         case 13:
            return "NavControllerViewModel(provider=" + (SharedContext)this.value + ")";
         case 14:
            return "NotNullProperty("
               + (
                  (Number)this.value != null
                     ? "value=" + (Number)this.value
                     : "value not initialized yet"
               )
               + ')';
         case 27:
            return "<" + (String)this.value + ">";
      }
   }

   /**
    * value is null until it is set; a read before then reports a state error that names the
    * property, and returns null.
    */
   public final Object getValue(Object thisRef, MetronomeSettingsDelegate property) {
      property.getClass();
      Number computedValue = (Number)this.value;
      if (computedValue == null) {
         ErrorUtils.stateError(
            SharedUtils.concat(new StringBuilder("Property "), ((PropertyReference)property).name, " should be initialized before get.")
         );
         return null;
      } else {
         return computedValue;
      }
   }

   /**
    * Builds one PointerChange per pointer in the event, paired with that pointer's previous
    * uptime, position and pressed flag. The holder's LongKeyMap carries each pointer's last state
    * from one event to the next.
    */
   public final EventBundle mergeStates(EventBundle source, PositionCalculator ratioToScreenCoordinates) {
      LongKeyMap currentTimeStates = (LongKeyMap)this.value;
      LongKeyMap mergedTimeStates = new LongKeyMap(((ArrayList)source.getPointers()).size());
      ArrayList timeStates = (ArrayList)source.getPointers();
      int timeStatesSize = timeStates.size();

      for (int j = 0; j < timeStatesSize; j++) {
         PointerEventData eventData = (PointerEventData)timeStates.get(j);
         PreviousPointerData currentState = (PreviousPointerData)currentTimeStates.get(eventData.getId());
         boolean lastIsPressed;
         long lastUptime;
         long lastPosition;
         // A pointer with no stored state is treated as new: its previous uptime and position
         // equal the current ones, and it counts as not pressed before.
         if (currentState == null) {
            lastUptime = eventData.getUptime();
            lastPosition = eventData.getPosition();
            lastIsPressed = false;
         } else {
            lastUptime = currentState.getUptime();
            lastIsPressed = currentState.isDown();
            // Stored positions are in screen coordinates, so they are converted back to local
            // coordinates through the calculator before use as the previous position.
            lastPosition = ratioToScreenCoordinates.screenToLocal(currentState.getPositionOnScreen());
         }

         mergedTimeStates.put(
            eventData.getId(),
            new PointerChange(
               eventData.getId(),
               eventData.getUptime(),
               eventData.getPosition(),
               eventData.isDown(),
               eventData.getPressure(),
               lastUptime,
               lastPosition,
               lastIsPressed,
               eventData.getType(),
               eventData.getHistorical(),
               eventData.getScrollDelta(),
               eventData.getOriginalPosition(),
               eventData.getGestureScale(),
               eventData.getGestureOffset(),
               0
            )
         );
         // Only pressed pointers are remembered; a released pointer's entry is dropped, so its
         // next press starts fresh as a new pointer.
         if (eventData.isDown()) {
            currentTimeStates.put(eventData.getId(), new PreviousPointerData(eventData.getUptime(), eventData.getPositionOnScreen(), eventData.isDown()));
         } else {
            currentTimeStates.remove(eventData.getId());
         }
      }

      return new EventBundle(mergedTimeStates, source, (byte)9);
   }
}
