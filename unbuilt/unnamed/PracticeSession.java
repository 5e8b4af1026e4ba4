package unnamed;

import java.time.LocalDate;

public final class PracticeSession {
    public final LocalDate startDate;
    public final long length;

    public PracticeSession(LocalDate localDate, long length) {
        // A null start date fails here with NullPointerException.
        localDate.getClass();
        this.startDate = localDate;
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
        if (!CoroutineUtils.areEqual(this.startDate, practiceSession.startDate)) {
            return false;
        }
        if (this.length == practiceSession.length) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same two fields as equals, so equal sessions hash alike. For example, date hash
        // h and length 5 give 31h + 5.
        return Long.hashCode(this.length) + (this.startDate.hashCode() * 31);
    }

    public final String toString() {
        return "PracticeSession(date=" + this.startDate + ", length=" + this.length + ")";
    }
}
