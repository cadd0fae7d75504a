/*
 * Room database holding the positions and position_details tables and handing out their DAOs;
 * getDatabase opens it once per process and returns that same instance on every later call.
 */
package com.briravex.dca.dcanew.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.briravex.dca.dcanew.dao.PositionDao
import com.briravex.dca.dcanew.dao.PositionDetailDao
import com.briravex.dca.dcanew.dao.PositionDetailEntity
import com.briravex.dca.dcanew.dao.PositionEntity

/**
 * Schema version 1, with schema export turned off.
 */
@Database(entities = [PositionEntity::class, PositionDetailEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun positionDao(): PositionDao
    abstract fun positionDetailDao(): PositionDetailDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // One database for the whole process, opened on first use.
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so two threads that both pass the first null check
                // still build only one database.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "dca_database")
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
