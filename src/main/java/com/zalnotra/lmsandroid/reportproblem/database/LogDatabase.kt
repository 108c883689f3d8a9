/*
 * Lazily builds one process-wide Room database, log.db, holding the logs table, with list columns
 * converted by LogConverter.
 */
package com.zalnotra.lmsandroid.reportproblem.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LogEntity::class],version = 1,exportSchema = false)
@TypeConverters(LogConverter::class)
abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao

    companion object {
        @Volatile
        private var instance: LogDatabase? = null

        /**
         * The volatile field is checked again inside the lock, so concurrent first callers build
         * only one database.
         */
        fun getInstance(context: Context): LogDatabase = instance ?: synchronized(LogDatabase::class.java) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Passes the application context so the singleton holds no shorter-lived context.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, LogDatabase::class.java,"log.db")
                .build()

    }
}
