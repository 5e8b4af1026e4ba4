/*
 * Provides the composition local for the current Koin scope, built in the static block from a
 * variant-16 KoinDefaults, and a lookup for it. getKoinScope consumes that local from the
 * Composer, returns the LazyValue holder's cached value or creates it once through the holder's
 * factory and stores it.
 */
package unnamed;

public abstract class KoinScopes {
   public static final StaticLocal localKoinScope;

   static {
      KoinDefaults first = new KoinDefaults((byte) 14);
      new DynamicLocal(first);
      KoinDefaults second = new KoinDefaults((byte) 15);
      new DynamicLocal(second);
      KoinDefaults scopeDefault = new KoinDefaults((byte) 16);
      localKoinScope = new StaticLocal(scopeDefault, (byte) 0);
      KoinDefaults fourth = new KoinDefaults((byte) 17);
      new DynamicLocal(fourth);
   }

   public static final KoinScope getKoinScope(Composer composer) {
      StaticLocal local = KoinScopes.localKoinScope;
      try {
         LazyValue holder = (LazyValue) composer.consume(local);
         Object value = holder.value;
         if (value == null) {
            value = holder.factory.create();
            holder.value = value;
         }
         if (value == null) {
            throw new IllegalStateException("Can't retrieve Koin context value. Ensure Koin is properly initialized with startKoin() or KoinApplication.");
         }
         return (KoinScope) value;
      } catch (Exception e) {
         LazyValue holder = (LazyValue) composer.consume(local);
         KoinScope scope = (KoinScope) (holder.value = holder.factory.create());
         if (scope != null) {
            return scope;
         }
         Errors.registerException(e, "Can't get Koin scope due to error: ");
         return null;
      }
   }
}
