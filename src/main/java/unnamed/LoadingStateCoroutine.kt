/*
 * Sets the title and LOADING state, stores loader(resourceId) in detailText, then switches to
 * SUBDIALOG_OPEN.
 */
package unnamed

internal suspend fun loadingStateCoroutine(holder: StateHolder, title: String, loader: suspend (Int) -> String, resourceId: Int) {
    holder.titleText.value = title
    holder.dialogState.value = DialogState.LOADING
    holder.detailText.value = loader(resourceId)
    holder.dialogState.value = DialogState.SUBDIALOG_OPEN
}
