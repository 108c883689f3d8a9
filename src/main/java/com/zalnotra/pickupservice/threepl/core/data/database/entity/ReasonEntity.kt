/*
 * Room table of reasons by id; the type property lives in column reasonType, which raw queries
 * must name.
 */
package com.zalnotra.pickupservice.threepl.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reasons")
data class ReasonEntity(
    @PrimaryKey val id: String = "",
    val code: String = "",
    val name: String = "",
    @ColumnInfo(name = "reasonType") val type: String = "",
)
