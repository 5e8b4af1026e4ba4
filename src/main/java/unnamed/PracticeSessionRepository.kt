package unnamed

import com.kwasow.musekit.room.AppDatabase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class PracticeSessionRepository(musekitDatabase: AppDatabase) : SessionRepository {
    private val sessionDao = musekitDatabase.sessionDao()

    /**
     * Read then write: a missing day starts from length 0, otherwise the stored length grows by
     * secondsToAdd.
     */
    suspend fun addDuration(date: LocalDate, secondsToAdd: Long) {
        // Try to find an existing session
        val session = sessionDao.findSession(date) ?: PracticeSession(date, 0)

        sessionDao.addSession(
            PracticeSession(
                session.date,
                session.length + secondsToAdd,
            ),
        )
    }

    /**
     * Records a practice session and divides it to separate days.
     *
     * @param startTime Instant this session started
     * @param endTime Instant this session ended
     */
    suspend fun recordSession(startTime: LocalDateTime, endTime: LocalDateTime) {
        // The day-of-month check decides whether the session is split at midnight.
        if (startTime.dayOfMonth == endTime.dayOfMonth) {
            // Simplest case, session starts and ends on the same day and should
            // be added to the DAO.
            addDuration(date = startTime.toLocalDate(), secondsToAdd = ChronoUnit.SECONDS.between(startTime, endTime))
        } else {
            val startDate = startTime.toLocalDate()
            val endDate = endTime.toLocalDate()
            // midnight is 00:00 on endDate, where the session is split. Example: 23:30 to 00:45
            // gives 1800 seconds to startDate and 2700 to endDate.
            val midnight = LocalDateTime.of(endDate, LocalTime.of(0, 0))

            // Add duration for the first day
            val firstDayLength = ChronoUnit.SECONDS.between(startTime, midnight)
            addDuration(date = startDate, secondsToAdd = firstDayLength)

            // Add duration for the second day
            val secondDayLength = ChronoUnit.SECONDS.between(midnight, endTime)
            addDuration(date = endDate, secondsToAdd = secondDayLength)
        }
    }

    val sessionsFlow = sessionDao.getAllSessions()
}
