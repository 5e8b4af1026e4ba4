/*
 * Base for text-selection helpers that map a position to a start/end pair. makePair fills a single
 * two-slot array owned by the instance and returns it. Subclasses implement the two range lookups,
 * and text must be set before it is read.
 */
package unnamed;

public abstract class SelectionBase {
    /**
     * Reused by every makePair call, so a returned pair is overwritten by the next call. Copy it
     * to keep it.
     */
    public final int[] pairBuffer = new int[2];
    public String text;

    // Returns the shared buffer, or null for an empty or negative range.
    public final int[] makePair(int start, int end) {
        // Example: (3, 3) and (-1, 4) give null, while (5, 2) gives [5, 2]. A reversed order is
        // not rejected.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        this.pairBuffer[0] = start;
        this.pairBuffer[1] = end;
        return this.pairBuffer;
    }

    public abstract int[] rangeForEnd(int position);

    public abstract int[] rangeForStart(int position);

    public final String getText() {
        String str = this.text;
        if (str != null) {
            return str;
        }
        // fail reports the unset text. If it returns, throw null still ends the call with a
        // NullPointerException, so getText never returns null.
        CoroutineUtils.fail("text");
        throw null;
    }

    public void setText(String str) {
        this.text = str;
    }
}
