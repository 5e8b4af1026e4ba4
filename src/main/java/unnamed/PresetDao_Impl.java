/*
 * Carries out the preset queries against the database. Insert and delete run as suspending
 * operations through DBUtil, and getAll reads on a connection its caller supplies. Each prepared
 * statement is closed before the method returns, on success or failure.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jdk7.AutoCloseableKt;

public final class PresetDao_Impl extends PresetDao {
    private final EntityDeleteOrUpdateAdapter<Preset> deleteAdapter;

    public PresetDao_Impl(final RoomDatabase database) {
        super(database);
        // Deletion matches only on the id, so the other fields are ignored and an id that no row
        // has deletes nothing.
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Preset>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Preset` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final Preset entity) {
                statement.bindLong(1, entity.id);
            }
        };
    }

    @Override
    public Object insert(final Preset preset, final Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (connection) -> {
            // nullif turns an id of 0 into NULL so the database generates the new id; any other id
            // is stored as given, and OR ABORT makes a clash with an existing id fail the
            // statement.
            final SQLiteStatement insert = connection.prepare("INSERT OR ABORT INTO `Preset` (`id`,`name`,`semitones`,`octave`,`pitch`) VALUES (nullif(?, 0),?,?,?,?)");
            try {
                insert.bindLong(1, preset.id);
                insert.bindText(2, preset.name);
                insert.bindLong(3, preset.note);
                insert.bindLong(4, preset.octave);
                insert.bindLong(5, preset.frequency);
                insert.step();
            }
            catch (Throwable e) {
                // A failure closes the statement while the original exception propagates, with any
                // close failure attached to it.
                try {
                    throw e;
                }
                finally {
                    AutoCloseableKt.closeFinally(insert, e);
                }
            }
            AutoCloseableKt.closeFinally(insert, null);
            // changes() counts the rows the insert just wrote; 0 means nothing was stored, and the
            // method then returns -1 instead of an id.
            final SQLiteStatement changesQuery = connection.prepare("SELECT changes()");
            long changes;
            try {
                changesQuery.step();
                changes = changesQuery.getLong(0);
            }
            catch (Throwable e) {
                try {
                    throw e;
                }
                finally {
                    AutoCloseableKt.closeFinally(changesQuery, e);
                }
            }
            AutoCloseableKt.closeFinally(changesQuery, null);
            long rowId;
            if ((int)changes == 0) {
                rowId = -1L;
            }
            else {
                // After one new row, last_insert_rowid gives that row's id, which is the generated
                // id when 0 was passed in and becomes the method's result.
                final SQLiteStatement rowIdQuery = connection.prepare("SELECT last_insert_rowid()");
                try {
                    rowIdQuery.step();
                    rowId = rowIdQuery.getLong(0);
                }
                catch (Throwable e) {
                    try {
                        throw e;
                    }
                    finally {
                        AutoCloseableKt.closeFinally(rowIdQuery, e);
                    }
                }
                AutoCloseableKt.closeFinally(rowIdQuery, null);
            }
            return rowId;
        }, continuation);
    }

    @Override
    public Object delete(final Preset preset, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, (connection) -> {
            this.deleteAdapter.handle(connection, preset);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public List<Preset> getAll(final SQLiteConnection connection) {
        // The query has no ORDER BY, so presets come in the order the database returns them; an
        // empty table gives an empty list.
        final SQLiteStatement statement = connection.prepare("SELECT * FROM Preset");
        try {
            // Columns are found by name, so a missing column throws rather than reading the wrong
            // one.
            final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            final int noteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "semitones");
            final int octaveColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "octave");
            final int frequencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pitch");
            final List<Preset> presets = new ArrayList<>();
            while (statement.step()) {
                // The integer columns are read as long and narrowed to int.
                presets.add(new Preset(statement.getLong(idColumn), statement.getText(nameColumn), (int) statement.getLong(noteColumn), (int) statement.getLong(octaveColumn), (int) statement.getLong(frequencyColumn)));
            }
            return presets;
        } finally {
            statement.close();
        }
    }
}
