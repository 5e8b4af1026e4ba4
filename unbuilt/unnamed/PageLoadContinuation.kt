/*
 * On its first invocation, starts a DispatcherLambda with this continuation as its completion and
 * returns Unit at once. create stores the coroutine scope it receives in scope. The started flag
 * separates the first entry from a later resumption, which only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class PageLoadContinuation(
    private val owner: PageOwner,
    private val pageId: Long,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    private var started = false
    private var scope: Any? = null

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val continuation = PageLoadContinuation(owner, pageId, completion as Continuation<Unit>?)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>?, p1 as CoroutineScope) as PageLoadContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (!started) {
            ResultKt.throwOnFailure(result)

            // Set before the call so that any resumption through this continuation takes the else
            // branch.
            started = true

            // The dispatcher block runs inline; its result is not awaited
            DispatcherLambda(3, this, 0).invokeSuspend(Unit)
        } else {
            ResultKt.throwOnFailure(result)
        }

        return Unit
    }
}
