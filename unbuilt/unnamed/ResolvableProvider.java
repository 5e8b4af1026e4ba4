package unnamed;

import java.io.Serializable;

/**
 * Describes a callable by owner, name and signature; the reflected field is transient, so it is
 * never serialized and starts null after deserialization.
 */
public abstract class ResolvableProvider implements ReflectedCallable, Serializable {

    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public transient ReflectedCallable reflected;
    public final Object target;

    public ResolvableProvider(Object obj, Class cls, String str, String str2, boolean z2) {
        this.target = obj;
        this.ownerClass = cls;
        this.name = str;
        this.signature = str2;
        this.isTopLevel = z2;
    }

    public ReflectedCallable computeReflected() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }

    public final DeclarationContainer getOwner() {
        boolean z2 = this.isTopLevel;
        Class cls = this.ownerClass;
        // Top-level callables resolve to a package reference, all others to the class reference of
        // ownerClass.
        if (z2) {
            ReflectionFactory.INSTANCE.getClass();
            return new PackageReference(cls);
        }
        return ReflectionFactory.getClassReference(cls);
    }
}
