package unnamed;

public abstract class StaticLocalHolder {
   public static final ValueSpec defaultSpec;

   static {
      FlowUpdate bounds = new FlowUpdate((byte)23);
      // Built once when the class initializes and shared by every user of defaultSpec.
      defaultSpec = new ValueSpec(bounds, (byte)1);
   }
}
