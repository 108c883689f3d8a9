/*
 * Sets up the uploader SDK: it stores the context, registers an environment element for each entry
 * in ReportProblem.environmentConfigs, picks the active uploader environment from the current
 * network env mode, and installs the dependency object. Once isInited is true, a repeated call
 * returns early.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

import android.content.Context
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.model.EnvironmentConfig
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.uploader.export.EnvironmentElement
import com.uploader.export.UploaderGlobal
import com.uploader.portal.UploaderDependencyImpl
import com.uploader.portal.UploaderEnvironmentImpl2
import mtopsdk.mtop.domain.EnvModeEnum

object LazAusInitializer {
    var isInited = false

    fun initSDK(context: Context) {
        if (isInited) {
            return
        }

        // init utils
        UploaderGlobal.setContext(context)

        // Registers the app key, host and IP of every configured environment, not only the active
        // one.
        initUploadOSSEnv()

        // uploader environment: 0 online, 2 test
        val envMode: Int
        // PREPARE selects 0 here, the same as ONLINE, while toEnvironmentElement registers PREPARE
        // elements under 1. Any other mode, including ones not listed, selects 2.
        when (EnvComponentUtils.getConfigEnvMode()) {
            EnvModeEnum.ONLINE -> {
                envMode = 0
            }

            EnvModeEnum.PREPARE -> {
                envMode = 0
            }

            EnvModeEnum.TEST -> {
                envMode = 2
            }

            EnvModeEnum.TEST_SANDBOX -> {
                envMode = 2
            }

            else -> {
                envMode = 2
            }
        }
        val environment = UploaderEnvironmentImpl2(context)
        environment.setEnvironment(envMode)

        // init dependency
        val dependency = UploaderDependencyImpl(context, environment)
        UploaderGlobal.putDependency(dependency)

        // The flag is set only after the dependency is installed, so an exception thrown earlier
        // leaves isInited false and a later call tries again.
        isInited = true
    }

    /**
     * 初始化AUS的专用环境
     */
    private fun initUploadOSSEnv() {
        val environments = ReportProblem.environmentConfigs
        val envElements = environments.map { it.toEnvironmentElement() }
        for (envElement in envElements) {
            UploaderGlobal.putElement(envElement)
        }
    }

    private fun EnvironmentConfig.toEnvironmentElement(): EnvironmentElement {
        // This when has no else branch, so it must list every EnvModeEnum constant.
        val env = when (environment) {
            EnvModeEnum.ONLINE -> 0
            EnvModeEnum.PREPARE -> 1
            EnvModeEnum.TEST, EnvModeEnum.TEST_SANDBOX -> 2
        }

        return EnvironmentElement(env, appKey, host, ipAddress)
    }
}
