/*
 * Reads one accessibility property of a View, chosen by kind. At or above minSdk it calls the
 * matching platform accessor. Below minSdk it reads a view tag and returns it only if it is an
 * instance of valueType, otherwise null. The byte constructor derives the tag id, value type and
 * minimum SDK from the kind.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.kwasow.musekit.R;

public final class ViewTagAccessor {
    public final int tagKey;
    public final Class valueType;
    public final byte minSdk;
    /**
     * Stays 0 unless the byte constructor sets it, so read takes the screen-reader-focusable
     * branch for accessors built with the four-argument constructor.
     */
    public byte kind;

    public ViewTagAccessor(int tagKey, Class valueType, int minSdk, int flags) {
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.minSdk = (byte) minSdk;
    }

    private static int tagKeyOf(byte kind) {
        switch (kind) {
            case 1:
                return R.id.tag_accessibility_pane_title;
            case 2:
                return R.id.tag_state_description;
            case 3:
                return R.id.tag_accessibility_heading;
            default:
                return R.id.tag_screen_reader_focusable;
        }
    }

    private static Class valueTypeOf(byte kind) {
        return (kind == 1 || kind == 2) ? CharSequence.class : Boolean.class;
    }

    private static int minSdkOf(byte kind) {
        // State description needs SDK 30 and the other properties need 28. For example, kind 2 on
        // SDK 29 falls back to the tag R.id.tag_state_description.
        return kind == 2 ? 30 : 28;
    }

    public final Object read(View view) {
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            byte b = this.kind;
            // Kind 0 reads screen-reader focusable, 1 the pane title, 2 the state description, and
            // any other kind the heading flag. For kinds 0 to 3 this matches the tags that
            // tagKeyOf picks.
            return b != 0 ? b != 1 ? b != 2 ? ViewApi.isAccessibilityHeading(view) : ViewAccessibility.getStateDescription(view) : ViewApi.getAccessibilityPaneTitle(view) : ViewApi.isScreenReaderFocusable(view);
        }
        Object tag = view.getTag(this.tagKey);
        if (this.valueType.isInstance(tag)) {
            return tag;
        }
        return null;
    }

    public ViewTagAccessor(byte kind) {
        this(tagKeyOf(kind), valueTypeOf(kind), minSdkOf(kind), 0);
        this.kind = kind;
    }
}
