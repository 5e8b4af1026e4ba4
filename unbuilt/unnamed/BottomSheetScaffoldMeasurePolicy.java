package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out four child slot groups over the full incoming max size.
 */
public final class BottomSheetScaffoldMeasurePolicy implements Measurer {
    public final SheetState measureHost;
    public final Provider scope;

    public BottomSheetScaffoldMeasurePolicy(SheetState measureHost, Provider scope) {
        this.measureHost = measureHost;
        this.scope = scope;
    }

    /**
     * children must hold at least four lists, or get(0) to get(3) throws
     * IndexOutOfBoundsException; any entries beyond the fourth are ignored.
     */
    @Override
    public final MeasureResult measure(MeasureScope measureScope, ArrayList children, long constraints) {
        // The children arrive as four slot groups
        List<Measurable> firstMeasurables = (List<Measurable>) children.get(0);
        List<Measurable> secondMeasurables = (List<Measurable>) children.get(1);
        List<Measurable> thirdMeasurables = (List<Measurable>) children.get(2);
        List<Measurable> fourthMeasurables = (List<Measurable>) children.get(3);

        // The reported size comes from these maxima alone, so the layout always fills the
        // available space, whatever its children measure.
        int maxWidth = Constraints.getMaxWidth(constraints);
        int maxHeight = Constraints.getMaxHeight(constraints);

        // Constraints with no minimum (minWidth=0, minHeight=0)
        long flexConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);

        // Measure third and first groups with flex constraints (no minimum dimensions)
        ArrayList thirdPlaceables = new ArrayList(thirdMeasurables.size());
        // The third and first groups are measured before the second group, because the second
        // group's height limit depends on the first group's tallest child.
        for (Measurable m : thirdMeasurables) {
            thirdPlaceables.add(m.measure(flexConstraints));
        }

        ArrayList firstPlaceables = new ArrayList(firstMeasurables.size());
        for (Measurable m : firstMeasurables) {
            firstPlaceables.add(m.measure(flexConstraints));
        }

        // Find max height among first measurables
        int maxFirstHeight = 0;
        if (!firstPlaceables.isEmpty()) {
            Integer max = ((MeasuredSpan) firstPlaceables.get(0)).height;
            // Keeps the first maximum on ties, because only a strictly larger height replaces it.
            for (int i = 1; i <= firstPlaceables.size() - 1; i++) {
                Integer h = ((MeasuredSpan) firstPlaceables.get(i)).height;
                if (((Comparable) h).compareTo(max) > 0)
                    max = h;
            }
            // Stays 0 when the first group is empty, so the second group then gets the full
            // height.
            maxFirstHeight = ((Integer) (max != null ? max : 0)).intValue();
        }

        // Constraints for second measurables: maxHeight - maxFirstHeight
        long secondConstraints = Constraints.copy(flexConstraints, 0, 0, 0, maxHeight - maxFirstHeight, 7);

        // Measure second group with height reduced by first group's max height
        ArrayList secondPlaceables = new ArrayList(secondMeasurables.size());
        // With maxHeight 800 and a tallest first child of 56, every second-group child is limited
        // to a height of 744.
        for (Measurable m : secondMeasurables) {
            secondPlaceables.add(m.measure(secondConstraints));
        }

        // Measure fourth group with flex constraints
        ArrayList fourthPlaceables = new ArrayList(fourthMeasurables.size());
        for (Measurable m : fourthMeasurables) {
            // The fourth group's constraints do not depend on any other group, so measuring it
            // last changes nothing for it.
            fourthPlaceables.add(m.measure(flexConstraints));
        }

        // All four placeable lists, the sheet state, the scope and maxFirstHeight go to this
        // object, and placement is left to it; measure places nothing itself.
        GridLayout placement = new GridLayout(thirdPlaceables, maxWidth,
                fourthPlaceables, measureHost, scope, maxHeight,
                secondPlaceables, firstPlaceables, maxFirstHeight);

        // Full-size result (width x height)
        return measureScope.layout(maxWidth, maxHeight, EmptyMap.INSTANCE, placement);
    }
}
