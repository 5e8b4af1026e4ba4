/*
 * Registers the app's Room database with Koin as one shared instance that is created lazily. The
 * static block builds a module holding a single definition. That definition uses the root scope
 * qualifier, has AppDatabase as its primary type, takes no extra qualifier and binds no secondary
 * types. When Koin first resolves AppDatabase, the factory lambda runs, and the same instance is
 * returned from then on.
 */
package unnamed;

import androidx.room.Room;
import com.kwasow.musekit.room.AppDatabase;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public abstract class DatabaseModule {
    public static final Module module;

    static {
        // The false argument leaves createdAtStart off, so the database is not opened when Koin
        // starts.
        Module newModule = new Module(false);
        // androidContext reads the Context registered on the Koin application, so that context
        // must be set before the first resolution. Room uses the name as the database file name,
        // so renaming it points the app at a new, empty file.
        Function2<Scope, ParametersHolder, AppDatabase> factoryLambda = (scope, parameters) -> Room.databaseBuilder(ModuleExtKt.androidContext(scope), AppDatabase.class, "musekit-database").build();
        BeanDefinition binding = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, factoryLambda, Kind.Singleton, CollectionsKt.emptyList());
        // Indexing the factory under its primary type is what lets a request for AppDatabase find
        // this definition.
        newModule.indexPrimaryType(new SingleInstanceFactory(binding));
        module = newModule;
    }
}
