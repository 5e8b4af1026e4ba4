/*
 * Holds one shared Placeholder, built with 0, as EMPTY.
 */
package unnamed;

public abstract class EmptyHolder {
   public static final Placeholder EMPTY = new Placeholder(0);
}
