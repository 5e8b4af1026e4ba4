/*
 * Runs the practice session queries, with dates going in and out as text through DateConverter.
 * findSession and addSession run as suspending database operations. getAllSessions builds a flow
 * that Room reruns when the PracticeSession table changes.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jdk7.AutoCloseableKt;
import kotlinx.coroutines.flow.Flow;

public final class SessionDao_Impl implements SessionDao {
    private final RoomDatabase database;

    public SessionDao_Impl(final RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object findSession(final LocalDate localDate, final Continuation<? super PracticeSession> continuation) {
        // Binds the day's text and reads at most one row; no match returns null.
        return DBUtil.performSuspending(this.database, true, false, (connection) -> {
            final SQLiteStatement statement = connection.prepare("SELECT * FROM PracticeSession WHERE date LIKE ? LIMIT 1");
            PracticeSession session = null;
            try {
                // LIKE with the date's text and no wildcards matches rows whose date text equals
                // it, ignoring ASCII case.
                statement.bindText(1, DateConverter.toText(localDate));
                // Columns are located by name, so a table without them throws.
                final int dateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                final int lengthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "length");
                if (statement.step()) {
                    final LocalDate date = DateConverter.fromText(statement.getText(dateColumn));
                    final long length = statement.getLong(lengthColumn);
                    session = new PracticeSession(date, length);
                }
            }
            finally {
                statement.close();
            }
            return session;
        }, continuation);
    }

    @Override
    public Object addSession(final PracticeSession[] array, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (connection) -> {
            // One statement is prepared and reused for every element; OR REPLACE makes a row that
            // clashes on a unique key give way to the new one.
            final SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `PracticeSession` (`date`,`length`) VALUES (?,?)");
            try {
                int index = 0;
                int next;
                for (; index < array.length; index = next) {
                    next = index + 1;
                    PracticeSession session;
                    try {
                        session = array[index];
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        final String message = e.getMessage();
                        throw new NoSuchElementException(message);
                    }
                    // Null elements are skipped, and an empty array writes nothing.
                    if (session != null) {
                        statement.bindText(1, DateConverter.toText(session.date));
                        statement.bindLong(2, session.length);
                        statement.step();
                        // reset lets the same statement be bound and stepped again for the next
                        // element.
                        statement.reset();
                    }
                }
            }
            catch (Throwable e) {
                // On failure the statement is closed and the original exception rethrown, with any
                // close error attached.
                try {
                    throw e;
                }
                finally {
                    AutoCloseableKt.closeFinally(statement, e);
                }
            }
            AutoCloseableKt.closeFinally(statement, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow<List<PracticeSession>> getAllSessions() {
        // The table name list tells Room which table's changes trigger a fresh query; each run
        // reads all rows again.
        return FlowUtil.createFlow(this.database, false, new String[]{"PracticeSession"}, (database) -> {
            database.getClass();
            SQLiteStatement cursor = database.prepare("SELECT * FROM PracticeSession");
            ArrayList data;
            try {
                int date = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date");
                int length = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "length");
                data = new ArrayList();
                // Rows come in database order, since the query has no ORDER BY; an empty table
                // emits an empty list.
                while (cursor.step()) {
                    LocalDate parseDate = DateConverter.fromText(cursor.getText(date));
                    long sessionLength = cursor.getLong(length);
                    PracticeSession practiceSession = new PracticeSession(parseDate, sessionLength);
                    data.add(practiceSession);
                }
            } finally {
                cursor.close();
            }
            return data;
        });
    }
}
