/*
 * Adds to Density a getter for the layout direction and an isRtl query.
 */
package unnamed;

public interface LayoutDirectionOwner extends Density {
    LayoutDirection getLayoutDirection();

    boolean isRtl();
}
