package unnamed

/** Where practice sessions are kept; PracticeSessionRepository is the one kept in the database. */
interface SessionRepository
