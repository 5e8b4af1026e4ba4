/*
 * Suspends only while target.perform runs, adding nothing else.
 */
package unnamed

suspend fun waitAndRun(target: SuspendingAction) {
    target.perform()
}
