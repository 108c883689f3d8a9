/*
 * Defines the Room database over EventEntity, with maps converted by MapTypeConverter, and hands
 * out one shared instance built lazily.
 */
package com.zalnotra.lmsandroid.tracker.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zalnotra.lmsandroid.tracker.db.dao.EventDao
import com.zalnotra.lmsandroid.tracker.db.entity.EventEntity

@Database(
    entities = [EventEntity::class],
    version = TrackerDbConstants.DB_VERSION,
    exportSchema = true
)
@TypeConverters(MapTypeConverter::class)
abstract class TrackerDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var instance: TrackerDatabase? = null

        /**
         * The volatile read skips the lock once built; the second check inside stops two threads
         * building separate databases.
         */
        fun getDatabase(context: Context): TrackerDatabase {
            return instance ?: synchronized(TrackerDatabase::class.java) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): TrackerDatabase {
            // The application context keeps the singleton from holding an Activity.
            return Room.databaseBuilder(
                context.applicationContext,
                TrackerDatabase::class.java,
                TrackerDbConstants.DB_NAME
            )
                .addMigrations(Migrations.MIGRATION_1_2) // 添加迁移策略
                .build()
        }
    }
}
