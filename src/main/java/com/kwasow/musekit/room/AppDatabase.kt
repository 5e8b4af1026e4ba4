/*
 * Declares the Room database of Preset and PracticeSession at schema version 1, registers
 * DateConverter for its columns and exposes PresetDao and SessionDao.
 */
package com.kwasow.musekit.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.DateConverter
import unnamed.PracticeSession
import unnamed.Preset
import unnamed.PresetDao
import unnamed.SessionDao

@Database(entities = [Preset::class, PracticeSession::class], version = 1)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun presetDao(): PresetDao

    abstract fun sessionDao(): SessionDao
}
