/*
 * A Provider whose $id picks one of many fixed default values: shared singletons, fresh random
 * UUIDs, a test tag string, zero-valued pairs, Unit, null, the float 1.0 or false. Two cases look
 * up SQLiteDatabase members by reflection and return null when the lookup fails. One case halts
 * the process and one throws.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.UUID;

public final class DefaultValueProvider implements Provider {
   public final byte $id;

   public DefaultValueProvider(byte id) {
      this.$id = id;
   }

   @Override
   public final Object get() {
      Object result = null;
      switch(this.$id) {
         case 0: {
            LocalKey key = LocalsRegistry.KEY;
            return EmptyValues.INSTANCE;
         }
         case 1:
            // Each call makes a new random UUID, so callers never share the value.
            return UUID.randomUUID();
         case 2:
            return "DEFAULT_TEST_TAG";
         case 3:
            return UUID.randomUUID();
         case 4: {
            ValueSpec spec = SpecDefaults.DEFAULT_SPEC;
            return ExpandedSheetContent.INSTANCE;
         }
         case 5: {
            ValueSpec spec = SpecDefaults.DEFAULT_SPEC;
            return CoroutineKey.DEFAULT_KEY;
         }
         case 6:
            return new ColorHolder(ColorFactory.fromInt(1308617531));
         case 7:
            return Unit.INSTANCE;
         case 8:
            return null;
         case 9:
            return 1.0F;
         case 10:
            System.exit(0);
            // This line runs only if System.exit returns; the throw also ends the case without
            // needing a return value.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
         case 11:
            return Boolean.FALSE;
         case 12:
            try {
               // getDeclaredMethod finds the method even when it is not public, and setAccessible
               // lets later code call it. Any failure, including a method missing on this platform
               // version, leaves result null.
               Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               method.setAccessible(true);
               result = method;
            } catch (Throwable ignored) {
            }

            return result;
         case 13:
            try {
               // Uses the method found by case 12 through a lazy holder; if that method or its
               // return type is null, result stays null.
               Method threadSessionMethod = (Method)SqliteMethods.getThreadSessionMethod.getValue();
               if(threadSessionMethod != null) {
                  Class returnType = threadSessionMethod.getReturnType();
                  if(returnType != null) {
                     // The parameter types int, SQLiteTransactionListener, int and
                     // CancellationSignal must match the declared signature exactly, or
                     // getDeclaredMethod throws and null is returned.
                     Class[] parameterTypes = new Class[4];
                     Class intType = parameterTypes[0] = int.class;
                     parameterTypes[1] = SQLiteTransactionListener.class;
                     parameterTypes[2] = intType;
                     parameterTypes[3] = CancellationSignal.class;
                     result = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                  }
               }
            } catch (Throwable ignored) {
            }

            return result;
         case 14: {
            DiContainer container = DiContext.current;
            if(container != null) {
               result = container;
            } else {
               // With no current container, the missing start is reported through ErrorReporter;
               // null is returned only if that call returns.
               ErrorReporter.illegalState("KoinApplication has not been started");
            }

            return result;
         }
         case 15:
            // Each call returns a new zero pair rather than a shared one.
            return new IntOffsetPair(0, 0);
         case 16:
            return new IntSizePair(0, 0);
         case 17:
            return null;
         case 18:
            return Unit.INSTANCE;
         case 19:
            return new MutableHolder();
         case 20:
         case 21:
            return Unit.INSTANCE;
         case 22: {
            float level = ElevationDefaults.level;
            return ContentColors.INSTANCE;
         }
         case 23: {
            ColorPalette palette = PaletteDefaults.DEFAULT_PALETTE;
            return TypographyDefaults.DEFAULT;
         }
         case 24:
            return null;
         case 25: {
            ValueSpec spec = ShapeSpecs.DEFAULT_SPEC;
            return SurfaceDefaults.INSTANCE;
         }
         case 26:
            throw null;
         case 27:
         case 28:
            return null;
         default:
            return new IntPairLong(0L);
      }
   }
}
