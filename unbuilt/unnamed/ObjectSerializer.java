/*
 * Pairs a receiver object with a list of annotations and with a ResolvedType drawn from a lazy
 * value built from the name. The second constructor uses the value as the receiver and replaces
 * the empty default list with the given annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class ObjectSerializer implements PropertyMetadata {
    public final Object receiver;
    public final LazyValue lazyValue;
    public List annotations;

    public ObjectSerializer(Object receiver, String name) {
        // getClass is the null check: a null receiver throws NullPointerException before anything
        // is stored.
        receiver.getClass();
        this.receiver = receiver;
        this.annotations = EmptyList.INSTANCE;
        ResolverLambda initializer = new ResolverLambda(name, this, (byte) 10);
        this.lazyValue = Lazies.lazy(LazyMode.PUBLICATION, initializer);
    }

    public ObjectSerializer(String name, Object value, Annotation[] annotations) {
        this(value, name);
        value.getClass();
        // Arrays.asList gives a fixed-size view backed by the array, so later writes to the array
        // show up in annotations.
        List list = Arrays.asList(annotations);
        list.getClass();
        this.annotations = list;
    }

    @Override
    public final void setValue(PropertyRef property, Object value) {
        // value must be non-null, and the lazily resolved type must be non-null too.
        value.getClass();
        getResolved().getClass();
        getResolved().getClass();
    }

    @Override
    public final ResolvedType getResolved() {
        return (ResolvedType) lazyValue.getValue();
    }
}
