/*
 * Helpers that throw on every call: check raises IllegalStateException and require raises
 * IllegalArgumentException, each carrying the given message.
 */
package unnamed;

public abstract class PreconditionFailures {
   public static final void check(String message) {
      throw new IllegalStateException(message);
   }

   public static final void require(String message) {
      throw new IllegalArgumentException(message);
   }
}
