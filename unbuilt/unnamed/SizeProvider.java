/*
 * Reports one dimension of a layout node as a float, boxed on each call: kind 0 returns the size
 * of host.measures.width and any other kind the size of host.measures.height.
 */
package unnamed;

public final class SizeProvider implements Provider {
    public final byte kind;

    public final LayoutNode host;

    public SizeProvider(LayoutNode host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object getSize() {
        switch (kind) {
            case 0 -> {
                int width = host.measures.width.size();
                return (float) width;
            }
            default -> {
                int height = host.measures.height.size();
                return (float) height;
            }
        }
    }
}
