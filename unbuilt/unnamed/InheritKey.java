/*
 * Every InheritKey equals every other, so hashCode returns one constant built only from
 * InheritMode.Inherit's hash, keeping both consistent.
 */
package unnamed;

public final class InheritKey {

    @Override
    public final int hashCode() {
        return ((((InheritMode.Inherit.hashCode() + 1221152) * 31 + 1231) * 31 + 1231) * 31 + 2) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InheritKey) {
            return true;
        }
        return false;
    }

}
