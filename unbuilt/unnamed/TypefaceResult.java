package unnamed;

import android.graphics.Typeface;

/**
 * Holds either a typeface or a font request's result code; the unused one is null or 0.
 */
public final class TypefaceResult {

  /**
   * Passing a null typeface leaves both fields empty: null and a result of 0.
   */
  public final Typeface typeface;

  public TypefaceResult(Typeface typeface) {
    this.typeface = typeface;
    this.result = 0;
  }

  public TypefaceResult(int result) {
    this.typeface = null;
    this.result = result;
  }

  public final int result;
}
