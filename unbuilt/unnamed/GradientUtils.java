/*
 * Holds a default list of two points and computes the midpoint between an outline's first point
 * and the end of its last segment.
 */
package unnamed;

import java.util.List;

public abstract class GradientUtils {
	public static final List defaultPoints;

	static {
		byte count = 2;
		ValuePair[] points = new ValuePair[count];
		Float start = 0.0F;
		points[0] = new ValuePair(start, start);
		Float middle = 0.5F;
		points[1] = new ValuePair(middle, middle);
		defaultPoints = CoroutineUtils.listOf(points);
	}

	/**
	 * Takes x and y from points[0] and points[1] of the first segment and averages them with the
	 * last segment's end. For example, start (0, 0) and end (4, 2) give the center (2, 1).
	 */
	public static final long centerOf(ShapeOutline outline) {
		List segments = outline.segments;
		float firstX = ((CubicSegment)ListAccess.first(segments)).points[0];
		float lastX = ((CubicSegment)ListAccess.last(segments)).endX();
		float firstY = ((CubicSegment)ListAccess.first(segments)).points[1];
		float lastY = ((CubicSegment)ListAccess.last(segments)).endY();
		float centerX = (lastX + firstX) / 2.0F;
		return Offsets.of(centerX, (lastY + firstY) / 2.0F);
	}
}
