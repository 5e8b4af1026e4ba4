package unnamed;

import android.graphics.Typeface;

/**
 * Holds either a typeface or a font resource id; the unused one is null or 0.
 */
public final class TypefaceResult {

  public final Typeface typeface;

  public TypefaceResult(Typeface typeface) {
    this.typeface = typeface;
    this.fontResId = 0;
  }

  public TypefaceResult(int fontResId) {
    this.typeface = null;
    this.fontResId = fontResId;
  }

  public final int fontResId;
}
