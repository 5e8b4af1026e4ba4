/*
 * A SourceBase that also reports, through getSize, how many items it holds.
 */
package unnamed;

public interface CountedSource extends SourceBase {
    public abstract int getSize();
}
