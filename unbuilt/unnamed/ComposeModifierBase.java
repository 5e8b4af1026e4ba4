/*
 * Abstract subclass of ViewModelBase that adds no members or behaviour.
 */
package unnamed;

public abstract class ComposeModifierBase extends ViewModelBase {
    public ComposeModifierBase() {
    }
}
