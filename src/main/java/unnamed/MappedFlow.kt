package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The practice days, the latest first (the table gives them in no set order). */
class MappedFlow(sessions: Flow<List<PracticeSession>>) :
    Flow<@JvmSuppressWildcards List<PracticeSession>> by sessions.map({ list -> list.sortedByDescending { it.date } })
