/*
 * Builds one PropertyBag at class load by running ConfigLambda kind 24 over it.
 */
package unnamed;

public abstract class DefaultsHolder
{
    public static final PropertyBag DEFAULTS;
    
    static {
        final ConfigLambda config = new ConfigLambda((byte)24);
        final PropertyBag bag = new PropertyBag();
        config.invoke(bag);
        DEFAULTS = bag;
    }
}
