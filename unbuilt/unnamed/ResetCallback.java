/*
 * When dismissed, disables the back callback it was constructed with by calling setEnabled(false).
 */
package unnamed;

public final class ResetCallback implements Dismissible {
    public final BackCallback controller;

    public ResetCallback(ForwardingProvider callback, BackCallback controller) {
        this.controller = controller;
    }


    @Override
    public final void onDismiss() {
        this.controller.setEnabled(false);
    }

}
