/*
 * Computes vertical start positions for a run of stacked sizes. Kind 0 packs them against the
 * bottom of the available space and any other kind packs them against the top; toString names the
 * choice.
 */
package unnamed;

public final class ArrangementStrategy implements VerticalPlacement
{
    public final byte kind;

    public ArrangementStrategy (byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final void arrange(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions)
    {
        byte kind = this.kind;
        int a;
        int b;
        int b_n;
        switch (kind) {
            case 0:
                b = 0;
                for (int b_ns : sizes)  { b+=b_ns; }
                b_n = sizes.length;
                // Starts at totalSize minus the summed sizes: totalSize 100 and sizes {10, 20}
                // give {70, 80}. If the sizes exceed totalSize, the first position goes negative.
                int r = totalSize - b;
                int bn = 0;
                a = 0;
                while (a < b_n) {
                    outPositions[bn] = r;
                    r = r + sizes[a];
                    a = a + 1;
                    bn = bn + 1;
                }
                return;
            default:
                b_n = sizes.length;
                b = 0;
                int bneg = 0;
                a = 0;
                while (a < b_n)
                {
                    // Top packing starts at 0 whatever totalSize is: sizes {10, 20} give {0, 10}.
                    outPositions[bneg] = b;
                    b = b + sizes[a];
                    a = a + 1;
                    bneg = bneg + 1;
                }
        }
    }
    @Override
    public final String toString()
    {
        switch (kind)
        {
            case (byte)0: return "Arrangement#Bottom";
            default: return "Arrangement#Top";
        }
    }
}
