/*
 * Returns the WorkManager for the injected application context, so callers can schedule work
 * without holding a Context.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss

import android.content.Context
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OssFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun workManager(): WorkManager {
        return WorkManager.getInstance(context)
    }
}
