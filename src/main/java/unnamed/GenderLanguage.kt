package unnamed

import androidx.annotation.StringRes
import com.kwasow.musekit.R

/** A language of note names: [names] are the twelve notes from A up, in the order of [Note.index]. */
enum class GenderLanguage(val key: Int, @StringRes val label: Int, val names: Array<String>) {
    /**
     * key is the stored value, so existing keys must not change. names must keep A-first order.
     */
    English(0, R.string.language_english, arrayOf("A", "B\u266d", "B", "C", "C\u266f", "D", "E\u266d", "E", "F", "F\u266f", "G", "A\u266d")),
    German(1, R.string.language_german, arrayOf("A", "B", "H", "C", "Cis", "D", "Es", "E", "F", "Fis", "G", "As")),
    ;

    companion object {
        /**
         * A stored key with no match falls back to English, e.g. 5 → English.
         */
        fun of(key: Int): GenderLanguage = entries.firstOrNull { it.key == key } ?: English
    }
}
