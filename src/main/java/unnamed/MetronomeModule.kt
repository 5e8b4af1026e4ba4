package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The metronome's view model, which binds its service. */
val metronomeModule = module {
    // Passes Koin's application context rather than any activity context.
    viewModel { CountViewModel(androidContext()) }
}
