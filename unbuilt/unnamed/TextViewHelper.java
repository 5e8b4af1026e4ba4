package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

/**
 * Static wrappers around the TextView auto-size and font-variation settings.
 */
public abstract class TextViewHelper {

    public TextViewHelper() {
    }

    public static final SizedCache cache = new SizedCache(30);
    public static Paint paint;

    public static void setAutoSizeUniform(
            TextView textView, int minTextSize, int maxTextSize, int granularity) {
        // The last argument 0 is TypedValue.COMPLEX_UNIT_PX, so the minimum, maximum and step are
        // pixel values.
        textView.setAutoSizeTextTypeUniformWithConfiguration(
                minTextSize,
                maxTextSize,
                granularity,
                0);
    }

    public static void setAutoSizePresets(TextView textView, int[] resourceArray) {
        // Preset sizes are also read as pixels, unit 0.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(resourceArray, 0);
    }

    public static int getAutoSizeStep(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setFontVariation(TextView textView, String fontVariationString) {
        // Objects.equals treats two nulls as equal, so passing null over a null current value also
        // triggers the reset.
        if (Objects.equals(textView.getFontVariationSettings(), fontVariationString)) {
            // Reset first so that an unchanged value is still applied anew.
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(fontVariationString);
    }

    public static String getFontVariation(TextView textView) {
        return textView.getFontVariationSettings();
    }
}
