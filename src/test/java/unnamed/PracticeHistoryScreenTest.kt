/*
 * Records a session that crosses midnight and checks that the practice history screen, reached
 * from the metronome, lists each day with its minutes, newest day first.
 */
package unnamed

import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeHistoryScreenTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun showsEachDayWithItsPracticeTimeLatestFirst() {
        val repository = GlobalContext.get().get<SessionRepository>() as PracticeSessionRepository
        // The span from 23:30 to 00:45 splits into 30 min on May 1 and 45 min on May 2.
        runBlocking { repository.recordSession(LocalDateTime.of(2024, 5, 1, 23, 30), LocalDateTime.of(2024, 5, 2, 0, 45)) }
        app.click("Metronome")
        app.click("Practice history")
        app.settle()
        // In each row, the duration text comes before the date text.
        val rows = app.texts().filter { it.endsWith("2024") || it.endsWith("min") }
        assertEquals(listOf("45 min", "May 2, 2024", "30 min", "May 1, 2024"), rows)
    }
}
