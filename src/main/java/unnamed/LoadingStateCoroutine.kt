package unnamed

internal suspend fun loadingStateCoroutine(holder: StateHolder, title: String, loader: suspend (Int) -> String, dialogId: Int) {
    holder.statusText.value = title
    holder.connectionState.value = ConnectionState.LOADING
    val response = loader(dialogId)
    holder.detailText.value = response
    // Set only after loader returns; if it throws, the state stays LOADING.
    holder.connectionState.value = ConnectionState.SUBDIALOG_OPEN
}
