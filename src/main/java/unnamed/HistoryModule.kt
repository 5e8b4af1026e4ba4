package unnamed

import org.koin.dsl.module

val historyModule = module {
    single<SessionRepository> { PracticeSessionRepository(get()) }
}
