/*
 * Serializable base for a callable reference that records its target, owner class, name, signature
 * and whether it is top level. The reflected field is transient, so it is not written when the
 * object is serialized.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResolvableProvider implements ReflectedCallable, Serializable {

    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public transient ReflectedCallable reflected;
    public final Object target;

    public ResolvableProvider(Object target, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.target = target;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * By default the object resolves to itself.
     */
    public ReflectedCallable computeReflected() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }

    public final DeclarationContainer getOwner() {
        boolean z2 = this.isTopLevel;
        Class cls = this.ownerClass;
        // Top-level callables are owned by a PackageReference on the owner class; all others are
        // owned by the class reference.
        if (z2) {
            ReflectionFactory.INSTANCE.getClass();
            return new PackageReference(cls);
        }
        return ReflectionFactory.getClassReference(cls);
    }
}
