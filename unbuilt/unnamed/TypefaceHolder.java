/*
 * Collects content blocks as single-item intervals in an IntervalList, which a configuration
 * handler run by the constructor fills.
 */
package unnamed;

public final class TypefaceHolder extends TypefaceLoader
{
    public final IntervalList slotTable;
    
    public TypefaceHolder(final TransactionHandler transactionHandler) {
        super(0);
        // Assigned before the handler runs, because addItem calls made by the handler write into
        // this list.
        this.slotTable = new IntervalList();
        transactionHandler.invoke((Object)this);
    }
    
    public static void addItem(final TypefaceHolder holder, final ComposableBlock content) {
        final IntervalList slots = holder.slotTable;
        final InlineLambda key = new InlineLambda((byte)29);
        final ContentAdapter adapter = new ContentAdapter(content, (byte)1);
        final ComposableBlock block = new ComposableBlock(-857469575, true, adapter);
        // Each call appends one interval of size 1 whose first argument is null.
        slots.addInterval(1, new IntervalItem(null, key, block));
    }
    
    @Override
    public final IntervalList getSlotTable() {
        return this.slotTable;
    }
}
