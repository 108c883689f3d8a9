/*
 * Sets up the ACCS push connection for the current environment. It maps the configured mode to 0
 * for online and 1 otherwise, and passes that value to both the registration and client libraries.
 * It then builds a client config with the app key and the matching in-app and channel hosts,
 * initialises the client and binds the app. Everything runs inside one try block, so any failure
 * is logged and the task ends without rethrowing.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import android.util.Log
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2
import com.taobao.accs.ACCSClient
import com.taobao.accs.AccsClientConfig
import com.taobao.accs.IAppReceiver
import com.taobao.accs.utl.ALog
import com.taobao.agoo.TaobaoRegister
import mtopsdk.mtop.domain.EnvModeEnum

class AccsInitTask : BaseTask("init_accs") {

    override fun onAction(context: Context) {
        try {
            val currentEnv = EnvComponentUtilsV2.getConfigEnvMode()

            // Only ONLINE maps to 0; PREPARE, TEST and any other mode all become 1, which the host
            // helpers below read as the pre-release hosts.
            val env: Int = if (currentEnv == EnvModeEnum.ONLINE) {
                0
            } else {
                1
            }

            val mEnv = env
            TaobaoRegister.setEnv(context, mEnv)
            ACCSClient.setEnvironment(context, mEnv)
            val builder = AccsClientConfig.Builder()
            val inHost = getInHost(mEnv, I18NMgr.getInstance().currentCountryCode())
            val channelHost = getChannelHost(mEnv, I18NMgr.getInstance().currentCountryCode())
            // Debug builds stop both logging libraries from routing output through tlog.
            if (LexGlobal.isDebugApp()) {
                ALog.setUseTlog(false)
                anet.channel.util.ALog.setUseTlog(false)
            }
            Log.e(taskName, "accs init:" + "inhost:" + inHost + ", channelhost:" + channelHost)
            builder.setAppKey(AppInitConfigs.AppInfo.APP_KEY)
                .setConfigEnv(mEnv)
                .setInappHost(inHost)
                .setChannelHost(channelHost)
                .setTag("default")
            val accsClientConfig = builder.build()
            ACCSClient.init(context, accsClientConfig)
            // The "default" tag set above is read back from the built config, so the bind looks up
            // the same client instance that was just initialised.
            bindApp(accsClientConfig.tag)
        } catch (t: Throwable) {
            Log.e(taskName, "init accs failed:", t)
        }
    }

    /**
     * Binds only from the main process; other processes return without binding. The receiver
     * registers no services and ignores every callback, so bind results and incoming data are not
     * acted on.
     */
    private fun bindApp(configTag: String) {
        if (!LexGlobal.isMainProcess()) {
            return
        }
        try {
            ACCSClient.getAccsClient(configTag)?.bindApp(ConfigEnv.TTID, object : IAppReceiver {
                override fun getService(serviceId: String): String {
                    return ""
                }

                override fun getAllServices(): Map<String, String> {
                    return emptyMap()
                }

                override fun onData(serviceId: String, dataId: String, data: ByteArray) {}

                override fun onBindUser(userId: String, errorCode: Int) {}

                override fun onUnbindUser(errorCode: Int) {}

                override fun onSendData(dataId: String, errorCode: Int) {}

                override fun onBindApp(errorCode: Int) {}

                override fun onUnbindApp(errorCode: Int) {}
            })
        } catch (t: Throwable) {
            Log.e(taskName, "accs bind error:", t)
        }
    }

    private fun getInHost(env: Int, country: String): String {
        return if (env == 0) {
            AppInitConfigs.AccsAgooConfigs.ONLINE_IN_HOST
        } else AppInitConfigs.AccsAgooConfigs.PRE_IN_HOST
    }

    private fun getChannelHost(env: Int, country: String): String {
        return if (env == 0) {
            AppInitConfigs.AccsAgooConfigs.ONLINE_CHANNEL_HOST
        } else AppInitConfigs.AccsAgooConfigs.PRE_CHANNEL_HOST
    }
}
