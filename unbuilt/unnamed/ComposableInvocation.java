/*
 * Captures a fixed set of arguments at construction and replays them into SyncHelper.compose each
 * time invoke runs with a composer. invoke casts its two arguments and forwards every stored value
 * in constructor order, followed by the composer. It passes the flags and mask through
 * ChangedFlags.update and returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposableInvocation implements ComposableFunction {
   public final ScopeValue scope;
   public final Block density;
   public final MeasurePolicyValue measurePolicy;
   public final DirectionValue layoutDirection;
   public final Logger modifier;
   public final Block fontFamily;
   public final boolean enabled;
   public final ViewModelHolder textStyle;
   public final boolean visible;
   public final ShapeValue shape;
   public final int maxLines;
   public final ContentLambda border;
   public final ColorsValue colors;
   public final ElevationValue elevation;
   public final boolean clip;
   public final boolean singleLine;
   public final int flags;
   public final int mask;

   public ComposableInvocation(ScopeValue scope, Block density, MeasurePolicyValue measurePolicy, DirectionValue layoutDirection, Logger modifier, Block fontFamily, ViewModelHolder textStyle, ShapeValue shape, boolean enabled, int maxLines, int singleLine, ColorsValue colors, ElevationValue elevation, boolean clip, boolean visible, ContentLambda border, int flags, int mask) {
      this.scope = scope;
      this.density = density;
      this.measurePolicy = measurePolicy;
      this.layoutDirection = layoutDirection;
      this.modifier = modifier;
      this.fontFamily = fontFamily;
      this.textStyle = textStyle;
      this.shape = shape;
      this.enabled = enabled;
      this.maxLines = maxLines;
      // Any nonzero int counts as true; invoke converts it back to 1 or 0, so a stored 5 is
      // replayed as 1.
      this.singleLine = singleLine != 0;
      this.colors = colors;
      this.elevation = elevation;
      this.clip = clip;
      this.visible = visible;
      this.border = border;
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Casting throws ClassCastException unless the composer is a Composer and the
      // changed value is an Integer.
      composer = (Composer)composer;
      changed = (Integer)changed;
      ((Number)changed).intValue();
      // flags gets its lowest bit forced on before ChangedFlags.update, so 4 becomes 5 while 5
      // stays 5; mask goes to its update unchanged.
      SyncHelper.compose(this.scope, this.density, this.measurePolicy, this.layoutDirection, this.modifier, this.fontFamily, this.textStyle, this.shape, this.enabled, this.maxLines, this.singleLine ? 1 : 0, this.colors, this.elevation, this.clip, this.visible, this.border, (Composer)composer, ChangedFlags.update(this.flags | 1), ChangedFlags.update(this.mask));
      return Unit.INSTANCE;
   }
}
