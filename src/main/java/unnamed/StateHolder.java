package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder {
    public final MutableState<ConnectionState> connectionState;
    public final MutableState<String> detailText;
    public final MutableState<String> statusText;

    public StateHolder() {
        // A new holder starts closed with empty status and detail text.
        ConnectionState connectionState = ConnectionState.CLOSED;
        this.connectionState = SnapshotStateKt.mutableStateOf(connectionState, SnapshotStateKt.structuralEqualityPolicy());
        this.statusText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.detailText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
