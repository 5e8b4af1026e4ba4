package unnamed;

/**
 * Callback taking no input and returning nothing.
 */
public interface VoidAction {
    void execute();
}
