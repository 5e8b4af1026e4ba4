package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * Room implements the abstract members; database is what the implementation runs each suspending
 * call on.
 */
@Dao
abstract class PresetDao(@JvmField val database: RoomDatabase) {
    @Insert
    abstract suspend fun insert(preset: Preset): Long

    @Delete
    abstract suspend fun delete(preset: Preset)

    /** Every stored preset; PresetRepository observes this query on table Preset. */
    abstract fun getAll(connection: SQLiteConnection): List<Preset>
}

/** Stores [preset] and gives its new id. */
suspend fun PresetRepository.insert(preset: Preset): Long? = presetDao.insert(preset)
