/*
 * Exercises PracticeSessionRepository.recordSession against the Room session DAO. Both properties
 * are getters that look up Koin's global context on each use, so they follow the context that is
 * stopped after every test. Lengths are stored in seconds.
 */
package unnamed

import com.kwasow.musekit.room.AppDatabase
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeSessionRepositoryTest {
    private val repository get() = GlobalContext.get().get<SessionRepository>() as PracticeSessionRepository
    private val sessionDao get() = GlobalContext.get().get<AppDatabase>().sessionDao()

    @After
    fun stop() = stopKoin()

    @Test
    fun aSessionOverMidnightIsSplitBetweenItsTwoDays() = runBlocking {
        repository.recordSession(LocalDateTime.of(2024, 5, 1, 23, 30), LocalDateTime.of(2024, 5, 2, 0, 45))
        // From 23:30 to midnight is 30 minutes, and from midnight to 00:45 is 45.
        assertEquals(30 * 60L, sessionDao.findSession(LocalDate.of(2024, 5, 1))?.length)
        assertEquals(45 * 60L, sessionDao.findSession(LocalDate.of(2024, 5, 2))?.length)
    }

    @Test
    fun aSecondSessionOnTheSameDayAddsToIt() = runBlocking {
        repository.recordSession(LocalDateTime.of(2024, 5, 1, 10, 0), LocalDateTime.of(2024, 5, 1, 10, 20))
        repository.recordSession(LocalDateTime.of(2024, 5, 1, 18, 0), LocalDateTime.of(2024, 5, 1, 18, 5))
        // The 20 minutes and the 5 minutes add up in one row for May 1.
        assertEquals(25 * 60L, sessionDao.findSession(LocalDate.of(2024, 5, 1))?.length)
    }

    @Test
    fun findOnADayWithoutSessionsGivesNull() = runBlocking {
        repository.recordSession(LocalDateTime.of(2024, 5, 1, 10, 0), LocalDateTime.of(2024, 5, 1, 10, 20))
        // A day with no recorded time has no row at all, rather than a row with zero length.
        assertNull(sessionDao.findSession(LocalDate.of(2024, 5, 2)))
    }
}
