/*
 * Builds an asynchronous Handler for a given Looper, taking a different platform path depending on
 * the SDK level. At class load it also tries once to wrap such a handler for the main looper, and
 * it catches any failure there into a HandlerFailure.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainThreadHandler {
    public static final int SDK_BOUND;
    private static volatile Choreographer choreographer;

    static {
        SDK_BOUND = 0;
        Object result;
        try {
            Looper mainLooper = Looper.getMainLooper();
            result = new AsyncHandler(createHandler(mainLooper));
        } catch (Throwable t) {
            result = new HandlerFailure(t);
        }
        // A HandlerFailure becomes null here, so the cast to AsyncHandler never sees the failure
        // type.
        AsyncHandler mainThreadHandler = (AsyncHandler) (result instanceof HandlerFailure ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            // From API 28, createAsync is looked up by name and invoked with a null receiver,
            // since it is static.
            if (Build.VERSION.SDK_INT >= 28) {
                Object createAsyncHandler = Handler.class.getDeclaredMethod("createAsync",
                        new Class[] { Looper.class }).invoke(null, looper);
                // getClass works as a null check before the cast.
                createAsyncHandler.getClass();
                return (Handler) createAsyncHandler;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(
                        new Class[] { Looper.class, Handler.Callback.class, boolean.class });
            } catch (NoSuchMethodException e) {
                // Without the three-argument constructor, the handler falls back to the ordinary
                // synchronous form.
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw never runs; it only ends the method for
            // the compiler. Checked reflection exceptions leave the method undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
