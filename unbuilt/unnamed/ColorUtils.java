package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Converts CIE XYZ coordinates to an sRGB color int.
    public static int xyzToColor(double d, double d2, double d3) {
        // Input is expected on a 0 to 100 scale; dividing by 100 gives linear RGB in 0 to 1.
        double d4 = ((d3 * (-0.4986d)) + ((d2 * (-1.5372d)) + (3.2406d * d))) / 100.0d;
        double d5 = ((d3 * 0.0415d) + ((d2 * 1.8758d) + ((-0.9689d) * d))) / 100.0d;
        double d6 = ((d3 * 1.057d) + ((d2 * (-0.204d)) + (0.0557d * d))) / 100.0d;
        // Applies the sRGB curve: linear at or below 0.0031308, otherwise a power of 1/2.4.
        double pow = d4 > 0.0031308d ? (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * d4;
        double pow2 = d5 > 0.0031308d ? (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * d5;
        double pow3 = d6 > 0.0031308d ? (Math.pow(d6, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * d6;
        int round = (int) Math.round(pow * 255.0d);
        // Out-of-gamut input can fall outside 0 to 255, so each channel is clamped.
        round = round < 0 ? 0 : Math.min(round, 255);
        int round2 = (int) Math.round(pow2 * 255.0d);
        round2 = round2 < 0 ? 0 : Math.min(round2, 255);
        int round3 = (int) Math.round(pow3 * 255.0d);
        return Color.rgb(round, round2, round3 >= 0 ? Math.min(round3, 255) : 0);
    }

    public static int compositeColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        // The first color is drawn over the second: with both alphas at 128, the result is 255 -
        // 127*127/255 = 192.
        int i3 = 255 - (255 - alpha2) * (255 - alpha) / 255;
        return Color.argb(i3, compositeComponent(Color.red(i), alpha2, Color.red(i2), alpha, i3),
                compositeComponent(Color.green(i), alpha2, Color.green(i2), alpha, i3),
                compositeComponent(Color.blue(i), alpha2, Color.blue(i2), alpha, i3));
    }

    public static int compositeComponent(int i, int i2, int i3, int i4, int i5) {
        // A fully transparent result returns 0, which also avoids dividing by zero.
        if (i5 == 0) {
            return 0;
        }
        return (((255 - i2) * (i4 * i3)) + ((i * 255) * i2)) / (i5 * 255);
    }
}
