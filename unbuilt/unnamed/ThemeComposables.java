/*
 * Composable functions built on Compose restart groups. Each one folds its parameters into a dirty
 * bit mask, then either runs its body or skips to the group end. After endRestartGroup it
 * registers a lambda that calls it again with the same arguments. Values built in the body are
 * remembered in the composer and rebuilt only when the parameters they depend on change.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ThemeComposables {
   /**
    * (0x1e & 1) == 0 is true, so the settings are built as 0, true, true.
    */
   public static final WindowSettings defaultInsets = new WindowSettings(0, (0x1e & 1) == 0, true);

   public static final void applyContextTheme(ThemeColors colors, ThemeTypography typography, Composer composer, int changed) {
      composer.startRestartGroup(1904307118);
      // Both parameters are always compared here, whatever bits the caller passed: 4 or 2 for
      // colors, 32 or 16 for typography. Example: unchanged colors and changed typography give 2 |
      // 32 = 34, plus the caller's bits.
      int dirty = (composer.changed(colors) ? 4 : 2) | changed | (composer.changedInstance(typography) ? 32 : 16);
      // Mask 19 keeps bit 0 and the two unchanged bits. The result is 18 only when both parameters
      // are known unchanged and bit 0 is clear, and that is the case where the body may be
      // skipped.
      if(composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         Context context;
         // The context is read only from API 28. Each branch sits in its own replace group with a
         // fixed key, so the composer's groups line up whichever branch runs.
         if(Build.VERSION.SDK_INT >= 28) {
            composer.startReplaceGroup(-1009482584);
            context = (Context)composer.consume(AndroidLocals.LocalContext);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1009433480);
            composer.endReplaceGroup();
            context = null;
         }

         // The remembered effect is rebuilt when typography or context is a different instance, or
         // when colors changed (dirty & 14 == 4).
         boolean invalid = composer.changedInstance(typography) | (dirty & 14) == 4 | composer.changedInstance(context);
         Object effect = composer.rememberedValue();
         if(invalid || effect == Composer.Companion.getEmpty()) {
            effect = new CapturingLambda(typography, context, colors, (byte)7);
            composer.updateRememberedValue(effect);
         }

         EffectHelpers.runEffect(null, null, (Block)effect, composer, 0, 3);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new ThemeLambdas(colors, typography, changed, (byte)7));
      }

   }

   public static final void applyStyledTheme(int attribute, long tint, Composer composer, int changed) {
      composer.startRestartGroup(-1240244237);
      int dirty;
      // A parameter is compared only when the caller left its bits (6 for attribute, 48 for tint)
      // at zero; otherwise the caller's bits are used as they are.
      if((changed & 6) == 0) {
         dirty = changed | (composer.changed(attribute) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= composer.changed(tint) ? 32 : 16;
      }

      ScopeUpdateScope scope;
      if(composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         Context context = (Context)composer.consume(AndroidLocals.LocalContext);
         boolean invalid = composer.changed(context) | (dirty & 14) == 4;
         Object resource = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(invalid || resource == empty) {
            // The theme attribute is resolved once per context and attribute; -1 is the fallback
            // when no resource is found.
            resource = context.obtainStyledAttributes(new int[]{attribute}).getResourceId(0, -1);
            composer.updateRememberedValue(resource);
         }

         int resourceId = ((Number)resource).intValue();
         // With no resource nothing is drawn, but the restart group is still ended and its scope
         // registered before the early return, since every started group must be closed.
         if(resourceId == -1) {
            scope = composer.endRestartGroup();
            if(scope != null) {
               scope.updateScope(new IconLambda(attribute, tint, changed, (byte)1));
            }

            return;
         }

         ImagePainter painter = PaletteStateKt.painterResource(resourceId, composer);
         // A value of 32 in bits 4 to 6 means tint changed, so the tint filter is rebuilt;
         // otherwise the remembered filter is reused.
         boolean tintChanged = (dirty & 112) == 32;
         Object filter = composer.rememberedValue();
         if(tintChanged || filter == empty) {
            // 16 stands for an unspecified tint color.
            if(tint == 16L) {
               filter = null;
            } else {
               filter = new TintFilter(5, tint);
            }

            composer.updateRememberedValue(filter);
         }

         TintFilter tintFilter = (TintFilter)filter;
         ImageComposables.image(DrawModifiers.paint(SizeModifiers.size(EmptyModifier.INSTANCE, DefaultDimens.extraLargeSpacing), painter, null, ChannelDefaults.PRIMARY, 0.0F, tintFilter, 22), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new IconLambda(attribute, tint, changed, (byte)0));
      }

   }

   public static final void tintedContent(ThemeColors colors, ThemeShapes shapes, Provider tintedColors, Composer composer, int changed) {
      composer.startRestartGroup(-2040393164);
      int dirty = changed;
      if((changed & 6) == 0) {
         int colorsFlag;
         // Bit 8 picks instance comparison (changedInstance) over changed for colors; bit 64 does
         // the same for shapes below.
         if(((changed & 8) == 0 ? composer.changed(colors) : composer.changedInstance(colors))) {
            colorsFlag = 4;
         } else {
            colorsFlag = 2;
         }

         dirty = colorsFlag | changed;
      }

      if((changed & 48) == 0) {
         int shapesFlag;
         if(((changed & 64) == 0 ? composer.changed(shapes) : composer.changedInstance(shapes))) {
            shapesFlag = 32;
         } else {
            shapesFlag = 16;
         }

         dirty |= shapesFlag;
      }

      if((changed & 384) == 0) {
         int providerFlag;
         if(composer.changedInstance(tintedColors)) {
            providerFlag = 256;
         } else {
            providerFlag = 128;
         }

         dirty |= providerFlag;
      }

      // Mask 147 holds bit 0 and the three parameters' unchanged bits; 146 means all three are
      // known unchanged.
      if(composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         boolean invalid;
         // The derived value is rebuilt only when shapes is marked changed (32), or when bit 64 is
         // set and changed reports shapes as changed.
         if((dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changed(shapes))) {
            invalid = false;
         } else {
            invalid = true;
         }

         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(invalid || remembered == empty) {
            remembered = new DerivedValue(new FieldWriter(new ShapeLambda(shapes, tintedColors, (byte)12), (byte)5));
            composer.updateRememberedValue(remembered);
         }

         DerivedValue derived = (DerivedValue)remembered;
         if((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(colors))) {
            invalid = false;
         } else {
            invalid = true;
         }

         remembered = composer.rememberedValue();
         if(invalid || remembered == empty) {
            remembered = new ColorsLambda(colors, (byte)11);
            composer.updateRememberedValue(remembered);
         }

         Provider colorsProvider = (Provider)remembered;
         ComposableLambda content = CoroutineUtils.composableLambda(1315155414, new ThemeLambdas(shapes, colors, (byte)6), composer);
         ContentHosts.host(derived, colorsProvider, defaultInsets, content, composer, 3456, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new TintLambda(colors, shapes, tintedColors, changed, (byte)3));
      }

   }

   public static final void scaffoldContent(LayoutModifier snackbarHost, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(1392105195);
      int dirty = changed;
      if((changed & 6) == 0) {
         int hostFlag;
         if(composer.changed(snackbarHost)) {
            hostFlag = 4;
         } else {
            hostFlag = 2;
         }

         dirty = hostFlag | changed;
      }

      int contentFlag;
      if((changed & 48) == 0) {
         if(composer.changedInstance(content)) {
            contentFlag = 32;
         } else {
            contentFlag = 16;
         }

         dirty |= contentFlag;
      }

      if(composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         // The host's bits stay in bits 1 to 3, 432 sets fixed bits for the next two slots, and
         // content's bits 4 to 6 move up by 6 into bits 10 to 12. Example: dirty 34 (host
         // unchanged, content changed) gives 2 | 432 | 2048 = 2482.
         SyncHelper.render(snackbarHost, ContentPadding.DEFAULT, content, composer, dirty & 14 | 432 | dirty << 6 & 7168);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new ScaffoldLambda(snackbarHost, content, changed, (byte)2));
      }

   }
}
