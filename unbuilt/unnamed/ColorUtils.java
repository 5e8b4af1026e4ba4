/*
 * Static colour math on Android colour ints. xyzToColor turns XYZ coordinates into an opaque sRGB
 * int, and compositeColors blends one colour over another, using compositeComponent for the red,
 * green and blue channels.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Converts CIE XYZ coordinates to an sRGB color int.
    public static int xyzToColor(double x, double y, double z) {
        // Inputs are expected on a 0 to 100 scale, because each matrix row is divided by 100 to
        // give linear channel values near 0 to 1.
        double r = ((z * (-0.4986d)) + ((y * (-1.5372d)) + (3.2406d * x))) / 100.0d;
        double g = ((z * 0.0415d) + ((y * 1.8758d) + ((-0.9689d) * x))) / 100.0d;
        double b = ((z * 1.057d) + ((y * (-0.204d)) + (0.0557d * x))) / 100.0d;
        // This is the standard sRGB transfer: linear below 0.0031308, and otherwise 1.055 times
        // the 1/2.4 power minus 0.055.
        double pow = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * r;
        double pow2 = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * g;
        double pow3 = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * b;
        int round = (int) Math.round(pow * 255.0d);
        // Each channel is rounded and clamped to 0..255, so out-of-gamut inputs saturate; all-zero
        // XYZ gives black.
        round = round < 0 ? 0 : Math.min(round, 255);
        int round2 = (int) Math.round(pow2 * 255.0d);
        round2 = round2 < 0 ? 0 : Math.min(round2, 255);
        int round3 = (int) Math.round(pow3 * 255.0d);
        return Color.rgb(round, round2, round3 >= 0 ? Math.min(round3, 255) : 0);
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // A foreground alpha of 128 over an opaque background gives 255 - 127 * 0 / 255 = 255.
        int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        return Color.argb(a, compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a),
                compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a),
                compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a));
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // When both alphas are zero, a is zero, so 0 is returned instead of dividing by it.
        if (a == 0) {
            return 0;
        }
        // An opaque foreground red of 255 gives (0 + 255*255*255) / (255*255) = 255, whatever the
        // background is.
        return (((255 - fgA) * (bgA * bgC)) + ((fgC * 255) * fgA)) / (a * 255);
    }
}
