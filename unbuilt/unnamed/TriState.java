/*
 * Three-valued flag: Yes, No or NotInitialized.
 */
package unnamed;

public enum TriState {
   Yes,
   No,
   NotInitialized;
}
