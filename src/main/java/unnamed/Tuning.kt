package unnamed

/** A note and its octave, tuned against [frequency], the reference A4 in Hz. */
data class Tuning(val frequency: Int, var note: Note, var octave: Int) {
    /** Moves a semitone up; the octave number changes at C. */
    fun up() {
        // GisAs wraps to A. H4 goes up to C5.
        note = Note.entries[(note.index + 1) % 12]
        if (note == Note.C) octave++
    }

    /** Moves a semitone down; the octave number changes at C. */
    fun down() {
        // The octave drops before leaving C, so C5 goes down to H4.
        if (note == Note.C) octave--
        note = Note.entries[(note.index + 11) % 12]
    }
}

/** The twelve notes, in semitones above A. */
enum class Note {
    /**
     * index is the ordinal, so the order must stay in semitone steps from A.
     */
    A, AisB, H, C, CisDes, D, DisEs, E, F, FisGes, G, GisAs;

    val index: Int
        get() = ordinal
}
