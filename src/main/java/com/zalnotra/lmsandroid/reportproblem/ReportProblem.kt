package com.zalnotra.lmsandroid.reportproblem

import android.content.Context
import com.zalnotra.lmsandroid.reportproblem.aus.LazAusInitializer
import com.zalnotra.lmsandroid.reportproblem.model.EnvironmentConfig
import com.zalnotra.lmsandroid.reportproblem.model.ReportProblemConfig
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.reportproblem.util.versionName
import kotlin.jvm.JvmStatic

object ReportProblem {


    internal var config: ReportProblemConfig = ReportProblemConfig()
        private set

    internal var appVersionName = ""
        private set

    internal var mtlBuildId = ""
        private set

    internal var courierId = ""
        private set

    internal var courierName = ""
        private set

    internal var environmentConfigs: List<EnvironmentConfig> = emptyList()
        private set

    /**
     * Custom domain; empty when none is set.
     */
    @Volatile
    private var customDomain: String = ""

    /**
     * initializes the ReportProblem shared modules
     *
     * @param context Android Context
     * @param reportProblemConfig A [ReportProblemConfig] instance which contains details required
     * for initialization. Check the definition of [ReportProblemConfig] for more.
     * @param environmentConfigs List of see [EnvironmentConfig]
     * @param courierId Id of the courier
     */
    fun init(
        context: Context,
        reportProblemConfig: ReportProblemConfig,
        environmentConfigs: List<EnvironmentConfig> = emptyList(),
        courierId: String = "",
        courierName: String = "",
        mtlBuildId: String = "",
        customDomain: String = ""
    ) {
        this.appVersionName = context.versionName()
        this.mtlBuildId = mtlBuildId
        this.config = reportProblemConfig
        this.environmentConfigs = environmentConfigs
        EnvComponentUtils.init(context)
        this.courierId = courierId
        this.courierName = courierName
        this.customDomain = customDomain
        LazAusInitializer.initSDK(context)
    }

    @JvmStatic
    fun getCustomDomain(): String = customDomain
}
