/*
 * Builds the Room database oss.db with the OssEntity table once per process and hands out its
 * OssDao; callers must go through getInstance.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity

private const val DATABASE_NAME = "oss.db"

private const val DATABASE_VERSION = 1

// AppDatabase for OSS (Service)
@Database(
    entities = [OssEntity::class],
    version = DATABASE_VERSION,
    exportSchema = false
)
abstract class OssDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees an instance another thread has fully
         * published.
         */
        @Volatile
        private var instance: OssDatabase? = null

        /**
         * Double-checked locking: the second null check inside the lock stops two racing threads
         * from each building a database.
         */
        fun getInstance(context: Context): OssDatabase = instance ?: synchronized(OssDatabase::class.java) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context): OssDatabase = Room.databaseBuilder(
            context.applicationContext,
            OssDatabase::class.java,
            DATABASE_NAME)
            .build()
    }


    // DAO
    abstract fun ossDao(): OssDao
}
