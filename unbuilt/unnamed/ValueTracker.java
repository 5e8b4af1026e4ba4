/*
 * Keeps an index and a float in separate state holders for a ValueHost, plus a RateLimiter started
 * with the same initial index and the values 30 and 100.
 */
package unnamed;

public final class ValueTracker {
   public final ValueHost host;
   public final FloatStateHolder floatAnim;
   public final ClickEvent intAnim;
   public Object cachedValue;
   public boolean dirty;
   public final RateLimiter rateLimiter;

   public ValueTracker(int initialIndex, float initialValue, ValueHost host) {
      this.host = host;
      this.intAnim = new ClickEvent(initialIndex);
      this.floatAnim = new FloatStateHolder(initialValue);
      this.rateLimiter = new RateLimiter(initialIndex, 30, 100);
   }
}
