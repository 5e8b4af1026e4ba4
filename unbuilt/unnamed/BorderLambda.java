/*
 * Composes a bordered column. When the composer runs this group, it builds a modifier that bounds
 * the size, draws an outline and applies insets, then emits one layout node and runs the content
 * block inside it. Otherwise the whole group is skipped. The fields are captured at construction
 * and read on each invocation.
 */
package unnamed;

public final class BorderLambda implements ComposableFunction {
   public final boolean enabled;
   public final float maxWidth;
   public final OutlineStyle outline;
   public final float borderWidth;
   public final ContentInsets insets;
   public final ComposableBlock content;

   public BorderLambda(boolean enabled, float maxWidth, OutlineStyle outline, float borderWidth, ContentInsets insets, ComposableBlock content) {
      this.enabled = enabled;
      this.maxWidth = maxWidth;
      this.outline = outline;
      this.borderWidth = borderWidth;
      this.insets = insets;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Bit 0 of changed, and whether its low two bits differ from 2, go to shouldExecute. When it
      // returns false the group is skipped, so content runs only when it returns true.
      if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         int defaults = BorderDefaults.flags;
         float maxWidth = this.maxWidth;
         EmptyModifier empty = EmptyModifier.INSTANCE;
         // The modifier chain is built from the inside out: a size constraint using 240 and
         // maxWidth, then an outline drawn with the stored outline, border width and enabled flag,
         // and finally the insets.
         UiModifier modifier = CoroutineUtils.withInsets(ResultContract.drawOutline(SizeModifiers.sizeIn(empty, 240.0F, 0.0F, maxWidth, 10), new BorderDrawer(this.outline, this.borderWidth, this.enabled, (byte)0)).then(empty), this.insets);
         ColumnPolicy policy = ColumnPolicies.measurePolicy(Arrangements.top, UiDefaults.startAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentCompositionLocalMap();
         UiModifier materialized = UiComposables.materialize(composer, modifier);
         // Emits the layout node for the column holding the content.
         composer.startReusableNode();
         // A fresh node is created only while the composer is inserting. On recomposition the
         // existing node is reused instead.
         if(composer.inserting) {
            composer.createNode(LayoutNodeType.FACTORY);
         } else {
            composer.useNode();
         }

         ComposeSupport.set(UiDefaults.setMeasurePolicy, composer, policy);
         ComposeSupport.set(UiDefaults.setLocals, composer, locals);
         KeyHashSetter setKeyHash = UiDefaults.setKeyHash;
         // The key hash is written when inserting or when it differs from the remembered value, so
         // an unchanged hash causes no write.
         if(composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeSetup.setKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         ComposeSupport.set(UiDefaults.setModifier, composer, materialized);
         Integer flags = 6;
         this.content.invoke(ColumnBody.INSTANCE, composer, flags);
         // endNode comes after content so that nodes emitted by content end up inside this
         // column's node.
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
