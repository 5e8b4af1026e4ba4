/*
 * A node that holds mutable text, and whose transform returns the node itself.
 */
package unnamed;

public final class TextNode extends BaseNode implements Transformable {
    public String text;

    @Override // unnamed.Transformable
    public final Object transform(Density density, Object value) {
        return this;
    }
}
