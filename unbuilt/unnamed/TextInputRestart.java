package unnamed;

/**
 * One class serving two composables; kind, set only by the constructor used, decides which one
 * invoke calls and how the shared Object fields are cast.
 */
public final class TextInputRestart extends ArityLambda implements ComposableFunction {
   public final byte kind;
   public final TextInputState scope;
   public final UiModifier state;
   public final Block modifier;
   public final Object interactionSource;
   public final Object colors;
   public final ComposableBlock shape;
   public final int elevation;

   public TextInputRestart(TextInputState scope, Block modifier, UiModifier state, InputOptions interactionSource, InputActions colors, ComposableBlock shape, int elevation) {
      super(2);
      this.kind = 1;

      this.scope = scope;
      this.modifier = modifier;
      this.state = state;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.shape = shape;
      this.elevation = elevation;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      int elevation = this.elevation;
      Object colors = this.colors;
      Object interactionSource = this.interactionSource;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         InputDecoration decoration = (InputDecoration)colors;
         Block block = (Block)interactionSource;
         // Sets the lowest bit on the stored flags before they are passed on, as the update flags
         // for the nested call.
         int flags = ComposeSupport.updateFlags(elevation | 1);
         UiComposables.decoratedInput(this.scope, this.state, this.modifier, decoration, block, this.shape, composer, flags);
         return result;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // In the kind 1 constructor interactionSource holds InputOptions and colors holds
         // InputActions, so these casts follow that constructor's argument mapping.
         InputOptions options = (InputOptions)interactionSource;
         InputActions actions = (InputActions)colors;
         int flags = ComposeSupport.updateFlags(elevation | 1);
         ResultContract.basicInput(this.scope, this.modifier, this.state, options, actions, this.shape, composer, flags);
         return result;
      }
      }
   }

   /**
    * Kind 0 constructor: colors holds an InputDecoration and interactionSource holds a Block, the
    * reverse pairing of the other constructor.
    */
   public TextInputRestart(TextInputState scope, UiModifier state, Block modifier, InputDecoration colors, Block interactionSource, ComposableBlock shape, int elevation) {
      super(2);
      this.kind = 0;

      this.scope = scope;
      this.state = state;
      this.modifier = modifier;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.shape = shape;
      this.elevation = elevation;
   }
}
