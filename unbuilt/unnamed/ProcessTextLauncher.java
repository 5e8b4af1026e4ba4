/*
 * Runs one of several five-argument callbacks chosen by the variant byte given at construction.
 * Variants 0 and 1 run the same slot content and variant 2 a list item row, each first working out
 * which inputs changed and skipping the group when none did. Any other variant starts the resolved
 * activity with a process-text intent carrying the selected substring.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ProcessTextLauncher implements Action5 {
   public final byte variant;

   public ProcessTextLauncher(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            SlotScope scope = (SlotScope) first;
            SlotState slotState = (SlotState) second;
            SlotContent content = (SlotContent) third;
            Composer composer = (Composer) fourth;
            int changed = (Integer) fifth;
            int dirty;
            // When neither bit of mask 6 is set the caller left scope's state unknown, so the
            // composer is asked and 4 (changed) or 2 (unchanged) is merged in; bit 8 selects
            // changedInstance.
            if ((changed & 6) == 0) {
               dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }
            // Same scheme for slotState in mask 0x30, reporting 32 or 16 with 0x40 choosing
            // instance comparison; content in 0x180 is always compared by instance.
            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(slotState) : composer.changedInstance(slotState)) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(content) ? 256 : 128;
            }
            // Skip the content when none of the inputs changed
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               SlotLayouts.content(scope, slotState, content, composer, dirty & 0x3fe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            SlotScope scope = (SlotScope) first;
            SlotState slotState = (SlotState) second;
            SlotContent content = (SlotContent) third;
            Composer composer = (Composer) fourth;
            int changed = (Integer) fifth;
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(slotState) : composer.changedInstance(slotState)) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(content) ? 256 : 128;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               SlotLayouts.content(scope, slotState, content, composer, dirty & 0x3fe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            ListItem item = (ListItem) third;
            Composer composer = (Composer) fourth;
            int changed = (Integer) fifth;
            // Only the third argument is used; its state sits in mask 0x180, with 0x200 choosing
            // instance comparison, reported as 256 or 128.
            if ((changed & 0x180) == 0) {
               changed |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
            }
            // Skips only when changed & 0x481 equals 0x480: 128 (item unchanged) and 1024 set, 1
            // clear.
            if (composer.shouldExecute(changed & 1, (changed & 0x481) != 1152)) {
               // Shifting right 6 and masking 0xe turns the item's 128/256 bits into 2/4; with 8
               // always set, a changed item passes 12.
               ItemRows.row(item, composer, 8 | changed >> 6 & 0xe);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Context context = (Context) first;
            ResolveInfo info = (ResolveInfo) second;
            boolean readOnly = (Boolean) third;
            CharSequence text = (CharSequence) fourth;
            // start and end unpack the selection bounds from the packed long; subSequence's end is
            // exclusive.
            long range = ((TextCache) fifth).value;
            String selected = text.subSequence(TextCache.start(range), TextCache.end(range)).toString();
            Intent intent = new Intent()
               .setAction("android.intent.action.PROCESS_TEXT")
               .setType("text/plain")
               .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
            ActivityInfo activityInfo = info.activityInfo;
            // Targets the intent at the resolved activity's package and class, so only that
            // activity receives the selected text.
            Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
            target.putExtra("android.intent.extra.PROCESS_TEXT", selected);
            context.startActivity(target);
            return unit;
         }
      }
   }
}
