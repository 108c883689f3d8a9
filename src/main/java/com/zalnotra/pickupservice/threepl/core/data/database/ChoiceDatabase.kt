/*
 * Declares the Room database over nine entity classes, one of them a full-text-search table over
 * batch, and exposes eight DAO accessors. getInstance lazily builds one process-wide instance
 * using double-checked locking. The file is opened at schema version 6. Room runs the chained
 * steps from Migrations in order, so an older file is brought up one version at a time.
 */
package com.zalnotra.pickupservice.threepl.core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchEntityFTS
import com.zalnotra.pickupservice.threepl.core.data.database.entity.EventEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ParcelEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.PickupDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.ReasonEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.RunsheetEntity
import com.zalnotra.pickupservice.threepl.core.data.database.entity.WarehouseEntity

/**
 * The version here must equal the highest migration target. If it is raised without registering a
 * matching migration in buildDatabase, Room refuses to open an existing older file.
 */
@Database(
    entities = [
        BatchEntity::class,
        BatchEntityFTS::class,
        BatchDetailsEntity::class,
        ParcelEntity::class,
        PickupDetailsEntity::class,
        RunsheetEntity::class,
        WarehouseEntity::class,
        ReasonEntity::class,
        EventEntity::class
           ],
    version = 6,
    exportSchema = true
)
/**
 * Accessor names do not always match the DAO they return: stopDao gives BatchDao and
 * runsheetDetailsDao gives WarehouseDao. Go by the return type.
 */
abstract class ChoiceDatabase : RoomDatabase() {

    abstract fun stopDao(): BatchDao
    abstract fun stopDetailsDao(): BatchDetailsDao
    abstract fun parcelDao(): ParcelDao
    abstract fun pickupDetailsDao(): PickupDetailsDao
    abstract fun runsheetDao(): RunsheetDao
    abstract fun runsheetDetailsDao(): WarehouseDao
    abstract fun reasonDao(): ReasonDao
    abstract fun eventDao(): EventDao


    companion object {
        /**
         * Volatile makes a write made inside the lock visible to the unlocked first read that
         * other threads do in getInstance.
         */
        @Volatile
        private var instance: ChoiceDatabase? = null

        /**
         * Only the context from the first successful call is used. Later calls return the cached
         * instance whatever context they pass.
         */
        fun getInstance(context: Context): ChoiceDatabase {
            return instance ?: synchronized(this) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a database.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): ChoiceDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                ChoiceDatabase::class.java,
                "choice.db"
            ).addMigrations(
                Migrations.MIGRATION_1_2,
                Migrations.MIGRATION_2_3,
                Migrations.MIGRATION_3_4,
                Migrations.MIGRATION_4_5,
                Migrations.MIGRATION_5_6
            ).build()

        }
    }

}
