/*
 * Holds Room schema migrations for the tracker database, registered when the database is built.
 */
package com.zalnotra.lmsandroid.tracker.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The DEFAULT clause lets SQLite add a NOT NULL column to an event table that already
            // has rows.
            database.execSQL("ALTER TABLE `${TableName.TABLE_EVENT}` ADD COLUMN `session_id` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `${TableName.TABLE_EVENT}` ADD COLUMN `screen_name` TEXT NOT NULL DEFAULT ''")
        }
    }
}
