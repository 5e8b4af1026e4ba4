package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The tuning fork's tone and view model, which the tuner shares. */
val forkModule = module {
    // factory: each request gets its own ToneGenerator.
    factory { ToneGenerator() }
    viewModel { TunerViewModel(androidContext(), get(), get(), get(), get()) }
}
