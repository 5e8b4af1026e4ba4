package unnamed;

import java.util.ArrayList;

public interface Measurer {
    /**
     * Measures children under packed constraints and returns the result.
     */
    x51 measure(y51 scope, ArrayList children, long constraints);
}
