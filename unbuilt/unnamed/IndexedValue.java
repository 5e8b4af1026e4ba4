/*
 * Record carrying a value and its index; n goes to the superclass.
 */
package unnamed;

public final class IndexedValue extends VersionedRecord
{
    public final Object value;
    public final int index;
    
    public IndexedValue(final int index, final int n, final Object value) {
        super(n);
        this.value = value;
        this.index = index;
    }
}
