/*
 * Starts the performance monitoring SDK as a startup task. It gathers device id, app key, version,
 * process name and channel into a string map and passes that map, with the application, to the
 * initiator. It then turns on the monitor's debug logging for debug builds and installs a WebView
 * adapter. Every step sits in one try block, so a failure anywhere is logged under the task name,
 * skips the remaining steps and does not stop the task chain.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.WebView
import com.zalnotra.lmsandroid.core.LexGlobal
import com.zalnotra.pickupservice.threepl.core.base.common.AppInitConfigs
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.taobao.monitor.adapter.OtherAppApmInitiator
import com.taobao.monitor.impl.data.AbsWebView
import com.taobao.monitor.impl.data.WebViewProxy
import com.taobao.monitor.impl.logger.Logger
import com.ut.device.UTDevice

class APMInitTask : BaseTask("init_apm") {

    override fun onAction(context: Context) {
        try {
            val map: HashMap<String, String> = HashMap()
            val deviceId = UTDevice.getUtdid(LexGlobal.sApplication)
            map["deviceId"] = deviceId
            map["onlineAppKey"] = AppInitConfigs.AppInfo.APP_KEY
            map["appVersion"] = ConfigEnv.VERSION_NAME
            map["process"] = LexGlobal.getCurrProcessName()
            map["ttid"] = ""
            map["channel"] = ConfigEnv.CHANNEL
            map["appPatch"] = ""
            OtherAppApmInitiator().init(LexGlobal.sApplication as Application, map)
            Logger.setDebug(LexGlobal.isDebugApp())
            // Lets the monitor recognise platform WebViews and read their load progress; any other
            // view reports 0.
            WebViewProxy.setReal(object : AbsWebView() {
                override fun isWebView(view: View): Boolean {
                    return view is WebView
                }

                override fun getProgress(view: View): Int {
                    if (view is WebView) {
                        return view.progress
                    }
                    return 0
                }
            })
        } catch (t: Throwable) {
            Log.e(taskName, "init apm failed:", t)
        }

    }

}
