/*
 * Packs many two-argument suspend lambda bodies into one continuation class, with the body picked
 * by caseId. invoke builds a fresh instance through create, then starts it by calling
 * invokeSuspend with Unit. Depending on the case, create either copies the stored receiver or
 * makes the first call argument the receiver. Each case in invokeSuspend works as a two-state
 * machine. On first entry it casts receiver and argument, sets invoked and calls one suspending
 * function. When entered again it rethrows a failed result and finishes, so a body that returned
 * COROUTINE_SUSPENDED expects a later invokeSuspend call on this same instance.
 */
package unnamed

import java.util.ArrayList

// Several suspend lambdas merged into one class; caseId selects the body to run.
class SuspendLambdaImpl(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Byte
) : SuspendLambdaBase(2, completion), SuspendFunction {
    // Set once the body has started, so the next call resumes it instead of starting again
    @JvmField
    var invoked = false

    /**
     * Leaves receiver null; create uses this form only for the cases that fill receiver from the
     * value passed to it right after construction.
     */
    constructor(argument: Any?, completion: Continuation<*>?, caseId: Byte) : this(null, argument, completion, caseId)

    /**
     * Returns a new instance with the same caseId and argument, so each invoke runs on fresh state
     * with invoked false. Cases 2, 3, 6, 16, 18 and 24, and every id not listed, take value as the
     * receiver. All other ids copy this instance's receiver. For example, for caseId 3,
     * invoke(scope, cont) calls create(cont, scope), and the new instance gets receiver = scope.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (caseId) {
            // Ids 0, 1, 4, 5 and 7 through 15 keep the receiver bound when this lambda was built
            // and ignore value.
            0.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 0.toByte())
            1.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 1.toByte())
            2.toByte() -> {
                // The receiver is set after construction because this constructor leaves it null;
                // the first invoke argument becomes the object the body works on.
                val continuation = SuspendLambdaImpl(argument, completion, 2.toByte())
                continuation.receiver = value
                continuation
            }
            3.toByte() -> {
                val continuation = SuspendLambdaImpl(argument, completion, 3.toByte())
                continuation.receiver = value
                continuation
            }
            4.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 4.toByte())
            5.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 5.toByte())
            6.toByte() -> {
                val continuation = SuspendLambdaImpl(argument, completion, 6.toByte())
                continuation.receiver = value
                continuation
            }
            7.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 7.toByte())
            8.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 8.toByte())
            9.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 9.toByte())
            10.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 10.toByte())
            11.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 11.toByte())
            12.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 12.toByte())
            13.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 13.toByte())
            14.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 14.toByte())
            15.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 15.toByte())
            16.toByte() -> {
                val continuation = SuspendLambdaImpl(argument, completion, 16.toByte())
                continuation.receiver = value
                continuation
            }
            17.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 17.toByte())
            18.toByte() -> {
                val continuation = SuspendLambdaImpl(argument, completion, 18.toByte())
                continuation.receiver = value
                continuation
            }
            19.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 19.toByte())
            20.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 20.toByte())
            21.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 21.toByte())
            22.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 22.toByte())
            23.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 23.toByte())
            24.toByte() -> {
                val continuation = SuspendLambdaImpl(argument, completion, 24.toByte())
                continuation.receiver = value
                continuation
            }
            25.toByte() -> SuspendLambdaImpl(receiver, argument, completion, 25.toByte())
            else -> {
                // Any id outside 0 to 25 is rebuilt as caseId 26, which invokeSuspend handles in
                // its else branch.
                val continuation = SuspendLambdaImpl(argument, completion, 26.toByte())
                continuation.receiver = value
                continuation
            }
        }
    }

    /**
     * p2 must be the caller's Continuation, or null; p1 is handed to create as the possible
     * receiver. The started body's own return value is passed back, except for cases 2 and 12.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Case 2 reports COROUTINE_SUSPENDED even if invokeSuspend returned something else.
            2.toByte() -> {
                val continuation = create(p2 as Continuation<*>?, p1)
                (continuation as SuspendLambdaImpl).invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            // Case 12 always reports suspension, matching its body in invokeSuspend, which always
            // returns COROUTINE_SUSPENDED on first entry.
            12.toByte() -> {
                val continuation = create(p2 as Continuation<*>?, p1)
                (continuation as SuspendLambdaImpl).invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> {
                // Every case except 2 and 12 returns whatever invokeSuspend returned. That may be
                // COROUTINE_SUSPENDED, Unit, or a value that is passed through.
                val continuation = create(p2 as Continuation<*>?, p1)
                (continuation as SuspendLambdaImpl).invokeSuspend(Unit)
            }
        }
    }

    /**
     * result is Unit on the first call from invoke, and the resumed value or failure on later
     * calls. In every case, invoked is set before the suspending call, so a resumption takes the
     * first branch instead of starting the work again. throwOnFailure runs first in both branches,
     * so a failed result is thrown to the caller. caseId 14 and any id not listed below run the
     * else branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Comparisons below use identity (===) against this marker to tell a real suspension from
        // a returned value.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseId) {
            0.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ViewModelHolder
                    val event = argument as PermissionRequest
                    invoked = true
                    // The emit call's own result is dropped; only a suspension is passed up, and
                    // otherwise the lambda completes with Unit.
                    if (r.emit(event, this) === suspended) suspended else Unit
                }
            }
            1.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ViewModelHolder
                    val event = argument as PermissionResult
                    invoked = true
                    if (r.emit(event, this) === suspended) suspended else Unit
                }
            }
            2.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The body waits on a CancellableTask built around the intercepted
                    // continuation. It does not return a value on its own.
                    val r = receiver as ShakeDetector
                    val event = argument as ShakeTriggerEvent
                    // The receiver is reassigned with the cast value, so it stays the
                    // ShakeDetector if the body is entered again.
                    receiver = r
                    invoked = true
                    val continuation = CancellableTask(1, CoroutineUtils.intercepted(this))
                    continuation.initCancellability()
                    val slot = event.slot
                    val owner = slot.owner
                    // The slot's owner is retained before the handle pointing at it is stored in
                    // slot.handle.
                    owner.retain()
                    val handle = CancelHandle(slot, owner)
                    slot.handle.set(handle)
                    // The CancelCallback gets both the detector and the event, so cancelling the
                    // task can act on them.
                    continuation.invokeOnCancellation(CancelCallback(r, event, 0.toByte()))
                    // Returns only while the task is still pending; if it has already produced a
                    // result, control falls through to ErrorUtils.unreachable.
                    if (continuation.getResult() === suspended) {
                        return suspended
                    }
                }
                ErrorUtils.unreachable()
                null
            }
            3.toByte() -> {
                val scope: CoroutineScope
                // On resume after a frame, the position check that follows withFrameNanos is
                // repeated here, before the loop waits for the next frame.
                if (invoked) {
                    scope = receiver as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                    val tracker = argument as ScrollTracker
                    val location = tracker.lastLocation
                    if (tracker.isAttachedToWindow) {
                        // The old screen coordinates are saved before getLocationOnScreen
                        // overwrites lastLocation in place. lastLocation needs at least two
                        // entries.
                        val oldX = location[0]
                        val oldY = location[1]
                        tracker.ownerView.getLocationOnScreen(location)
                        // updatePosition runs only when x or y changed. For example, (10, 20)
                        // becoming (10, 24) triggers it, but an unchanged (10, 20) does not.
                        if (oldX != location[0] || oldY != location[1]) {
                            tracker.updatePosition()
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                }
                // Runs once per frame until the scope is no longer active, then completes with
                // Unit.
                while (true) {
                    if (!CoroutineHelpers.isActive(scope)) {
                        return Unit
                    }
                    val callback = FrameCallback(6.toByte())
                    // The scope is stored back in receiver so the resumed branch can cast it
                    // again.
                    receiver = scope
                    invoked = true
                    val frameContext = context
                    // If the context holds an animationPolicy element, FrameErrors.fail() is
                    // called and the loop is left, so this lambda returns null.
                    if (frameContext.get(ContextKeys.animationPolicy) != null) {
                        FrameErrors.fail()
                        break
                    }
                    if (FrameClocks.of(frameContext).withFrameNanos(this, callback) === suspended) {
                        return suspended
                    }
                    val tracker = argument as ScrollTracker
                    val location = tracker.lastLocation
                    if (tracker.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        tracker.ownerView.getLocationOnScreen(location)
                        // An unchanged location skips updatePosition and waits for the next frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        tracker.updatePosition()
                    }
                }
                null
            }
            4.toByte() -> {
                val r = receiver as InputGate
                val event = argument as InputIdleEvent
                // The InputGate and the InputIdleEvent are cast before the branch because both are
                // used after resumption too.
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The acquire is requested only while the gate is active; an inactive gate
                    // goes straight to the release check.
                    if (r.isActive()) {
                        invoked = true
                        if (event.acquire(InputType.PreventUserInput, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The event is released once the acquire has finished, but only if it is held and
                // the gate is no longer active.
                if (event.isHeld() && !r.isActive()) {
                    event.release()
                }
                Unit
            }
            5.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ResourceLoader
                    val event = argument as ResourceRequest
                    invoked = true
                    if (SyncHelper.load(r, event, this) === suspended) suspended else Unit
                }
            }
            6.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ValueSink
                    val event = argument as TouchController
                    invoked = true
                    if (event.collect(r, this) === suspended) suspended else Unit
                }
            }
            7.toByte() -> {
                val r = receiver as AnimationHost
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animator = r.offsetAnimator
                    invoked = true
                    // The offset is animated by its own negative, so it ends at zero. For example,
                    // an offset of 40f gives animateBy(-40f).
                    if (animator.animateBy(0f - animator.offset, this) === suspended) {
                        return suspended
                    }
                }
                // These steps run only after the animation finishes, whether it returned at once
                // or was resumed. They hide the state and then run the Runnable passed as the
                // argument.
                r.state.visible.value = false
                val onFinished = argument as Runnable
                onFinished.run()
                Unit
            }
            8.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as SchedulerUtils
                    val offsetMapping = r.offsetMapping
                    val selection = r.currentValue().selection
                    // The high 32 bits of the packed selection Long give the offset passed to
                    // toTransformed.
                    val offset = offsetMapping.toTransformed((selection shr 32).toInt())
                    // Both layoutState and its layoutResult must be non-null here; !! throws
                    // otherwise.
                    val layoutResult = r.layoutState?.layoutResult()!!
                    val layout = layoutResult.layout
                    // The offset is clamped into 0 to the text length so cursorRect gets a valid
                    // index. For example, offset 7 on a five-character text becomes 5.
                    val rect = layout.cursorRect(RangeUtils.coerceIn(offset, 0, layout.input.annotated.text.length))
                    val event = argument as StatusListener
                    invoked = true
                    if (event.bringIntoView(rect, this) === suspended) suspended else Unit
                }
            }
            9.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ScreenModel
                    val event = argument as SchedulerUtils
                    // The callback wraps the SchedulerUtils argument and is passed into the
                    // CoroutineCollector block run by coroutineScope.
                    val callback = ProgressCallback(event, 1.toByte())
                    invoked = true
                    val defaults = SharedConstants.DEFAULT
                    val value = CoroutineHelpers.coroutineScope(
                        CoroutineCollector(
                            r,
                            defaults,
                            callback,
                            null,
                            6.toByte()
                        ),
                        this
                    )
                    if (value === suspended) suspended else Unit
                }
            }
            10.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The list is filled by the ListCollector as the flow emits. The list is not
                    // returned; this case completes with Unit.
                    val list = ArrayList<Any?>()
                    val flow = (receiver as PageSource).flow()
                    val collector = ListCollector(list, argument as PageQuery, 0.toByte())
                    invoked = true
                    if (flow.collect(collector, this) === suspended) suspended else Unit
                }
            }
            11.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ScreenModel
                    // The block is built with a null second argument and handed, with the
                    // ScreenModel, to FlowCollectors.collect.
                    val block = ItemSourceBlock(argument as ItemSource, null, 1.toByte())
                    invoked = true
                    if (FlowCollectors.collect(r, block, this) === suspended) suspended else Unit
                }
            }
            12.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    // The resumed branch ends at ErrorUtils.unreachable and returns null.
                    ErrorUtils.unreachable()
                    null
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as ChannelCoordinator
                    val event = argument as CoroutineCollector
                    invoked = true
                    // The result of dispatch is not checked; this branch always reports
                    // suspension.
                    NotifyUtils.dispatch(r, event, this)
                    suspended
                }
            }
            13.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val updates = (receiver as SettingsHolder).updates
                    val event = argument as SettingsUpdate
                    invoked = true
                    if (updates.emit(event, this) === suspended) suspended else Unit
                }
            }
            15.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val controller = (receiver as InteractionHub).controller
                    val event = argument as SuspendFunction
                    invoked = true
                    // The event lambda runs through the controller with InputType.UserInput
                    // priority.
                    if (controller.runWithPriority(InputType.UserInput, event, this) === suspended) suspended else Unit
                }
            }
            16.toByte() -> {
                val job: LaunchedJob
                var value: Any? = null
                // On resume, the receiver holds the job that the first branch launched.
                if (invoked) {
                    job = receiver as LaunchedJob
                    try {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        // The job is cancelled before a failure is rethrown, so it does not
                        // outlive this body.
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A background job is launched in the receiver scope before the effect starts,
                    // and it lives only as long as event.run.
                    job = CoroutineUtils.launch(receiver as CoroutineScope, null, BackgroundBlock(2, null), 3)
                    try {
                        val event = argument as EffectRunner
                        // The scope in receiver is replaced by the job, which is the only thing a
                        // resumption needs.
                        receiver = job
                        invoked = true
                        value = event.run(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // After a normal finish, whether direct or resumed, the job is cancelled and the
                // effect's own value is returned.
                job.cancel(null)
                value
            }
            17.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    // Cases 17, 18 and 24 return the resumed value unchanged, so the wrapped
                    // call's result reaches the caller.
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as SuspendFunction
                    val event = argument as EffectEvent
                    invoked = true
                    // The call's return value, including COROUTINE_SUSPENDED, is returned
                    // directly.
                    r.invoke(event, this)
                }
            }
            18.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The transaction handler runs only when the scope's context carries the
                    // transaction key. Otherwise illegalState is called with the message below.
                    if ((receiver as CoroutineScope).coroutineContext.get(CoroutineKey.transaction) != null) {
                        val event = argument as TransactionHandler
                        invoked = true
                        event.execute(this)
                    } else {
                        ErrorUtils.illegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                        null
                    }
                }
            }
            19.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as SlideState
                    // A reversed state passes -1f with the delta to FloatUtils.pack, and any other
                    // state passes 1f.
                    val sign = if (r.reversed) -1f else 1f
                    val controller = (argument as SliderNode).controller
                    val offset = FloatUtils.pack(sign, r.delta)
                    invoked = true
                    // The packed offset is handed to scrollBy with false as its second argument.
                    if (controller.scrollBy(offset, false, this) === suspended) suspended else Unit
                }
            }
            20.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = (receiver as ViewModelHolder).animationManager
                    val handler = ClickHandler(argument as ClickEvent, 1.toByte())
                    invoked = true
                    // The return of AnimationManager.collect is not checked; the lambda always
                    // reports suspension here.
                    AnimationManager.collect(manager, handler, this)
                    suspended
                }
            }
            21.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events = (receiver as DragController).events
                    val event = argument as DragEvent
                    invoked = true
                    // The drag event is sent on the controller's events channel; send may suspend
                    // until the event is accepted.
                    if (events.send(event, this) === suspended) suspended else Unit
                }
            }
            22.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as FloatAnimator
                    val event = argument as FloatSource
                    invoked = true
                    // The animator is driven to 1f, with the FloatSource given to animateTo. Case
                    // 23 mirrors this and drives it to 0f.
                    if (FloatAnimator.animateTo(r, 1f, event, this) === suspended) suspended else Unit
                }
            }
            23.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The animator property is cast to FloatAnimator, and the cast throws if it
                    // holds another type.
                    val animator = (receiver as AnimatorOwner).animator as FloatAnimator
                    val event = argument as ValueUpdate
                    invoked = true
                    if (FloatAnimator.animateTo(animator, 0f, event, this) === suspended) suspended else Unit
                }
            }
            24.toByte() -> {
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as StateHolder
                    val event = argument as FlowHolder
                    invoked = true
                    // register's return value, which may be COROUTINE_SUSPENDED, is passed
                    // straight up.
                    event.register(r, this)
                }
            }
            25.toByte() -> {
                val value: Any?
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val r = receiver as FlowHolder
                    invoked = true
                    value = r.loadKeys(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The loaded keys are only checked to be a Set; a value of another type throws
                // ClassCastException. The set itself is not used afterwards.
                value as Set<*>
                Unit
            }

            else -> {
                // Covers caseId 14, 26 and any other unlisted id.
                if (invoked) {
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The receiver is used uncast, so whatever create stored is emitted into the
                    // ValueSink as it is.
                    val r = receiver
                    val event = argument as ValueSink
                    invoked = true
                    if (event.emit(r, this) === suspended) suspended else Unit
                }
            }
        }
    }
}
