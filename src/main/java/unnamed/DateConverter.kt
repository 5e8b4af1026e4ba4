package unnamed

import androidx.room.TypeConverter
import java.time.LocalDate

/** Stores a day as ISO text, e.g. 2024-05-01. */
object DateConverter {
    @TypeConverter
    @JvmStatic
    fun toText(date: LocalDate): String = date.toString()

    @TypeConverter
    @JvmStatic
    fun fromText(text: String): LocalDate = LocalDate.parse(text)
}
