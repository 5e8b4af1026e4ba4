/*
 * Builds the Room database behind AppDatabase. Its open delegate creates the Preset and
 * PracticeSession tables and records the schema's identity hash. On every open it starts the
 * invalidation tracker, and it validates both tables against their expected columns. The
 * invalidation tracker and clearAllTables cover the same two tables. Each DAO is created on its
 * first request and then shared, guarded by double-checked locking on the database instance.
 */
package com.kwasow.musekit.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import unnamed.PresetDao;
import unnamed.PresetDao_Impl;
import unnamed.SessionDao;
import unnamed.SessionDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile PresetDao _presetDao;

    private volatile SessionDao _sessionDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 1 matches the @Database annotation. The same hash string is passed twice and is
        // the one createAllTables writes into room_master_table, so a later open can compare the
        // stored hash with this one.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "77c3b24a87f52f4a173123a5e18356a9", "77c3b24a87f52f4a173123a5e18356a9") {
            @Override
            public void createAllTables(final SQLiteConnection connection) {
                // IF NOT EXISTS makes a repeated call harmless. AUTOINCREMENT stops SQLite from
                // reusing ids of deleted presets. Every column is NOT NULL, matching the notNull
                // flags that onValidateSchema expects.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `semitones` INTEGER NOT NULL, `octave` INTEGER NOT NULL, `pitch` INTEGER NOT NULL)");
                // The date text is the primary key, so the table holds at most one row per
                // distinct date text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PracticeSession` (`date` TEXT NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps this table at one row under a fixed id, overwriting any
                // earlier hash.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77c3b24a87f52f4a173123a5e18356a9')");
            }

            @Override
            public void dropAllTables(final SQLiteConnection connection) {
                // Only the entity tables are dropped and room_master_table stays. If
                // createAllTables runs next, its INSERT OR REPLACE overwrites the stored hash.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Preset`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PracticeSession`");
            }

            @Override
            public void onCreate(final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(final SQLiteConnection connection) {
                // Runs on every open, wiring the invalidation tracker to this connection so that
                // observers of the two tables hear about writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(final SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(final SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
                // Each Column gives the name, the declared type, notNull and the column's position
                // in the primary key, with 0 meaning not part of it. Only id has position 1, so it
                // alone forms Preset's key.
                final Map<String, TableInfo.Column> _columnsPreset = new HashMap<String, TableInfo.Column>(5);
                _columnsPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreset.put("semitones", new TableInfo.Column("semitones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreset.put("octave", new TableInfo.Column("octave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreset.put("pitch", new TableInfo.Column("pitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPreset = new TableInfo("Preset", _columnsPreset, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPreset = TableInfo.read(connection, "Preset");
                // A Preset table missing pitch, for example, fails here, and the message shows
                // both descriptions. PracticeSession is then not checked at all, so only the first
                // mismatch is reported.
                if (!_infoPreset.equals(_existingPreset)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Preset(unnamed.Preset).\n Expected:\n" + _infoPreset + "\n Found:\n" + _existingPreset);
                }
                final Map<String, TableInfo.Column> _columnsPracticeSession = new HashMap<String, TableInfo.Column>(2);
                // Position 1 matches PRIMARY KEY(`date`) in createAllTables.
                _columnsPracticeSession.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPracticeSession.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPracticeSession = new TableInfo("PracticeSession", _columnsPracticeSession, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPracticeSession = TableInfo.read(connection, "PracticeSession");
                if (!_infoPracticeSession.equals(_existingPracticeSession)) {
                    return new RoomOpenDelegate.ValidationResult(false, "PracticeSession(unnamed.PracticeSession).\n Expected:\n" + _infoPracticeSession + "\n Found:\n" + _existingPracticeSession);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches just the two entity
        // tables named below.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Preset", "PracticeSession");
    }

    @Override
    public void clearAllTables() {
        // The false argument says there are no foreign keys to handle during the delete. Neither
        // TableInfo above declares any.
        super.performClear(false, "Preset", "PracticeSession");
    }

    @Override
    public PresetDao presetDao() {
        // This fast path skips the lock once the DAO exists. Because the field is volatile, other
        // threads see the fully built instance.
        if (_presetDao != null) {
            return _presetDao;
        }
        synchronized (this) {
            // Rechecked under the lock, so two threads that both pass the first check still create
            // only one PresetDao_Impl.
            if (_presetDao == null) {
                _presetDao = new PresetDao_Impl(this);
            }
            return _presetDao;
        }
    }

    @Override
    public SessionDao sessionDao() {
        // Same double-checked pattern as presetDao, with its own field but the same lock on this
        // database.
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDao_Impl(this);
            }
            return _sessionDao;
        }
    }
}
