/*
 * A Room entity for one practice session, made of a date and a length. The date is the primary
 * key, so the table holds at most one row per date. equals and hashCode use both fields, so two
 * sessions on the same date with different lengths are unequal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class PracticeSession {
    @PrimaryKey
    @NonNull
    public final LocalDate date;
    public final long length;

    public PracticeSession(LocalDate localDate, long length) {
        // A null date fails here with NullPointerException.
        localDate.getClass();
        this.date = localDate;
        this.length = length;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeSession)) {
            return false;
        }
        PracticeSession practiceSession = (PracticeSession) other;
        if (!Intrinsics.areEqual(this.date, practiceSession.date)) {
            return false;
        }
        if (this.length == practiceSession.length) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Gives the date's hash times 31 plus the length's hash, from the same two fields that
        // equals compares.
        return Long.hashCode(this.length) + (this.date.hashCode() * 31);
    }

    public final String toString() {
        return "PracticeSession(date=" + this.date + ", length=" + this.length + ")";
    }
}
