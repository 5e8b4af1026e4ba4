/*
 * Watches one InputUnit under a timeout. It creates a boolean state flow starting at false, waits
 * through SyncHelper.withTimeout for a sample, and goes on only when the sample code is 1 or 3. It
 * then runs a PassLambda within the unit's configured time limit; if that finishes in time, the
 * flow is set to false and the body ends. If the limit is exceeded, it launches a PressStateLambda
 * with the flow and controller on scope, waits for SyncHelper.awaitRelease and consumes the
 * returned sample. Every exit after the code check, whether normal or by exception, sets the flow
 * to false.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class ObserveSyncContinuation(
    private val scope: CoroutineScope,
    private val controller: InputController,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 at start, 1 after withTimeout, 2 after the time-limited block, 3 after
     * awaitRelease.
     */
    private var label: Byte = 0
    /**
     * Holds the InputUnit passed to create during steps 0 to 2. Before step 3 it is reused to hold
     * the state flow, which is why step 3 casts it back to StateFlowImpl.
     */
    private var data: Any? = null

    private var stateFlow: StateFlowImpl? = null
    private var loading: AudioState? = null
    private var timeout: Long = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>?, p1 as InputUnit) as ObserveSyncContinuation).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>?, data: Any?): Continuation<*> {
        val continuation = ObserveSyncContinuation(scope, controller, completion as Continuation<Any?>?)
        continuation.data = data
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stateFlow: StateFlowImpl
        var value: Any? = result
        var input: InputUnit? = null
        var pass: AudioState? = null
        var timedOut = false
        when (label.toInt()) {
            0, 1 -> {
                val data: InputUnit
                val timeout: Long
                if (label.toInt() == 0) {
                    ResultKt.throwOnFailure(value)
                    data = this.data as InputUnit
                    stateFlow = ValueHolder.create(false)
                    timeout = data.configuration().timeoutMillis()
                    this.data = data
                    this.stateFlow = stateFlow
                    pass = AudioState.Initial
                    this.loading = pass
                    this.timeout = timeout
                    label = 1.toByte()
                    value = SyncHelper.withTimeout(data, this, 1)
                    if (value === suspended) return suspended
                } else {
                    timeout = this.timeout
                    pass = this.loading
                    stateFlow = this.stateFlow!!
                    data = this.data as InputUnit
                    ResultKt.throwOnFailure(value)
                }

                val code = (value as AudioSample).code
                // Any other code, for example 2, returns without running the block or touching the
                // flow.
                if (code != 1 && code != 3) return Unit
                input = data

                // The flag is reset to false on every exit from here on
                try {
                    try {
                        val block = PassLambda(pass, null, 0)
                        this.data = data
                        this.stateFlow = stateFlow
                        this.loading = pass
                        this.label = 2.toByte()
                        if (data.runWithTimeLimit(timeout, block, this) === suspended) return suspended
                    } catch (e: InputTimeoutException) {
                        timedOut = true
                    }
                } catch (e: Throwable) {
                    stateFlow.updateState(null, false)
                    throw e
                }
                if (!timedOut) {
                    stateFlow.updateState(null, false)
                    return Unit
                }
            }
            2 -> {
                pass = this.loading
                stateFlow = this.stateFlow!!
                input = this.data as InputUnit

                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: InputTimeoutException) {
                    timedOut = true
                } catch (e: Throwable) {
                    stateFlow.updateState(null, false)
                    throw e
                }
                if (!timedOut) {
                    stateFlow.updateState(null, false)
                    return Unit
                }
            }
            3 -> {
                stateFlow = this.data as StateFlowImpl

                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: Throwable) {
                    stateFlow.updateState(null, false)
                    throw e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Reached only after a timeout in step 1 or 2. Step 3 falls straight through to consuming
        // the sample.
        if (timedOut) {
            try {
                launchCoroutine(scope, null, PressStateLambda(stateFlow, controller, null, 0), 1)
                this.data = stateFlow
                this.stateFlow = null
                this.loading = null
                this.label = 3.toByte()
                value = SyncHelper.awaitRelease(input!!, pass, this)
                if (value === suspended) return suspended
            } catch (e: Throwable) {
                stateFlow.updateState(null, false)
                throw e
            }
        }

        // The sample from awaitRelease is consumed, whether it returned directly or on resumption
        // in step 3. A null sample is skipped.
        try {
            (value as AudioSample?)?.consume()
        } catch (e: Throwable) {
            stateFlow.updateState(null, false)
            throw e
        }
        stateFlow.updateState(null, false)
        return Unit
    }
}
