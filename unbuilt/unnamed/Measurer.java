/*
 * Single-method contract that measures a list of children under packed constraints within a scope
 * and returns a MeasureResult.
 */
package unnamed;

import java.util.ArrayList;

public interface Measurer {
    MeasureResult measure(MeasureScope scope, ArrayList children, long constraints);
}
