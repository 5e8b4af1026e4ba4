/*
 * Restart block for one of two text input composables, chosen by the kind set by whichever
 * constructor ran. Both constructors store the same captured values, but the two untyped fields
 * hold different types depending on the kind. invoke casts them back before calling either the
 * decorated input or the basic input composable with the stored changed flags.
 */
package unnamed;

public final class TextInputRestart extends ArityLambda implements ComposableFunction {
   public final byte kind;
   public final TextInputState inputState;
   public final UiModifier modifier;
   public final Block callback;
   /**
    * Holds InputOptions for kind 1 and a Block for kind 0.
    */
   public final Object optionsOrBlock;
   /**
    * Holds InputActions for kind 1 and an InputDecoration for kind 0.
    */
   public final Object actionsOrDecoration;
   public final ComposableBlock content;
   /**
    * Changed flags captured with the block. invoke sets bit 0 before passing them to updateFlags,
    * so a captured 4 goes in as 5.
    */
   public final int changed;

   public TextInputRestart(TextInputState inputState, Block callback, UiModifier modifier, InputOptions optionsOrBlock, InputActions actionsOrDecoration, ComposableBlock content, int changed) {
      // Arity 2 matches invoke's composer and changed arguments.
      super(2);
      this.kind = 1;

      this.inputState = inputState;
      this.callback = callback;
      this.modifier = modifier;
      this.optionsOrBlock = optionsOrBlock;
      this.actionsOrDecoration = actionsOrDecoration;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      int changed = this.changed;
      Object actionsOrDecoration = this.actionsOrDecoration;
      Object optionsOrBlock = this.optionsOrBlock;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         InputDecoration decoration = (InputDecoration)actionsOrDecoration;
         Block block = (Block)optionsOrBlock;
         int flags = ComposeSupport.updateFlags(changed | 1);
         UiComposables.decoratedInput(this.inputState, this.modifier, this.callback, decoration, block, this.content, composer, flags);
         return result;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // In the kind 1 constructor optionsOrBlock holds InputOptions and actionsOrDecoration
         // holds InputActions, so these casts follow that constructor's argument mapping.
         InputOptions options = (InputOptions)optionsOrBlock;
         InputActions actions = (InputActions)actionsOrDecoration;
         int flags = ComposeSupport.updateFlags(changed | 1);
         // basicInput takes the callback before the modifier, while decoratedInput takes the
         // modifier before the callback, so the argument order differs between the two branches.
         ResultContract.basicInput(this.inputState, this.callback, this.modifier, options, actions, this.content, composer, flags);
         return result;
      }
      }
   }

   /**
    * Kind 0 constructor: actionsOrDecoration holds an InputDecoration and optionsOrBlock holds a
    * Block, the reverse pairing of the other constructor.
    */
   public TextInputRestart(TextInputState inputState, UiModifier modifier, Block callback, InputDecoration actionsOrDecoration, Block optionsOrBlock, ComposableBlock content, int changed) {
      super(2);
      this.kind = 0;

      this.inputState = inputState;
      this.modifier = modifier;
      this.callback = callback;
      this.actionsOrDecoration = actionsOrDecoration;
      this.optionsOrBlock = optionsOrBlock;
      this.content = content;
      this.changed = changed;
   }
}
