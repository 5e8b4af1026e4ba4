/*
 * Produces a LayoutResult from a layout scope and packed constraints.
 */
package unnamed;

public interface ValueProducer
{
    LayoutResult produce(final LayoutScope scope, final long constraints);
}
