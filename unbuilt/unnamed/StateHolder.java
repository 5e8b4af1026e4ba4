package unnamed;

public final class StateHolder {
    public final SnapshotState connectionState;
    public final SnapshotState detailText;
    public final SnapshotState statusText;

    public StateHolder() {
        // A new holder starts closed with empty status and detail text.
        ConnectionState connectionState = ConnectionState.CLOSED;
        this.connectionState = StateUtils.mutableStateOf(connectionState);
        this.statusText = StateUtils.mutableStateOf("");
        this.detailText = StateUtils.mutableStateOf("");
    }
}
