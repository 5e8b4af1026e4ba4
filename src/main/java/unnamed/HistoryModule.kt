/*
 * Binds SessionRepository to PracticeSessionRepository and provides FlowViewModel.
 */
package unnamed

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val historyModule = module {
    single<SessionRepository> { PracticeSessionRepository(get()) }
    viewModel { FlowViewModel(get()) }
}
