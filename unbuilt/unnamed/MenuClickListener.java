/*
 * Menu click listener that passes action.a to owner.d.h and returns true, so every click counts as
 * handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final aa action;
    public final nk2 owner;

    public MenuClickListener(nk2 owner, aa action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.owner.d.h(this.action.a);
        return true;
    }
}
