package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The link opener and the review popup. */
val aboutModule = module {
    // Built on the application context, so opened links need a new task.
    single { LinkHandler(androidContext()) }
    viewModel { ReviewPopupViewModel(get(), get()) }
}
