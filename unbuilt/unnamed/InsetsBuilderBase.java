/*
 * A base class that collects window insets and rectangles for ten single-bit types, 1 through 512.
 * The constructor caches the source provider's exclusion and inset rectangles per type. setInsets
 * records one Insets value for every type bit in a mask. applyInsets then passes the stored values
 * to the subclass setters, fetching status and navigation bar insets from the source when they are
 * not stored. Subclasses supply build, setStableInsets and setSystemInsets, while the other three
 * setters do nothing unless overridden.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsBuilderBase {
    public final InsetsSource source;
    public final Rect[][] exclusionRects;
    public final Rect[][] insetRects;
    /**
     * setInsets creates this array with ten slots on its first call. Until then it is null, and
     * applyInsets does nothing.
     */
    public Insets[] insets;

    public void setSystemGestureInsets(Insets insets) {
    }

    public void setMandatoryInsets(Insets insets) {
    }

    public void setTappableInsets(Insets insets) {
    }

    public InsetsBuilderBase() {
        this(new InsetsSource());
    }

    public final void applyInsets() {
        Insets[] insetsArr = this.insets;
        if (insetsArr != null) {
            // Slots 0 and 1 are read directly, and the other types are located through
            // ResultKt.indexFor. An empty slot falls back to the provider's insets for type 1 or
            // type 2.
            Insets statusBars = insetsArr[0];
            Insets navigationBars = insetsArr[1];
            InsetsSource insetsSource = this.source;
            if (navigationBars == null) {
                navigationBars = insetsSource.provider.getInsets(2);
            }
            if (statusBars == null) {
                statusBars = insetsSource.provider.getInsets(1);
            }
            // System insets are the union of these two values, whether they were stored or
            // fetched.
            setSystemInsets(Insets.union(statusBars, navigationBars));
            Insets systemGestures = this.insets[ResultKt.indexFor(16)];
            if (systemGestures != null) {
                setSystemGestureInsets(systemGestures);
            }
            Insets mandatoryGestures = this.insets[ResultKt.indexFor(32)];
            if (mandatoryGestures != null) {
                setMandatoryInsets(mandatoryGestures);
            }
            Insets tappableElement = this.insets[ResultKt.indexFor(64)];
            if (tappableElement != null) {
                setTappableInsets(tappableElement);
            }
        }
    }

    public abstract InsetsSource build();

    public void cacheRects(InsetsSource insetsSource) {
        // type doubles from 1 to 512, which gives ten passes, one for each array slot.
        for (int type = 1; type <= 512; type <<= 1) {
            List exclusionRects = insetsSource.provider.getExclusionRects(type);
            int indexFor = ResultKt.indexFor(type);
            this.exclusionRects[indexFor] = (Rect[]) exclusionRects.toArray(new Rect[exclusionRects.size()]);
            // Type 8 gets exclusion rectangles only, so its insetRects slot stays null.
            if (type != 8) {
                List insetRects = insetsSource.provider.getInsetRects(type);
                this.insetRects[indexFor] = (Rect[]) insetRects.toArray(new Rect[insetRects.size()]);
            }
        }
    }

    public InsetsBuilderBase(InsetsSource insetsSource) {
        this.exclusionRects = new Rect[10][];
        this.insetRects = new Rect[10][];
        this.source = insetsSource;
        // This call runs in the constructor after both arrays exist. An override of cacheRects
        // therefore runs before any subclass fields are initialized.
        cacheRects(insetsSource);
    }

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemInsets(Insets insets);

    public void setInsets(int typeMask, Insets insets) {
        if (this.insets == null) {
            this.insets = new Insets[10];
        }
        // Every set bit of the mask gets the same Insets. For example, mask 3 fills the slots for
        // types 1 and 2. Bits above 512 are never visited.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                this.insets[ResultKt.indexFor(type)] = insets;
            }
        }
    }
}
