/*
 * Builds view model instances by reflection, handing an Application to classes derived from
 * AppViewModel. The Application comes from the constructor field or, when that is null, from the
 * extras map under applicationKey. create2 needs the field, while createWithExtras accepts either
 * source. Both end in createInstance, which sends any class that is not an AppViewModel to
 * ReflectiveCreator.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends FactoryBase {

    /**
     * Key under which createWithExtras looks up the Application in the extras map.
     */
    public static final FactoryBase applicationKey = new FactoryBase((byte) 23);
    public static AppViewModelFactory sharedInstance;

    public final Application application;

    public AppViewModelFactory(final Application application) {
        super((byte) 24);
        this.application = application;
    }

    /**
     * Creates a new instance of the given class.
     */
    @Override
    public final BaseViewModel create2(final Class modelClass) {
        // With a null application this factory can only work through createWithExtras, so create2
        // rejects the call.
        final var application = this.application;
        if (application == null) {
            throw new UnsupportedOperationException(
                    "AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return createInstance(modelClass, application);
    }

    @Override
    public final BaseViewModel createWithExtras(final Class modelClass, final ExtrasMap extras) {
        // A factory built with an Application ignores the extras entirely.
        if (this.application != null) {
            return create2(modelClass);
        }
        final var application = (Application) extras.map.
                get(applicationKey);
        if (application != null) {
            return createInstance(modelClass, application);
        }
        // Without any Application, classes outside AppViewModel still go to ReflectiveCreator; an
        // AppViewModel subclass reaches ErrorReporter.fail instead.
        if (!AppViewModel.class.isAssignableFrom(modelClass)) {
            return ReflectiveCreator.create(modelClass);
        }
        ErrorReporter.fail(
                "CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final BaseViewModel createInstance(final Class modelClass, final Application application) {
        BaseViewModel t;
        if (AppViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // Needs a public constructor taking exactly one Application; any of the four
                // reflection failures is logged through Logger.fail and yields null.
                final var constructor = modelClass.getConstructor(Application.class);
                t = (BaseViewModel) constructor.newInstance(application);
            } catch (final NoSuchMethodException e) {
                Logger.fail("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (final IllegalAccessException e) {
                Logger.fail("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (final InstantiationException e) {
                Logger.fail("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (final InvocationTargetException e) {
                Logger.fail("Cannot create an instance of ", modelClass, e);
                return null;
            }
            t.getClass();
            return t;
        }
        return ReflectiveCreator.create(modelClass);
    }
}
