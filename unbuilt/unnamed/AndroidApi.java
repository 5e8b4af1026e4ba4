/*
 * Thin static wrappers around platform calls for accessibility state text, canvas clip rejection,
 * window inset fitting, editor surrounding text and outline paths. Each method forwards its
 * arguments to the platform object it is given and keeps no state of its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class AndroidApi {
    /**
     * Calls the extension-version query only for its side effect; the returned version is
     * discarded.
     */
    public static void requireExtension(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    /**
     * Each quickReject variant returns true when the given area lies wholly outside the canvas
     * clip, so callers can skip drawing it.
     */
    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectBounds(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    public static void clearLayoutStableFlag(Window window) {
        View decorView = window.getDecorView();
        // Masking with -257 clears only bit 256 of the visibility flags and keeps every other bit,
        // e.g. flags 0x300 become 0x200.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-257));
        window.setDecorFitsSystemWindows(true);
    }

    public static void fitDecorToSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // The whole text is passed with an initial offset of 0.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    /**
     * A null wrapper has no path to give the outline, so the call fails with
     * UnsupportedOperationException instead of leaving the outline unchanged.
     */
    public static void setOutlinePath(Outline outline, PathWrapper pathWrapper) {
        if (pathWrapper != null) {
            outline.setPath(pathWrapper.path);
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
