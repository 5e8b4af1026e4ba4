/*
 * Wraps an Android AutofillValue and exposes its text, with getText returning null whenever the
 * value does not hold text.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillTextValue implements AutofillEntry {
   public final AutofillValue value;

   public AutofillTextValue(AutofillValue autofillValue) {
      this.value = autofillValue;
   }

   public final AutofillValue getValue() {
      return this.value;
   }

   public final CharSequence getText() {
      if (this.value.isText()) {
         return this.value.getTextValue();
      }
      return null;
   }
}
