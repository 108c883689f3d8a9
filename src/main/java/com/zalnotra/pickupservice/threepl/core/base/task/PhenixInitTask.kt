/*
 * Initialises the image loading library with a strategy proxy that resolves config strings and
 * reports whether the network is slow.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import anet.channel.monitor.NetworkSpeed
import anetwork.channel.monitor.Monitor
import com.zalnotra.lmsandroid.lex.phenix.PhenixConstants
import com.zalnotra.lmsandroid.lex.phenix.PhenixInit
import com.taobao.orange.OrangeConfig

class PhenixInitTask : BaseTask("init_phenix") {
    override fun onAction(context: Context) {
        PhenixInit.init(context as Application, object : PhenixInit.StrategySupportProxy {
            // A source wins only when its value is non-empty and differs from the default;
            // otherwise the next source is tried. For example, if the remote value equals the
            // default but the local CDN map holds a different entry for the key, that entry is
            // returned. If neither qualifies, the default comes back, or an empty string when the
            // default is null.
            override fun getConfigString(
                group: String?,
                key: String?,
                default: String?
            ): String {
                // 配置值, 总共有3种可以获得到的地方, 如果下发了orange则优先读orange, 其次是读本地代码, 后面是代码中的默认值
                val orangeConfig = OrangeConfig.getInstance().getConfig(group ?: "", key ?: "", default)
                if (!TextUtils.isEmpty(orangeConfig) && !TextUtils.equals(orangeConfig, default)) {
                    Log.i(taskName, "orangeConfig===>[" + group + "][" + key + "][" + orangeConfig + "]")
                    return orangeConfig
                }

                // Only the key is used for this lookup; the group plays no part.
                val localConfig = PhenixConstants.CDN[key]
                if (!TextUtils.isEmpty(localConfig) && !TextUtils.equals(localConfig, default)) {
                    Log.i(taskName, "localConfig===>[" + group + "][" + key + "][" + localConfig + "]")
                    return localConfig ?: ""
                }

                Log.i(taskName, "defaultConfig===>[" + group + "][" + key + "][" + default + "]")
                return default ?: ""
            }

            override fun isNetworkSlow(): Boolean {
                // 获取当前网络状况
                val netSpeed = Monitor.getNetSpeed()
                // Only the Slow speed level counts as slow; any other level returns false.
                return netSpeed == NetworkSpeed.Slow
            }
        })
    }
}
