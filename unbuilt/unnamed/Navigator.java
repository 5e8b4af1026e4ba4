/*
 * Base navigator whose state is attached later and read through getState. navigate(List) pushes
 * the transformed entries onto that state. popBackStack(entry, saveState) walks the back stack
 * from its top, using the overridable popBackStack() as a per-step veto, before popping through
 * the state. Subclasses supply createDestination.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class Navigator {
    public NavigatorState state;
    public boolean isAttached;

    /**
     * Before attachment the state is null, and this accessor fails through StateChecks.fail rather
     * than handing null to callers.
     */
    public final NavigatorState getState() {
        NavigatorState state = this.state;
        if (state != null) {
            return state;
        }
        StateChecks.fail("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public NavDestination navigate(NavDestination destination) {
        return destination;
    }

    /**
     * Entries are processed lazily: each passes through the NavigatorLambda stage and then the
     * SharedLambda stage, and every entry that comes out is pushed onto the state in list order.
     */
    public void navigate(List entries, NavOptions navOptions) {
        ListSequence sequence = new ListSequence(entries, (byte) 0);
        NavigatorLambda mapper = new NavigatorLambda(this, navOptions, (byte) 2);
        TransformingSequence mapped = new TransformingSequence(sequence, mapper, (byte) 1);
        SharedLambda filter = new SharedLambda((byte) 8);
        Iterator iterator = new TransformingSequence(mapped, filter, (byte) 2).iterator();
        while (true) {
            SequenceIterator sequenceIterator = (SequenceIterator) iterator;
            if (!sequenceIterator.hasNext()) {
                return;
            }
            NavBackStackEntry entry = (NavBackStackEntry) sequenceIterator.next();
            getState().push(entry);
        }
    }

    public void popBackStack(NavBackStackEntry popUpTo, boolean saveState) {
        List value = (List) getState().backStack.state.getValue();
        // Example with back stack A, B, C and popUpTo B: the walk visits C, then B, stops, and
        // pops B with saveState; if popBackStack() returns false on the first step, nothing is
        // popped.
        if (value.contains(popUpTo)) {
            ListIterator iterator = value.listIterator(value.size());
            NavBackStackEntry last = null;
            while (popBackStack()) {
                last = (NavBackStackEntry) iterator.previous();
                if (Intrinsics.areEqual(last, popUpTo)) {
                    break;
                }
            }
            if (last != null) {
                getState().pop(last, saveState);
            }
            return;
        }
        Failures.illegalArgument("popBackStack was called with ", popUpTo, " which does not exist in back stack ", value);
    }

    public boolean popBackStack() {
        return true;
    }

    public abstract NavDestination createDestination();
}
