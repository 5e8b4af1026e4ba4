/*
 * Describes an enum by serial name and element count, with the per-element descriptors built
 * lazily through EnumElementsInit on first access. Equality and hashing use only the serial name
 * and the element names. Two separately created enum descriptors with the same name and names list
 * therefore match.
 */
package unnamed;

public final class EnumSerialDescriptor extends SerialDescriptorBase {
    public final EnumKind serialKind = EnumKind.INSTANCE;
    public final LazyValue elements$delegate;

    public EnumSerialDescriptor(String serialName, int size) {
        super(serialName, null, size);
        this.elements$delegate = new LazyValue(new EnumElementsInit(size,  serialName,  this));
    }


    @Override
    public final Descriptor getElementDescriptor(int index) {
        return ((Descriptor[])this.elements$delegate.getValue())[index];
    }


    @Override
    public final DescriptorKind getKind() {
        return this.serialKind;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Descriptor) {
                Descriptor other = (Descriptor)object;
                // Any descriptor of enum kind with the same serial name qualifies; after that, the
                // cached element-name lists must be equal.
                if (other.getKind() == EnumKind.INSTANCE && this.serialName.equals(other.getSerialName())) {
                    return CoreUtils.areEqual(DescriptorUtils.cachedNames(this), DescriptorUtils.cachedNames(other));
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        ElementNameIterator iterator = new ElementNameIterator(this);
        int result = 1;
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            result = 31 * result + ((item != null) ? item.hashCode() : 0);
        }
        // Folds in the element names list-style, e.g. a single name a gives 31 * nameHash + 31 +
        // a.hashCode().
        return 31 * hashCode + result;
    }


    @Override
    public final String toString() {
        return CollectionUtils.joinToString(new ElementNames(this), ", ", this.serialName.concat("("), ")", null, 56);
    }

}
