/*
 * Composable body that first checks that expandedHeight is finite. It derives a surface color from
 * the bar colors and animates it, then emits one box layout node. The node's modifier draws that
 * color, adds semantics and a pointer handler, and hosts BarLayouts.layout with the state's
 * colors, text styles, title content, inset-clipped modifier and a height provider. Remembered
 * slots are read in call order, so every rememberedValue call must stay in the same sequence. When
 * the composer reports no change, the body is skipped, and the restart scope re-invokes Content
 * with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ExpandedSheetContent {
   public static final ExpandedSheetContent INSTANCE = new ExpandedSheetContent();

   public final void Content(TopBarConfig state, Composer $composer, int $changed) {
      float expandedHeight = state.expandedHeight;
      $composer.startRestartGroup(2137486921);
      // Bits for the state parameter: 4 when the composer sees state as changed, 2 when it reports
      // it unchanged, merged into the caller's flags.
      int dirty = $changed | ($composer.changed(state) ? 4 : 2);
      // The second argument is false only when the low two bits read 2, meaning state is known
      // unchanged; together with the low bit, the composer decides whether to run the body or skip
      // it.
      if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         BarColors colors = state.colors;
         // Masking off the sign bit and comparing against 0x7F800000 catches both infinities (the
         // exponent bits are all ones), and the NaN test covers the rest, so only finite heights
         // pass.
         if (Float.isNaN(expandedHeight) || (Float.floatToRawIntBits(expandedHeight) & 0x7fffffff) >= 2139095040) {
            ErrorUtils.argumentError("The expandedHeight is expected to be specified and finite");
            return;
         }

         boolean invalid = $composer.changed(colors) | $composer.changed(null);
         Object remembered = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The derived color state is rebuilt only when colors changes or the slot is still empty;
         // otherwise the cached derived state from an earlier pass is reused.
         if (invalid || remembered == empty) {
            remembered = DerivedStates.derive(new StateLambda(state, (byte)2));
            $composer.updateRememberedValue(remembered);
         }

         // The value read from the derived state is the animation target; ColorAnimations returns
         // a state that moves toward it using the default effects spec.
         ValueState surfaceColor = ColorAnimations.animate(
            ((ColorValue)((ValueState)remembered).getValue()).value,
            TypefaceLoader.getShape(ShapeSize.DefaultEffects, $composer),
            null,
            $composer,
            0,
            12
         );
         ComposableBlock content = CoroutineUtils.composableLambda(-1658896622, new BarContentLambda(state, (byte)3), $composer);
         $composer.startReplaceGroup(690108113);
         $composer.endReplaceGroup();
         UiModifier baseModifier = state.modifier;
         ModifierRoot root = ModifierRoot.INSTANCE;
         UiModifier combined = baseModifier.then(root);
         boolean colorChanged = $composer.changed(surfaceColor);
         Object colorBlock = $composer.rememberedValue();
         // The draw block captures surfaceColor, so it is recreated only when that animated state
         // object changes identity.
         if (colorChanged || colorBlock == empty) {
            colorBlock = new StateModifierLambda(surfaceColor, (byte)0);
            $composer.updateRememberedValue(colorBlock);
         }

         UiModifier drawn = BackgroundModifiers.drawWith(combined, (SingleArgFunction)colorBlock);
         Object semanticsBlock = $composer.rememberedValue();
         // The semantics block and the pointer handler depend on no inputs, so each is created
         // once on first composition and then reused from its slot.
         if (semanticsBlock == empty) {
            semanticsBlock = new LoopState((byte)15);
            $composer.updateRememberedValue(semanticsBlock);
         }

         UiModifier modifier = SemanticsModifiers.semantics(drawn, (SingleArgFunction)semanticsBlock);
         Object handlerValue = $composer.rememberedValue();
         if (handlerValue == empty) {
            handlerValue = BarPointerHandler.INSTANCE;
            $composer.updateRememberedValue(handlerValue);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerValue;
         UiModifier pointerModifier = PointerModifiers.pointerInput(modifier, Unit.INSTANCE, handler);
         LayoutPolicy policy = BoxLayouts.policyFor(NodeSetters.defaultAlignment, false);
         int keyHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocalMap locals = $composer.currentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize($composer, pointerModifier);
         UiNodeFactory.instance.getClass();
         // A new UiNode is created on first insertion; on later passes the existing node is reused
         // and only its setters are applied.
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(UiNode.FACTORY);
         } else {
            $composer.useNode();
         }

         ResultUtils.set(NodeSetters.setMeasurePolicy, $composer, policy);
         ResultUtils.set(NodeSetters.setLocals, $composer, locals);
         NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
         // The composite key hash is written only when inserting or when the stored value differs
         // from keyHash, which avoids redundant node updates.
         if ($composer.inserting || !CoroutineUtils.areEqual($composer.rememberedValue(), keyHash)) {
            SharedUtils.setCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
         }

         ResultUtils.set(NodeSetters.setModifier, $composer, materialized);
         UiModifier barModifier = CoroutineHelpers.clipped(CoroutineUtils.withInsets(root, state.insets));
         BarDefaults defaults = BarLayouts.defaults;
         Object heightValue = $composer.rememberedValue();
         // dirty & 14 isolates the state bits; a value of 4 means state changed, so the height
         // provider is rebuilt around the new state object.
         if ((dirty & 14) == 4 || heightValue == empty) {
            heightValue = new HeightProvider(state);
            $composer.updateRememberedValue(heightValue);
         }

         FloatProvider heightProvider = (FloatProvider)heightValue;
         long iconColor = colors.iconColor;
         long titleColor = colors.titleColor;
         long actionColor = colors.actionColor;
         long subtitleColor = colors.subtitleColor;
         TextStyleRef primaryStyle = state.primaryStyle;
         TextStyleRef secondaryStyle = state.secondaryStyle;
         ComposableBlock titleContent = state.titleContent;
         float height = state.expandedHeight;
         Object titleAction = $composer.rememberedValue();
         if (titleAction == empty) {
            titleAction = new NoOpLambda((byte)9);
            $composer.updateRememberedValue(titleAction);
         }

         // Icon, title, subtitle and action colors come from colors, while the height comes
         // straight from state.expandedHeight, which has already passed the finite check.
         BarLayouts.layout(
            barModifier,
            heightProvider,
            iconColor,
            titleColor,
            subtitleColor,
            actionColor,
            primaryStyle,
            secondaryStyle,
            (Provider)titleAction,
            titleContent,
            content,
            height,
            $composer,
            0
         );
         $composer.endNode();
      } else {
         // Nothing changed, so the composer jumps past this group and the previously emitted node
         // stays as it was.
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures this, state and the original $changed so the composer can
         // re-run Content on its own when scope reads are invalidated.
         scope.updateScope(new RestartLambda(this, state, $changed, (byte)5));
      }
   }
}
