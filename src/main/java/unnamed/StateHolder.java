/*
 * Holds the observable state of a dialog. It keeps whether the dialog is open and its title and
 * detail strings, each as a separate Compose state that readers observe on its own.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder {
    public final MutableState<DialogState> dialogState;
    public final MutableState<String> detailText;
    public final MutableState<String> titleText;

    public StateHolder() {
        // A new holder starts closed with empty title and detail text.
        this.dialogState = SnapshotStateKt.mutableStateOf(DialogState.CLOSED, SnapshotStateKt.structuralEqualityPolicy());
        this.titleText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.detailText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
