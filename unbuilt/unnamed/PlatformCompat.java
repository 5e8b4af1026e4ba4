/*
 * Thin wrappers over Android platform calls: adding text classification menu items, creating text
 * classifiers and typefaces, reading display cutout insets, sending a remote action's intent, and
 * setting a few view and text properties. Most methods forward a single call to the platform
 * object. The cutout lookup instead reaches a hidden field through reflection and returns null
 * when that lookup fails.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.PrecomputedText;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class PlatformCompat {
	public static void addTextClassificationItem(Menu menu, int order, Context context, TextClassification classification, int actionIndex, Drawable icon) {
		int showAlways = 2;
		// A negative index adds an item for the classification's own label and icon, always shown
		// as an action, with a click listener built from the context and the classification.
		if(actionIndex < 0) {
			MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.getLabel());
			item.setShowAsAction(showAlways);
			item.setIcon(icon);
			item.setOnMenuItemClickListener(new AssistClickListener(context, classification));
			return;
		}

		boolean primary;
		// Index 0 is the primary action: it reuses the text assist item id and is always shown as
		// an action. Later actions get id 0 and show flag 0. For example, index 2 gives id 0 and
		// is never shown as an action.
		if(actionIndex == 0) {
			primary = true;
		} else {
			primary = false;
		}

		RemoteAction action = classification.getActions().get(actionIndex);
		MenuItem item = menu.add(android.R.id.textAssist, primary ? android.R.id.textAssist : 0, order, action.getTitle());
		item.setShowAsAction(primary ? showAlways : 0);
		// The icon is optional in this branch, unlike the negative-index branch, which sets it
		// without a check.
		if(icon != null) {
			item.setIcon(icon);
		}
		item.setOnMenuItemClickListener(new ActionClickListener(action));
	}

	public static final void clearPrimaryClip(ClipboardManager manager) {
		manager.clearPrimaryClip();
	}

	public static TextClassifier createTextClassifier(Context context, TextWidgetType type) {
		TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
		int ordinal = type.ordinal();
		String widgetType;
		// Ordinal 0 maps to the edit text widget type and ordinal 1 to the text view type. Any
		// other ordinal reports a missing branch and returns null.
		if (ordinal == 0) {
			widgetType = "edittext";
		} else {
			if(ordinal != 1) {
				ErrorReporter.failNoBranch();
				return null;
			}

			widgetType = "textview";
		}

		String packageName = context.getPackageName();
		TextClassificationContext classificationContext = (new TextClassificationContext.Builder(packageName, widgetType)).build();
		return manager.createTextClassificationSession(classificationContext);
	}

	public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
		return Typeface.create(typeface, weight, italic);
	}

	// Reads the hidden DisplayInfo.displayCutout field through reflection.
	public static final DisplayCutout getDisplayCutout(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
		try {
			Object[] args = new Object[1];
			Class[] parameterTypes = new Class[1];
			// Builds an empty DisplayInfo, lets the display fill it through getDisplayInfo, then
			// reads its displayCutout field. Each reflective member is made accessible before use.
			Constructor constructor = Class.forName("android.view.DisplayInfo").getConstructor();
			constructor.setAccessible(true);
			Object displayInfo = constructor.newInstance();
			Class displayClass = display.getClass();
			parameterTypes[0] = displayInfo.getClass();
			args[0] = displayInfo;
			Method method = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
			method.setAccessible(true);
			method.invoke(display, args);
			Field field = displayInfo.getClass().getDeclaredField("displayCutout");
			field.setAccessible(true);
			Object cutout = field.get(displayInfo);
			// A field value that is null or not a DisplayCutout yields null.
			if (cutout instanceof DisplayCutout) {
				return (DisplayCutout)cutout;
			}
			return null;
		} catch (Exception e) {
			// Only the six listed reflection exceptions are logged and turned into null. Any other
			// exception is rethrown.
			if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
				throw e;
			}

			Log.w(DisplayCompat.TAG, e);
			return null;
		}
	}

	public static final void sendActionIntent(RemoteAction action) {
		try {
			PendingIntent actionIntent = action.getActionIntent();
			// From API level 34 the intent is sent through the options helper, and on older levels
			// send is called directly. Any throwable, checked or not, is rethrown unchanged.
			if(Build.VERSION.SDK_INT >= 34) {
				PendingIntents.sendWithOptions(actionIntent);
			} else {
				actionIntent.send();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
		return symbols.getDigitStrings();
	}

	public static int getIconResId(Object icon) {
		return ((Icon) icon).getResId();
	}

	public static PrecomputedText.Params getTextMetricsParams(CompatTextView view) {
		return view.getTextMetricsParams();
	}

	public static int getSafeInsetBottom(DisplayCutout cutout) {
		return cutout.getSafeInsetBottom();
	}

	public static int getSafeInsetLeft(DisplayCutout cutout) {
		return cutout.getSafeInsetLeft();
	}

	public static int getSafeInsetRight(DisplayCutout cutout) {
		return cutout.getSafeInsetRight();
	}

	public static int getSafeInsetTop(DisplayCutout cutout) {
		return cutout.getSafeInsetTop();
	}

	public static void setFirstBaselineToTopHeight(TextView view, int height) {
		view.setFirstBaselineToTopHeight(height);
	}

	public static void setMaxTextLength(ViewStructure structure, int length) {
		structure.setMaxTextLength(length);
	}

	public static void setOutlineAmbientShadowColor(View view, int color) {
		view.setOutlineAmbientShadowColor(color);
	}

	public static void setOutlineSpotShadowColor(View view, int color) {
		view.setOutlineSpotShadowColor(color);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the throwable propagates with its own type. The
		// RuntimeException return type lets callers write throw before the call.
		throw (T) thrown;
	}
}
