/*
 * Reads the stored state, runs each init task with an InitScope that shares the lock, the flag and
 * the current-value box, then clears the tasks and sets the initialized flag under the lock.
 */
package unnamed

internal suspend fun initializeStore(store: PersistentStore, source: ReadSource, init: InitTasks): StoreSnapshot {
    val lock = UpdateLock()
    val initialized = BooleanBox()
    val current = ObjectBox()
    current.value = store.readState(true, source).value
    val api = InitScope(lock, initialized, current, store)
    val tasks = init.tasks as List<suspend (InitScope) -> Unit>?
    if (tasks != null) {
        for (task in tasks) {
            task(api)
        }
    }
    init.tasks = null
    lock.acquire()
    try {
        initialized.flag = true
    } finally {
        lock.release(null)
    }
    val data = current.value
    // Null data gives hash 0.
    val hash = data?.hashCode() ?: 0
    val version = store.coordinator().currentVersion()
    return StoreSnapshot(hash, version, data)
}
