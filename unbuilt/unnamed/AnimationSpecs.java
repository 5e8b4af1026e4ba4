/*
 * Groups a SpecRegistry built from the given SpecSource with seven TaggedSpec instances whose byte
 * tags run consecutively from 15 to 21, one per field in declaration order. Every field is final
 * and is set once in the constructor.
 */
package unnamed;

public final class AnimationSpecs {
    public final SpecRegistry registry;
    public final TaggedSpec firstEntry;
    public final TaggedSpec secondEntry;
    public final TaggedSpec thirdEntry;
    public final TaggedSpec fourthEntry;
    public final TaggedSpec fifthEntry;
    public final TaggedSpec sixthEntry;
    public final TaggedSpec seventhEntry;

    public AnimationSpecs(SpecSource specSource) {
        this.registry = new SpecRegistry(specSource);
        this.firstEntry = new TaggedSpec((byte) 15);
        this.secondEntry = new TaggedSpec((byte) 16);
        this.thirdEntry = new TaggedSpec((byte) 17);
        this.fourthEntry = new TaggedSpec((byte) 18);
        this.fifthEntry = new TaggedSpec((byte) 19);
        this.sixthEntry = new TaggedSpec((byte) 20);
        this.seventhEntry = new TaggedSpec((byte) 21);
    }
}
