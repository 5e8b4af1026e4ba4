package unnamed

/** The states of a dialog whose text is loaded: closed, loading its text, open. */
enum class DialogState {
    CLOSED,
    LOADING,
    /**
     * In the about dialog any state but LOADING shows the loaded text.
     */
    SUBDIALOG_OPEN,
}
