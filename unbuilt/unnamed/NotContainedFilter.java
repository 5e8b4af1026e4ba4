/*
 * Predicate over entry records that returns true when the registry's entries map lacks the
 * record's descriptor key.
 */
package unnamed;

public final class NotContainedFilter implements Block {
    public final byte kind;
    public final EntryRegistry registry;

    public NotContainedFilter(EntryRegistry registry, byte kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke(Object item) {
        boolean notContained = false;
        byte kind = this.kind;
        EntryRegistry registry = this.registry;
        EntryRecord record;
        // Both kind branches run the same check, so the kind byte does not change the result. For
        // example, a record whose key is absent yields true under any kind.
        switch(kind) {
        case 0:
            record = (EntryRecord)item;
            if(!registry.entries.containsKey(record.descriptor.key)) {
                notContained = true;
            }

            return Boolean.valueOf(notContained);
        default:
            record = (EntryRecord)item;
            if(!registry.entries.containsKey(record.descriptor.key)) {
                notContained = true;
            }

            return Boolean.valueOf(notContained);
        }
    }
}
