/*
 * Declares the practice session queries: look up one day, insert sessions with conflicting rows
 * replaced, and observe the whole table as a flow that re-emits on change.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {
    @Query("SELECT * FROM PracticeSession WHERE date LIKE :date LIMIT 1")
    suspend fun findSession(date: LocalDate): PracticeSession?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSession(vararg sessions: PracticeSession)

    @Query("SELECT * FROM PracticeSession")
    fun getAllSessions(): Flow<List<PracticeSession>>
}
