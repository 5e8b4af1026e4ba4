/*
 * One-argument callback that packs many small actions into a single class. The kind byte picks the
 * branch in invoke, and each branch casts the two captured objects and the call argument to the
 * types it needs. Branches draw brushes into a draw scope, remove handler callbacks, register
 * observers and return a Subscription or ResultRegistryTask tagged with a variant byte, update
 * permission request state, and send providers to their owning thread. Kind 14 builds a kind-16
 * instance, so those two work together. The kind given at construction must match the captured
 * objects, or invoke fails with a ClassCastException.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DispatchingAction implements Block {
   public final byte kind;
   public final Object first;
   public final Object second;

   /**
    * Shortcut for kind 9, the border-drawing branch; the border parameter comes first but is
    * stored in second.
    */
   public DispatchingAction(Border second, Brush first) {
      this.kind = 9;
      this.second = second;
      this.first = first;
   }

   /**
    * Any kind outside 0 to 17 runs the default content-installing branch.
    */
   public DispatchingAction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 0:
            Brush brush0 = (Brush)first;
            Layer layer = (Layer)second;
            DrawScope.drawBrush((DrawScope)arg, brush0, layer.text);
            return unit;
         case 1:
            HandlerHolder handlerHolder = (HandlerHolder)first;
            Task task = (Task)second;
            Throwable cause = (Throwable)arg;
            // Removes any pending post of the task from the holder's handler.
            handlerHolder.handler.removeCallbacks(task);
            return unit;
         case 2:
            Connector connector = (Connector)first;
            Signal signal2 = (Signal)arg;
            // Registers the captured value with the connector's channel, then returns a
            // Subscription tagged 0 that holds the connector and the value.
            connector.channel.register(second);
            return new Subscription(connector, second, (byte)0);
         case 3:
            Registry registry = (Registry)first;
            Mapper mapper = (Mapper)second;
            Map values = (Map)arg;
            // Builds a new Connector from the registry, the supplied map and the mapper; this
            // action's own fields do not change.
            return new Connector(registry, values, mapper);
         case 4:
            PermissionLauncher launcher = (PermissionLauncher)first;
            Block callback = (Block)second;
            Map permissions = (Map)arg;
            Set keys = permissions.keySet();
            Iterator keyIterator = keys.iterator();

            // Keys with no matching request, or whose map entry is null, leave request state
            // unchanged; a map whose keys match no request name updates nothing.
            while(keyIterator.hasNext()) {
               String key = (String)keyIterator.next();
               Iterator requestIterator = launcher.requests.iterator();

               // first request whose name matches the key, or null
               Object found;
               while(true) {
                  if (!requestIterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = requestIterator.next();
                  if (CommonUtils.areEqual(((RequestEntry)found).name, key)) {
                     break;
                  }
               }

               RequestEntry entry = (RequestEntry)found;
               if (entry != null && (Boolean)permissions.get(key) != null) {
                  // The new value comes from entry.createValue(); the map's boolean only decides
                  // whether it is set.
                  PermissionValue value = entry.createValue();
                  entry.state.setValue(value);
               }
            }

            // The callback receives the whole map once, after every matching request has been
            // updated.
            callback.invoke(permissions);
            return unit;
         case 5:
            PermissionLauncher permissionLauncher = (PermissionLauncher)first;
            ActivityLauncher activityLauncher = (ActivityLauncher)second;
            // Stores the activity launcher on the permission launcher before returning a task
            // tagged 4 that wraps the permission launcher.
            permissionLauncher.launcher = activityLauncher;
            return new ResultRegistryTask(permissionLauncher, (byte)4);
         case 6:
            Registrar registrar = (Registrar)first;
            Registration registration = (Registration)second;
            Signal signal6 = (Signal)arg;
            // Registers first, then returns a task tagged 5 around the registration.
            Registrar.register(registrar, registration);
            return new ResultRegistryTask(registration, (byte)5);
         case 7:
            ChannelHolder channelHolder = (ChannelHolder)first;
            Token token = (Token)second;
            Signal signal7 = (Signal)arg;
            // Builds a Subscription tagged 1 and registers nothing here.
            return new Subscription(channelHolder, token, (byte)1);
         case 8:
            Owner owner = (Owner)first;
            LifecycleSource newSource = (LifecycleSource)second;
            Signal signal8 = (Signal)arg;
            Slot slot = owner.slot;
            SlotObserver observer = slot.listener;
            // Changing source moves the same observer: it is removed from the old source's
            // lifecycle, if there is one, before it is added to the new one. An equal source is
            // left alone.
            if (!newSource.equals(slot.source)) {
               LifecycleSource oldSource = slot.source;
               Lifecycle oldLifecycle = oldSource != null ? oldSource.getLifecycle() : null;
               if (oldLifecycle != null) {
                  oldLifecycle.removeObserver(observer);
               }

               slot.source = newSource;
               newSource.getLifecycle().addObserver(observer);
            }

            // Returns a fresh NoOp whether or not the source changed.
            return new NoOp();
         case 9:
            Border border = (Border)second;
            Brush brush9 = (Brush)first;
            DrawScope drawScope9 = (DrawScope)arg;
            // Both border sizes pass through toPx, so the drawing calls get pixel values; rounded
            // borders use drawRounded, and the others use drawLine with a final 0.
            boolean rounded = border.rounded;
            float startSize = border.startSize;
            if (rounded) {
               DrawScope.drawRounded(drawScope9, brush9, drawScope9.toPx(startSize), drawScope9.toPx(border.endSize));
            } else {
               drawScope9.drawLine(brush9, drawScope9.toPx(startSize), drawScope9.toPx(border.endSize), 0.0F);
            }

            return unit;
         case 10:
            PageQuery query = (PageQuery)first;
            ArrayList nodes = (ArrayList)second;
            DrawScope drawScope10 = (DrawScope)arg;
            Drawer drawer = new Drawer(nodes, (byte)0);
            // inDraw is set to true only around the drawer's pass; the query's value is read after
            // drawing ends.
            drawScope10.inDraw = true;
            drawer.draw(drawScope10);
            drawScope10.inDraw = false;
            query.getValue();
            return unit;
         case 11:
            Lifecycle lifecycle11 = (Lifecycle)first;
            LifecycleEventObserver eventObserver = (LifecycleEventObserver)second;
            lifecycle11.addObserver(eventObserver);
            return new Subscription(lifecycle11, eventObserver, (byte)2);
         case 12:
            ResultFlow resultFlow = (ResultFlow)first;
            ResultCallback resultCallback = (ResultCallback)second;
            // The value is emitted to the flow before the optional callback, which is skipped when
            // null.
            resultFlow.emit(arg);
            if (resultCallback != null) {
               resultCallback.invoke(arg);
            }

            return unit;
         case 13:
            Brush brush13 = (Brush)first;
            LayerSpec spec = (LayerSpec)second;
            DrawScope drawScope13 = (DrawScope)arg;
            DrawScope.drawBrush(drawScope13, brush13, spec.bounds);
            return unit;
         case 14:
            Flow flow = (Flow)first;
            CoroutineScope scope14 = (CoroutineScope)second;
            // Captures the calling thread so the kind-16 action created here can later tell
            // whether a provider arrives on that same thread.
            Thread currentThread = Thread.currentThread();
            ThreadGuard guard = new ThreadGuard(new DispatchingAction(currentThread, scope14, (byte)16));
            ((SharedFlow)flow).emit(guard);
            return new ResultRegistryTask(flow, (byte)7);
         case 15:
            ObserverList observerList = (ObserverList)first;
            ObserverList child = (ObserverList)second;
            Signal signal15 = (Signal)arg;
            // Adds the child to the list's observers and returns a Subscription tagged 3 that
            // holds both.
            observerList.observers.add(child);
            return new Subscription(observerList, child, (byte)3);
         case 16:
            Thread ownerThread = (Thread)first;
            CoroutineScope scope16 = (CoroutineScope)second;
            Provider provider = (Provider)arg;
            // On the captured thread the provider runs inline; from any other thread it is
            // launched in the captured scope as a ProviderTask, and this call does not wait for
            // it.
            if (ownerThread == Thread.currentThread()) {
               provider.get();
            } else {
               CommonUtils.launch(scope16, null, new ProviderTask(provider, null, (byte)3), 3);
            }

            return unit;
         case 17:
            ViewBinder binder = (ViewBinder)first;
            View view = (View)second;
            Signal signal17 = (Signal)arg;
            // Binds the view immediately and returns a Subscription tagged 4 for the pair.
            binder.bind(view);
            return new Subscription(binder, view, (byte)4);
         default:
            ContentHolder holder = (ContentHolder)first;
            ComposableLambda content = (ComposableLambda)second;
            Host host = (Host)arg;
            // A disposed holder ignores the host entirely.
            if (!holder.disposed) {
               LifecycleSource source = host.getLifecycleSource();
               View hostView = host.view;
               Lifecycle lifecycle = source.getLifecycle();
               // The content is stored before any lifecycle check, so a deferred attachment or a
               // later update sees the newest content.
               holder.content = content;
               if (holder.lifecycle == null) {
                  // observers are only added from the view's own thread
                  if (!CommonUtils.areEqual(Looper.myLooper(), hostView.getHandler().getLooper())) {
                     // getHandler() returns null for a view that is not attached to a window, so
                     // this path needs an attached host view.
                     hostView.post(new PostTask(holder, lifecycle, (byte)1));
                  } else {
                     holder.lifecycle = lifecycle;
                     lifecycle.addObserver(holder);
                  }
               } else if (lifecycle.state.compareTo(LifecycleState.CREATED) >= 0) {
                  ResultFlow scope = holder.scope;
                  ContentUpdater updater = new ContentUpdater(holder, host, content, (byte)3);
                  scope.post(new ComposableLambda(-1723985096, true, updater));
               }
            }

            return unit;
      }
   }
}
