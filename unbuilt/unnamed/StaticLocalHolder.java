package unnamed;

/**
 * Declared abstract, so it cannot be instantiated. It only holds the static local.
 */
public abstract class StaticLocalHolder {
   public static final ValueSpec local;

   static {
      FlowUpdate defaultFactory = new FlowUpdate((byte)23);
      // Built once when the class initializes and shared by every user of local.
      local = new ValueSpec(defaultFactory, (byte)1);
   }
}
