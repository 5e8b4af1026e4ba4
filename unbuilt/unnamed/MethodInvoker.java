/*
 * Binds a reflective Method to a target and one argument, so the method can be called later with
 * no parameters.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker {
    public final Method method;
    public final Object target;
    public final Object argument;

    public MethodInvoker(Method method, Object instance, Object arg) {
        this.method = method;
        this.target = instance;
        this.argument = arg;
    }

    public final void invoke() {
        try {
            this.method.invoke(this.target, this.argument);
        } catch (Throwable th) {
            // IllegalAccessException, and InvocationTargetException carrying what the method
            // threw, leave here as they are, with no declaration and no unwrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
