/*
 * Provider that passes its captured context and text classification to
 * TextClassifierHelpers.applyClassification and returns Unit; each get call repeats the work.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;

public final class TextClassificationTask implements Provider {
   public final Context context;
   public final TextClassification classification;

   public TextClassificationTask(Context context, TextClassification classification) {
      this.context = context;
      this.classification = classification;
   }

   @Override
   public final Object get() {
      TextClassifierHelpers.applyClassification(this.context, this.classification);
      return Unit.INSTANCE;
   }
}
