package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StateFlowImpl(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableValue<Any?>, DataStream<Any?>, StateFlowContract, HookStack {

    private val _state =
        atomic(initialState) // T | NULL
    private var _sequence = 0 // serializes updates, value % 2 == 0 -> idle, value % 2 == 1 -> update in progress

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    fun setValue(value: Any?) {
        // Null is stored as NullSurrogate.NULL, so a stored state is never null and a null
        // expected value in updateState can mean "no expectation".
        updateState(null, value ?: NullSurrogate.NULL)
    }

    override fun getValue(): Any? {
        val state = _state.value
        return if (state === NullSurrogate.NULL) null else state
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: NullSurrogate.NULL, update ?: NullSurrogate.NULL)

    public override fun createSlot() = StateFlowSlot()
    public override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            var lastValue: Any? = null
            while (true) {
                val newState = _state.value
                collectorJob?.ensureActive()
                // lastValue starts null and the stored state never is, so the first pass always
                // emits; later passes skip a state equal to the last emitted one.
                if (lastValue == null || lastValue != newState) {
                    collector.emit(if (newState === NullSurrogate.NULL) null else newState)
                    lastValue = newState
                }
                // Suspend until an update marks this slot as pending
                if (slot.state.getAndSet(ValueHolder.NONE)!! !== ValueHolder.PENDING) {
                    // The CAS fails when an update marked the slot PENDING after the getAndSet
                    // above; resuming at once keeps that update from being missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(ValueHolder.NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            // Only compareAndSet passes an expected value, and it is always the surrogate or a
            // real value, never null.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = _sequence
            if (curSequence and 1 == 1) { // update is in progress
                _sequence = curSequence + 2 // change sequence to notify slots
                return true // no need to signal, since the in-progress update will notify it
            }
            curSlots = this.slots // read current reference to collectors under lock
            _sequence = ++curSequence // make sequence odd == update in progress
        }
        // Notifying runs outside the lock, so updates landing meanwhile bump the sequence by 2 and
        // this loop repeats. Example: sequence goes 4 to 5 here, another update makes it 7; 7
        // differs from 5, so slots are signalled again and the sequence ends at 8.
        while (true) {
            curSlots?.forEach { slot ->
                if (slot != null) {
                    // Resume a waiting collector, or mark the slot as pending
                    val state = slot.state
                    while (true) {
                        // A null slot state means the slot is free, so there is nothing to signal.
                        val current = state.get() ?: break
                        if (current === ValueHolder.PENDING) break
                        if (current === ValueHolder.NONE) {
                            if (state.compareAndSet(current, ValueHolder.PENDING)) break
                        } else if (state.compareAndSet(current, ValueHolder.NONE)) {
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                if (_sequence == curSequence)  {// nothing changed
                    _sequence = curSequence + 1 // make it even == making idle
                    return true
                }
                curSequence = _sequence
                curSlots = this.slots
            }
        }
    }

    // A conflated buffer that drops the oldest value is what this flow already is
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): MutableValue<Any?> =
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            // Only capacity 0, 1 or -2 with DROP_OLDEST returns this flow unchanged.
            resolveHostedCore(this, context, capacity, onBufferOverflow)
        } else {
            this
        }
}
