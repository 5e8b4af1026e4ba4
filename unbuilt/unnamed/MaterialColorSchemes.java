/*
 * Chooses the ColorScheme for a theme setting and passes it to n51.b inside a Compose restartable
 * group. The static initializer builds two fixed schemes once from ar constants. At runtime, API
 * 31 and above builds the scheme from platform system colors: individual android.R.color resources
 * on API 34 and later, and a TonalPalette below that. Older releases use the fixed schemes. Each
 * composition also hands a remembered y91, keyed on the view and the dark flag, to j2.j. It then
 * registers an s with the restart scope so the group can run again with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TonalPalette;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

public abstract class MaterialColorSchemes {
    /**
     * Fixed light scheme built once at class load from ar constants. It is chosen when dynamic
     * color is unavailable and the resolved mode is not dark.
     */
    public static final ColorScheme lightColorScheme;
    /**
     * Fixed dark scheme, chosen when dynamic color is unavailable and isDark is true.
     */
    public static final ColorScheme darkColorScheme;

    static {
        // These locals only gather ar values in the order fr.f expects. A few slots read ar fields
        // directly, position 20 gets 0L, and positions 37 to 48 all get 0L.
        long lightPrimary = ar.a;
        long lightOnPrimary = ar.b;
        long lightPrimaryContainer = ar.c;
        long lightOnPrimaryContainer = ar.d;
        long lightSecondary = ar.e;
        long lightOnSecondary = ar.f;
        long lightSecondaryContainer = ar.g;
        long lightOnSecondaryContainer = ar.h;
        long lightTertiary = ar.i;
        long lightOnTertiary = ar.j;
        long lightTertiaryContainer = ar.k;
        long lightOnTertiaryContainer = ar.l;
        long lightBackground = ar.q;
        long lightOnBackground = ar.r;
        long lightSurface = ar.s;
        long lightOnSurface = ar.t;
        long lightSurfaceVariant = ar.u;
        long lightOnSurfaceVariant = ar.v;
        long lightInverseSurface = ar.z;
        long lightInverseOnSurface = ar.A;
        long lightSurfaceBright = ar.D;
        long lightSurfaceContainerLowest = ar.E;
        long lightSurfaceContainerLow = ar.F;
        // Positions 34 and 35 take the container-low then container-lowest values, the same order
        // used by the dynamic branches below. The trailing 524288 and 65520 are passed as given,
        // and the dark scheme uses the same pair.
        lightColorScheme = fr.f(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, ar.B, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L, lightInverseSurface, lightInverseOnSurface, ar.m, ar.n, ar.o, ar.p, ar.w, ar.x, ar.y, lightSurfaceBright, ar.G, ar.H, ar.I, lightSurfaceContainerLow, lightSurfaceContainerLowest, ar.C, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        // Dark values come from a separate run of ar fields and fill the same argument positions
        // as the light scheme, but go to fr.c instead of fr.f.
        long darkPrimary = ar.J;
        long darkOnPrimary = ar.K;
        long darkPrimaryContainer = ar.L;
        long darkOnPrimaryContainer = ar.M;
        long darkSecondary = ar.N;
        long darkOnSecondary = ar.O;
        long darkSecondaryContainer = ar.P;
        long darkOnSecondaryContainer = ar.Q;
        long darkTertiary = ar.R;
        long darkOnTertiary = ar.S;
        long darkTertiaryContainer = ar.T;
        long darkOnTertiaryContainer = ar.U;
        long darkBackground = ar.Z;
        long darkOnBackground = ar.a0;
        long darkSurface = ar.b0;
        long darkOnSurface = ar.c0;
        long darkSurfaceVariant = ar.d0;
        long darkOnSurfaceVariant = ar.e0;
        long darkInverseSurface = ar.i0;
        long darkInverseOnSurface = ar.j0;
        long darkSurfaceBright = ar.m0;
        long darkSurfaceContainerLowest = ar.n0;
        long darkSurfaceContainerLow = ar.o0;
        darkColorScheme = fr.c(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, ar.k0, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L, darkInverseSurface, darkInverseOnSurface, ar.V, ar.W, ar.X, ar.Y, ar.f0, ar.g0, ar.h0, darkSurfaceBright, ar.p0, ar.q0, ar.r0, darkSurfaceContainerLow, darkSurfaceContainerLowest, ar.l0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
    }

    /**
     * A null theme, or any value other than -1 and 2, resolves to light. i carries the caller's
     * change bits and is passed back unchanged to the restart lambda.
     */
    public static final void provideColorScheme(Integer theme, Composer composer, int i) {
        // The group key must stay constant so the composer can match this group across
        // recompositions. endRestartGroup closes it on every path, including the skip path.
        composer.startRestartGroup(1898366512);
        // The theme bits report 4 when theme changed and 2 when it did not. The body may be
        // skipped only when the masked bits equal 18. For example, i = 16 with theme unchanged
        // gives 2 | 16 = 18, so it may skip. i = 0 gives 2, so the body runs.
        int changed = (composer.changed(theme) ? 4 : 2) | i;
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The View is read before any branch so the remembered effect always has it, even when
            // a fixed scheme is used.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            int sdkInt = Build.VERSION.SDK_INT;
            // Dynamic color needs API 31. sdkInt is reused below to choose per-resource colors
            // from API 34.
            boolean dynamicColor = sdkInt >= 31;
            boolean isDark = false;
            // -1 follows the system night mode, 2 selects the dark scheme
            if (theme == null) {
                // A null theme opens its own empty replace group and resolves to light without
                // reading the configuration.
                composer.startReplaceGroup(-1892345344);
                isDark = false;
                composer.endReplaceGroup();
            } else if (theme.intValue() == -1) {
                composer.startReplaceGroup(-1030872699);
                // uiMode & 48 isolates the night-mode bits of Configuration, and 32 is the
                // night-yes value, so this follows the system dark setting.
                isDark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
                composer.endReplaceGroup();
            } else {
                // The group is opened and closed empty so this branch keeps its own group key,
                // distinct from the other two theme branches.
                composer.startReplaceGroup(-1030871331);
                composer.endReplaceGroup();
                isDark = theme.intValue() == 2;
            }
            ColorScheme colorScheme;
            if (dynamicColor) {
                if (isDark) {
                    // Dynamic dark: every role is read from the current Context's system colors.
                    composer.startReplaceGroup(-1030867012);
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // From API 34, each role reads its own system color resource through y22.v;
                    // the TonalPalette route is used below that.
                    if (sdkInt >= 34) {
                        long primaryDark = y22.v(context, android.R.color.system_primary_dark);
                        long onPrimaryDark = y22.v(context, android.R.color.system_on_primary_dark);
                        long primaryContainerDark = y22.v(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainerDark = y22.v(context, android.R.color.system_on_primary_container_dark);
                        long primaryLight = y22.v(context, android.R.color.system_primary_light);
                        long secondaryDark = y22.v(context, android.R.color.system_secondary_dark);
                        long onSecondaryDark = y22.v(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainerDark = y22.v(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainerDark = y22.v(context, android.R.color.system_on_secondary_container_dark);
                        long tertiaryDark = y22.v(context, android.R.color.system_tertiary_dark);
                        long onTertiaryDark = y22.v(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainerDark = y22.v(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainerDark = y22.v(context, android.R.color.system_on_tertiary_container_dark);
                        long backgroundDark = y22.v(context, android.R.color.system_background_dark);
                        long onBackgroundDark = y22.v(context, android.R.color.system_on_background_dark);
                        long surfaceDark = y22.v(context, android.R.color.system_surface_dark);
                        long onSurfaceDark = y22.v(context, android.R.color.system_on_surface_dark);
                        long surfaceVariantDark = y22.v(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariantDark = y22.v(context, android.R.color.system_on_surface_variant_dark);
                        long surfaceLight = y22.v(context, android.R.color.system_surface_light);
                        long onSurfaceLight = y22.v(context, android.R.color.system_on_surface_light);
                        long outlineDark = y22.v(context, android.R.color.system_outline_dark);
                        long outlineVariantDark = y22.v(context, android.R.color.system_outline_variant_dark);
                        long surfaceBrightDark = y22.v(context, android.R.color.system_surface_bright_dark);
                        long surfaceDimDark = y22.v(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainerDark = y22.v(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHighDark = y22.v(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighestDark = y22.v(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLowDark = y22.v(context, android.R.color.system_surface_container_low_dark);
                        long surfaceContainerLowestDark = y22.v(context, android.R.color.system_surface_container_lowest_dark);
                        // Positions mirror the fixed schemes. The fifth slot takes the light
                        // primary, slot 20 takes system_primary_dark again, and slots 21 and 22
                        // take the light surface pair. Slots 23 to 26 and 29 stay 0L, and slots 37
                        // to 48 take the fixed-color resources. The flag 331350016 differs from
                        // the one the fixed schemes pass.
                        colorScheme = fr.c(primaryDark, onPrimaryDark, primaryContainerDark, onPrimaryContainerDark, primaryLight, secondaryDark, onSecondaryDark, secondaryContainerDark, onSecondaryContainerDark, tertiaryDark, onTertiaryDark, tertiaryContainerDark, onTertiaryContainerDark, backgroundDark, onBackgroundDark, surfaceDark, onSurfaceDark, surfaceVariantDark, onSurfaceVariantDark, y22.v(context, android.R.color.system_primary_dark), surfaceLight, onSurfaceLight, 0L, 0L, 0L, 0L, outlineDark, outlineVariantDark, 0L, surfaceBrightDark, surfaceContainerDark, surfaceContainerHighDark, surfaceContainerHighestDark, surfaceContainerLowDark, surfaceContainerLowestDark, surfaceDimDark, y22.v(context, android.R.color.system_primary_fixed), y22.v(context, android.R.color.system_primary_fixed_dim), y22.v(context, android.R.color.system_on_primary_fixed), y22.v(context, android.R.color.system_on_primary_fixed_variant), y22.v(context, android.R.color.system_secondary_fixed), y22.v(context, android.R.color.system_secondary_fixed_dim), y22.v(context, android.R.color.system_on_secondary_fixed), y22.v(context, android.R.color.system_on_secondary_fixed_variant), y22.v(context, android.R.color.system_tertiary_fixed), y22.v(context, android.R.color.system_tertiary_fixed_dim), y22.v(context, android.R.color.system_on_tertiary_fixed), y22.v(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Below API 34 the colors come from the TonalPalette returned by
                        // CoroutineUtils.r. Some accessors fill several slots: palette.l() fills
                        // both background and surface, and palette.A() fills both primary and slot
                        // 20.
                        TonalPalette palette = CoroutineUtils.r(context);
                        colorScheme = fr.c(palette.A(), palette.x(), palette.y(), palette.B(), palette.z(), palette.H(), palette.E(), palette.F(), palette.I(), palette.O(), palette.L(), palette.M(), palette.P(), palette.l(), palette.p(), palette.l(), palette.p(), palette.i(), palette.n(), palette.A(), palette.p(), palette.f(), 0L, 0L, 0L, 0L, palette.m(), palette.i(), palette.a(), palette.h(), palette.d(), palette.e(), palette.g(), palette.b(), palette.j(), palette.l(), palette.B(), palette.A(), palette.v(), palette.y(), palette.I(), palette.H(), palette.C(), palette.F(), palette.P(), palette.O(), palette.J(), palette.M(), 62914560, 0);
                        // Each API branch ends the replace group opened before it, so both paths
                        // leave the composer balanced.
                        composer.endReplaceGroup();
                    }
                } else if (!isDark) {
                    // Dynamic light uses the same layout as the dark branch with light resources,
                    // passed to fr.f. The fifth slot takes system_primary_dark, and slots 21 and
                    // 22 take the dark surface pair.
                    composer.startReplaceGroup(-1030864227);
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    if (sdkInt >= 34) {
                        long primaryLight = y22.v(context, android.R.color.system_primary_light);
                        long onPrimaryLight = y22.v(context, android.R.color.system_on_primary_light);
                        long primaryContainerLight = y22.v(context, android.R.color.system_primary_container_light);
                        long onPrimaryContainerLight = y22.v(context, android.R.color.system_on_primary_container_light);
                        long primaryDark = y22.v(context, android.R.color.system_primary_dark);
                        long secondaryLight = y22.v(context, android.R.color.system_secondary_light);
                        long onSecondaryLight = y22.v(context, android.R.color.system_on_secondary_light);
                        long secondaryContainerLight = y22.v(context, android.R.color.system_secondary_container_light);
                        long onSecondaryContainerLight = y22.v(context, android.R.color.system_on_secondary_container_light);
                        long tertiaryLight = y22.v(context, android.R.color.system_tertiary_light);
                        long onTertiaryLight = y22.v(context, android.R.color.system_on_tertiary_light);
                        long tertiaryContainerLight = y22.v(context, android.R.color.system_tertiary_container_light);
                        long onTertiaryContainerLight = y22.v(context, android.R.color.system_on_tertiary_container_light);
                        long backgroundLight = y22.v(context, android.R.color.system_background_light);
                        long onBackgroundLight = y22.v(context, android.R.color.system_on_background_light);
                        long surfaceLight = y22.v(context, android.R.color.system_surface_light);
                        long onSurfaceLight = y22.v(context, android.R.color.system_on_surface_light);
                        long surfaceVariantLight = y22.v(context, android.R.color.system_surface_variant_light);
                        long onSurfaceVariantLight = y22.v(context, android.R.color.system_on_surface_variant_light);
                        long surfaceDark = y22.v(context, android.R.color.system_surface_dark);
                        long onSurfaceDark = y22.v(context, android.R.color.system_on_surface_dark);
                        long outlineLight = y22.v(context, android.R.color.system_outline_light);
                        long outlineVariantLight = y22.v(context, android.R.color.system_outline_variant_light);
                        long surfaceBrightLight = y22.v(context, android.R.color.system_surface_bright_light);
                        long surfaceDimLight = y22.v(context, android.R.color.system_surface_dim_light);
                        long surfaceContainerLight = y22.v(context, android.R.color.system_surface_container_light);
                        long surfaceContainerHighLight = y22.v(context, android.R.color.system_surface_container_high_light);
                        long surfaceContainerHighestLight = y22.v(context, android.R.color.system_surface_container_highest_light);
                        long surfaceContainerLowLight = y22.v(context, android.R.color.system_surface_container_low_light);
                        long surfaceContainerLowestLight = y22.v(context, android.R.color.system_surface_container_lowest_light);
                        colorScheme = fr.f(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, primaryDark, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight, y22.v(context, android.R.color.system_primary_light), surfaceDark, onSurfaceDark, 0L, 0L, 0L, 0L, outlineLight, outlineVariantLight, 0L, surfaceBrightLight, surfaceContainerLight, surfaceContainerHighLight, surfaceContainerHighestLight, surfaceContainerLowLight, surfaceContainerLowestLight, surfaceDimLight, y22.v(context, android.R.color.system_primary_fixed), y22.v(context, android.R.color.system_primary_fixed_dim), y22.v(context, android.R.color.system_on_primary_fixed), y22.v(context, android.R.color.system_on_primary_fixed_variant), y22.v(context, android.R.color.system_secondary_fixed), y22.v(context, android.R.color.system_secondary_fixed_dim), y22.v(context, android.R.color.system_on_secondary_fixed), y22.v(context, android.R.color.system_on_secondary_fixed_variant), y22.v(context, android.R.color.system_tertiary_fixed), y22.v(context, android.R.color.system_tertiary_fixed_dim), y22.v(context, android.R.color.system_on_tertiary_fixed), y22.v(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                        composer.endReplaceGroup();
                    } else {
                        TonalPalette palette = CoroutineUtils.r(context);
                        // Slots 37 to 48 use the same palette accessors, palette.B through
                        // palette.M, as the dark palette route, so those colors match in both
                        // modes.
                        colorScheme = fr.f(palette.z(), palette.w(), palette.B(), palette.v(), palette.A(), palette.G(), palette.D(), palette.I(), palette.C(), palette.N(), palette.K(), palette.P(), palette.J(), palette.u(), palette.b(), palette.u(), palette.b(), palette.p(), palette.i(), palette.z(), palette.f(), palette.s(), 0L, 0L, 0L, 0L, palette.k(), palette.n(), palette.a(), palette.u(), palette.r(), palette.q(), palette.p(), palette.t(), palette.c(), palette.o(), palette.B(), palette.A(), palette.v(), palette.y(), palette.I(), palette.H(), palette.C(), palette.F(), palette.P(), palette.O(), palette.J(), palette.M(), 62914560, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1030861990);
                    composer.endReplaceGroup();
                    colorScheme = darkColorScheme;
                }
            } else if (isDark) {
                // Below API 31 the fixed schemes are used, each under its own empty replace group
                // key.
                composer.startReplaceGroup(-1030861990);
                composer.endReplaceGroup();
                colorScheme = darkColorScheme;
            } else {
                composer.startReplaceGroup(-1030860997);
                composer.endReplaceGroup();
                colorScheme = lightColorScheme;
            }
            // The non-short-circuit | makes both changed checks run on every pass, keeping the
            // composer's recorded inputs aligned. A new view instance or a changed dark flag
            // rebuilds the y91 object; otherwise the stored one is reused.
            boolean inputsChanged = composer.changedInstance(view) | composer.changed(isDark);
            Object effect = composer.rememberedValue();
            if (inputsChanged || effect == Composer.Companion.getEmpty()) {
                effect = new y91(view, isDark, null);
                composer.updateRememberedValue(effect);
            }
            // The remembered object is cast to Function2 and given to j2.j with the boxed isDark
            // on every composition that runs the body.
            j2.j((Function2) effect, composer, Boolean.valueOf(isDark));
            // The chosen scheme goes to n51.b with two null arguments and the flag 3072.
            n51.b(colorScheme, null, null, composer, 3072);
        } else {
            // When skipping is allowed, the previous output of this group is kept as is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. Otherwise the scope receives an s capturing theme and i
        // with variant 9.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new s(theme, i, (byte) 9));
        }
    }
}
