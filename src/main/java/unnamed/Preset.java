package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved tuning: note (semitones above A), octave and the reference frequency of A4. Id 0 marks a
 * preset not stored yet; the database gives it an id on insert.
 */
@Entity
public final class Preset {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    @NonNull
    public final String name;
    /**
     * Column names differ from the field names: semitones here and pitch for frequency.
     */
    @ColumnInfo(name = "semitones")
    public final int note;
    public final int octave;
    @ColumnInfo(name = "pitch")
    public final int frequency;

    public Preset(long id, String name, int note, int octave, int frequency) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.octave = octave;
        this.frequency = frequency;
    }

    @Ignore
    public Preset(int note, int octave, int frequency, String name) {
        this(0L, name, note, octave, frequency);
    }
}
