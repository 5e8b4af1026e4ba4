/*
 * Path segment with two final coordinate pairs that passes 2 to the PathSegment constructor, with
 * value equality, hashing and a ReflectiveCurveTo text form.
 */
package unnamed;

public final class ReflectiveCurveSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCurveSegment)) {
            return false;
        }
        ReflectiveCurveSegment reflectiveCurveSegment = (ReflectiveCurveSegment) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x1, reflectiveCurveSegment.x1) != 0 || Float.compare(this.y1, reflectiveCurveSegment.y1) != 0 || Float.compare(this.x2, reflectiveCurveSegment.x2) != 0 || Float.compare(this.y2, reflectiveCurveSegment.y2) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds x1, y1 and x2 in order through AtomicHelpers.mixHash with multiplier 31, then adds
        // the hash of y2 last.
        return Float.hashCode(this.y2) + AtomicHelpers.mixHash(this.x2, AtomicHelpers.mixHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}
