/*
 * Adds no members to StateBase; it only gives implementers a distinct type.
 */
package unnamed;

public interface StateSource extends StateBase {
}
