/*
 * Holds table-name constants that match the table names used in the SQL in Migrations. It also
 * holds a file-private database name and version that repeat the literals ChoiceDatabase uses.
 */
@file:JvmName("ChoiceDatabaseKt")

package com.zalnotra.pickupservice.threepl.core.data.database

const val TABLE_BATCH = "batch"
const val TABLE_BATCH_FTS = "batch_fts"
const val TABLE_BATCH_DETAILS = "batch_details"

const val TABLE_PARCEL = "parcel"

const val TABLE_PICKUP_DETAILS = "pickup_details"

const val TABLE_RUNSHEET = "runsheet"

const val TABLE_WAREHOUSE = "warehouse"

const val TABLE_REASONS = "reasons"

const val TABLE_EVENT = "event"

private const val DATABASE_NAME = "choice.db"

private const val DATABASE_VERSION = 6
