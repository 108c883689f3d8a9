/*
 * Names the event table used by the migration SQL.
 */
package com.zalnotra.lmsandroid.tracker.db

object TableName {
    const val TABLE_EVENT = "event"
}
