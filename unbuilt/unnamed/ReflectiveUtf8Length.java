/*
 * Computes a string's UTF-8 byte length by calling String's encodedLength(Charset) through
 * reflection, with the method looked up once at class load.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReflectiveUtf8Length extends Utf8LengthStrategy {
   // Null when String has no encodedLength(Charset) method.
   public static final Method ENCODED_LENGTH_METHOD;

   static {
      Method method;
      try {
         Class[] parameterTypes = new Class[]{Charset.class};
         method = String.class.getMethod("encodedLength", parameterTypes);
      } catch (ReflectiveOperationException e) {
         method = null;
      }

      ENCODED_LENGTH_METHOD = method;
   }

   @Override
   public final int utf8Length(String text) {
      // Reflection failures are rethrown as IllegalStateException; with a null method, invoke
      // throws NullPointerException, which passes through unwrapped.
      try {
         return (Integer)ENCODED_LENGTH_METHOD.invoke(text, StandardCharsets.UTF_8);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public ReflectiveUtf8Length(byte kind) {
      super(kind);
   }
}
