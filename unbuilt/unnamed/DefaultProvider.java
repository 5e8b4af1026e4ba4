/*
 * Declares a static composition local whose default comes from DefaultFactory(0).
 */
package unnamed;

public abstract class DefaultProvider implements ProvidedService
{
    public static final ProvidableValue LOCAL;
    
    static {
        LOCAL = CommonUtils.staticLocalOf(new DefaultFactory(0));
    }
}
