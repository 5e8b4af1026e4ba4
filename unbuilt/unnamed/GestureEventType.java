/*
 * Names four gesture event kinds (Up, Drag, Timeout and Cancel) that carry no data.
 */
package unnamed;

public enum GestureEventType {
    Up,
    Drag,
    Timeout,
    Cancel;

    GestureEventType() {
    }
}
