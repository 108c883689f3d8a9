/*
 * Copies a batch's stored arrival, completion and skip times and their offline ids into a
 * StopDetailsSync. The JvmName annotation names the Java class that holds this extension
 * StopRepositoryKt.
 */
@file:JvmName("StopRepositoryKt")

package com.zalnotra.pickupservice.threepl.core.data.repository.choice

import com.zalnotra.pickupservice.threepl.core.data.database.entity.BatchDetailsEntity
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetailsSync

fun BatchDetailsEntity.toStopDetailsSync(): StopDetailsSync =
    StopDetailsSync(
        arrivedTime = this.arrivedTime,
        arrivedOfflineId= this.arrivedOfflineId,
        completedTime = this.completedTime,
        completedOfflineId = this.completedOfflineId,
        skippedTime= this.skippedTime,
        skippedOfflineId = this.skippedOfflineId
    )
