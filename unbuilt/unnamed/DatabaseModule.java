package unnamed;

import com.kwasow.musekit.room.AppDatabase;

/**
 * Binds the app database as a single root-scoped instance.
 */
public abstract class DatabaseModule {
    public static final ModuleBuilder module;

    static {
        ModuleBuilder newModule = new ModuleBuilder();
        ValueKey factoryLambda = new ValueKey((byte) 16);
        KClass kClass = ClassLookup.kotlinClass(AppDatabase.class);
        Qualifier rootQualifier = Qualifiers.ROOT;
        Lifetime lifetime = Lifetime.Singleton;
        BindingBuilder binding = new BindingBuilder(rootQualifier, kClass, factoryLambda, lifetime);
        // Singleton lifetime means one database is shared by all consumers of this module.
        newModule.add(new SingletonFactory(binding));
        module = newModule;
    }
}
