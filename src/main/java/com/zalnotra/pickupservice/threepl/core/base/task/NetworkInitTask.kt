/*
 * Startup task registered under TaskConstants.INIT_NETWORK. Its action only calls init() on the
 * injected EnvComponentV2 and ignores the context.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context

import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentV2

class NetworkInitTask(private val envComponent: EnvComponentV2) : BaseTask(TaskConstants.INIT_NETWORK) {
    override fun onAction(context: Context) {
        envComponent.init()
    }
}
