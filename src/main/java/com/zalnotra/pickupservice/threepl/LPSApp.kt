/*
 * Bootstraps the app process: onCreate sets up channel, global and network environment state,
 * registers a local receiver, then starts two chains of BaseTask initializers whose members depend
 * on whether this is the main process and a debug build. The report-problem SDK is set up once at
 * startup and again on each account-update broadcast, each time only if an account exists. The
 * lateinit fields envComponent, mtopConfigMgt and broadcastManager are assigned early in onCreate
 * and read later by the task chains, the receiver and onTerminate, so their assignments must stay
 * ahead of those uses. It also supplies WorkManager's configuration and a process-wide RxJava
 * error handler.
 */
package com.zalnotra.pickupservice.threepl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.lmsandroid.networkv2.mtop.retrofit.LazRetrofit
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.model.EnvironmentConfig
import com.zalnotra.lmsandroid.reportproblem.model.ReportProblemConfig
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.lmsandroid.tracker.Tracker
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.zalnotra.pickupservice.threepl.core.base.mtop.MtopConfigMgt
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentV2
import com.zalnotra.pickupservice.threepl.core.base.task.APMInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.AccountInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.AccsInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.BaseTask
import com.zalnotra.pickupservice.threepl.core.base.task.NetworkInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.OrangeInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.PhenixInitTask
import com.zalnotra.pickupservice.threepl.core.base.task.SecurityTask
import com.zalnotra.pickupservice.threepl.core.base.task.TBRestTask
import com.zalnotra.pickupservice.threepl.core.base.task.TLogTask
import com.zalnotra.pickupservice.threepl.core.base.task.TestEntryTask
import com.zalnotra.pickupservice.threepl.core.base.task.UTTask
import com.zalnotra.pickupservice.threepl.core.network.ApiErrorHandler
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import io.reactivex.plugins.RxJavaPlugins
import mtopsdk.mtop.domain.EnvModeEnum

@HiltAndroidApp
class LPSApp : Hilt_LPSApp(), LifecycleObserver, Configuration.Provider {

    private lateinit var broadcastManager: LocalBroadcastManager
    /**
     * Re-runs initReportProblem for every local broadcast matching the filter registered in
     * onCreate, as long as both context and intent are non-null; neither value is otherwise used.
     */
    private val loadAccountInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let {
                intent?.let {
                    initReportProblem()
                }
            }
        }
    }

    // Singleton entry point for accessing Hilt worker factory
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltWorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }

    /**
     * Built anew on each read; the worker factory comes from the Hilt singleton component through
     * the entry point above, so WorkManager can construct workers with injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
        .setWorkerFactory(
            EntryPoints.get(
            this,
                HiltWorkerFactoryEntryPoint::class.java).workerFactory())
        .build()


    private lateinit var envComponent: EnvComponentV2
    private lateinit var mtopConfigMgt: MtopConfigMgt
    override fun onCreate() {
        super.onCreate()

        // Runs first; ConfigEnv.TTID is read further down when envComponent is built.
        ConfigEnv.initChannel(this)

        LexGlobal.init(this)

        EnvComponentUtilsV2.init(this)
        LazRetrofit.setErrorHandler(ApiErrorHandler())

        // Assigned before the receiver is registered below, because a broadcast makes
        // initReportProblem read this field and a lateinit read before assignment would throw.
        mtopConfigMgt = MtopConfigMgt.getInstance(this)

        broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(
            loadAccountInfoReceiver,
            IntentFilter("ACTION_ACCOUNT_INFO_UPDATED")
        )
        // Must be built before batchTasks, whose NetworkInitTask takes it; pre and online both use
        // APP_KEY, only daily uses its own key.
        envComponent = EnvComponentV2.builder()
            .context(this)
            .dailyAppKey(AppInitConfigs.AppInfo.APP_DAILY_KEY)
            .preAppKey(AppInitConfigs.AppInfo.APP_KEY)
            .onlineAppKey(AppInitConfigs.AppInfo.APP_KEY)
            .ttid(ConfigEnv.TTID)
            .build()

        // First chain: UT, security and TBRest are added in every process, APM only in the main
        // process, and the test entry only in a debug build's main process.
        val firstTask: BaseTask = UTTask()
        firstTask.addNext(SecurityTask())
        firstTask.addNext(TBRestTask())

        if (LexGlobal.isMainProcess()) {
            firstTask.addNext(APMInitTask())

            if (LexGlobal.isDebugApp()) {
                firstTask.addNext(TestEntryTask())
            }
        }
        firstTask.doAction(this)
        // The second chain is started only after the first chain's doAction call has returned.
        batchTasks()

        // Returns early when no account is stored; the receiver registered above calls it again
        // when an account-update broadcast arrives.
        initReportProblem()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        setRxJavaErrorHandler()

        // Staging picks the pre domain and any other environment the online domain, the same
        // choice initReportProblem makes.
        val reportDomain = if (EnvComponentUtilsV2.isStagingEnv()) mtopConfigMgt.getPreReportProblemDomain() else mtopConfigMgt.getOnlineReportProblemDomain()
        Tracker.init(this, reportDomain)
    }

    private fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { e ->
            LexLog.e(
                "LPSApp",
                "Undeliverable exception received, not sure what to do",
                e
            )
            // Only these three exception types are passed to the current thread's uncaught
            // handler; any other undeliverable error is logged and dropped, and nothing more
            // happens if the thread has no handler.
            if (e is NullPointerException || e is IllegalArgumentException || e is IllegalStateException) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
            }
        }
    }

    private fun batchTasks() {
        // The main process gets the full chain, with Phenix, TLog and account setup added; every
        // other process gets only network, Orange and ACCS.
        val task = if (LexGlobal.isMainProcess()) {
            prepareMainProcessTasks()
        } else {
            prepareChannelProcessTasks()
        }
        task.doAction(this)
    }

    private fun prepareMainProcessTasks(): BaseTask {
        return NetworkInitTask(envComponent)
            .addNext(OrangeInitTask())
            .addNext(PhenixInitTask())
            .addNext(AccsInitTask())
            .addNext(TLogTask())
            .addNext(AccountInitTask())
    }

    private fun prepareChannelProcessTasks(): BaseTask {
        return NetworkInitTask(envComponent)
            .addNext(OrangeInitTask())
            .addNext(AccsInitTask())
    }

    private fun initReportProblem() {
        // Without an account there is no user id or name to report with, so the whole setup is
        // skipped.
        val account = AccountMgr.getInstance().getAccount() ?: return

        val useProduct = !EnvComponentUtilsV2.isStagingEnv()
        val reportProblemDomain = if (useProduct) mtopConfigMgt.getOnlineReportProblemDomain() else mtopConfigMgt.getPreReportProblemDomain()
        val problemConfig = ReportProblemConfig()
        // One entry per mtop mode: ONLINE and PREPARE both use APP_KEY, TEST uses the daily key,
        // and each has its own domain and VIP.
        val edgeList = arrayListOf<EnvironmentConfig>()
        edgeList.add(
            EnvironmentConfig(
                EnvModeEnum.ONLINE,
                AppInitConfigs.AppInfo.APP_KEY,
                AppInitConfigs.AusConfigs.ONLINE_DOMAIN,
                AppInitConfigs.AusConfigs.ONLINE_VIP
            )
        )
        edgeList.add(
            EnvironmentConfig(
                EnvModeEnum.PREPARE,
                AppInitConfigs.AppInfo.APP_KEY,
                AppInitConfigs.AusConfigs.PREPARED_DOMAIN,
                AppInitConfigs.AusConfigs.PREPARED_VIP
            )
        )
        edgeList.add(
            EnvironmentConfig(
                EnvModeEnum.TEST,
                AppInitConfigs.AppInfo.APP_DAILY_KEY,
                AppInitConfigs.AusConfigs.DAILY_DOMAIN,
                AppInitConfigs.AusConfigs.DAILY_VIP
            )
        )
        // The reporter name is "3PL-Pickup-Service || " followed by the account's last name, and
        // the domain chosen above is passed as customDomain.
        ReportProblem.init(this, problemConfig,
            edgeList, account.accountId, "3PL-Pickup-Service" + " || " + account.lastName, mtlBuildId = BuildConfig.MTL_BUILD_ID, customDomain = reportProblemDomain)

    }

    override fun onTerminate() {
        // Pairs with the registration in onCreate.
        broadcastManager.unregisterReceiver(loadAccountInfoReceiver)
        super.onTerminate()
    }

}
