/*
 * Forwards page lifecycle, click events, user account and session data to the UTAnalytics SDK,
 * mostly through its default tracker. The page methods use the page object itself as the key, so
 * pageAppear and pageDisappear for one page need the same object. refreshSession reads the current
 * company from I18NMgr and pushes it to the SDK.
 */
package com.zalnotra.pickupservice.threepl.core.base.ut

import android.text.TextUtils
import android.util.Log

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.common.UTConstants
import com.ut.mini.UTAnalytics
import com.ut.mini.internal.UTOriginalCustomHitBuilder

object UTTrackUtils {

    /**
     * 页面显示
     *
     * @param pageObject 页面
     * @param pageName 页面名称
     */
    fun pageAppear(pageObject: Any, pageName: String) {
        UTAnalytics.getInstance().defaultTracker.pageAppear(pageObject, pageName)
    }

    /**
     * 页面消失
     *
     * @param pageObj 页面
     * @param spmB     spmB自动拼接当前SPM的值,例如拼接后为spmA.spmB,又例如spmB=0_1控件id_4_2,拼接后为spmA.0_1控件id_4_2
     * @param screenParams 参数
     */
    fun pageDisappear(pageObj: Any, spmB: String, screenParams: Map<String, String>?) {
        val page = HashMap<String, String>()
        // The SPM is set only when spmB is non-empty; for example, spmB "home" stores
        // UTConstants.SPMA followed by ".home" under SPM_CURRENT.
        if (!TextUtils.isEmpty(spmB)) {
            val spm = UTConstants.SPMA + "." + spmB
            page[UTConstants.SPM_CURRENT] = spm
        }
        // screenParams are copied after the SPM entry, so a caller key equal to SPM_CURRENT
        // replaces the computed value.
        if (screenParams != null) {
            page.putAll(screenParams)
        }
        // Properties are set on the page object before pageDisAppear is reported for it.
        UTAnalytics.getInstance().defaultTracker.updatePageProperties(pageObj, page)
        UTAnalytics.getInstance().defaultTracker.pageDisAppear(pageObj)
    }

    /**
     * 用于同一个Activity下关联Fragment进行页面上报
     *
     * @param spmUrl
     * @param pageObj
     * @param screenParams
     */
    fun updateNextPageProperties(spmUrl: String, pageObj: Any, screenParams: Map<String, String>?) {
        val page = HashMap<String, String>()
        if (screenParams != null) {
            page.putAll(screenParams)
        }
        // Put after screenParams, so spmUrl wins over any SPM_URL key in the caller's map.
        page[UTConstants.SPM_URL] = spmUrl
        UTAnalytics.getInstance().defaultTracker.updateNextPageProperties(page)
    }

    /**
     * 自定义事件
     *
     * @param pageName
     * @param controlName
     */
    fun commitClickEvent(pageName: String, controlName: String) {
        commitClickEvent(pageName, controlName, null)
    }

    /**
     * 自定义事件
     *
     * @param pageName
     * @param controlName
     * @param args
     */
    fun commitClickEvent(pageName: String, controlName: String, args: Map<String, String>?) {
        // Both shorter overloads end here, with the missing values passed as null.
        commitClickEvent(pageName, controlName, null, null, args)
    }

    /**
     * 自定义事件
     *
     * @param pageName
     * @param controlName
     * @param arg2
     * @param arg3
     * @param args
     */
    fun commitClickEvent(pageName: String, controlName: String, arg2: String?, arg3: String?, args: Map<String, String>?) {
        val builder = UTOriginalCustomHitBuilder(pageName, 2101, controlName, arg2, arg3, args)
        UTAnalytics.getInstance().defaultTracker.send(builder.build())
    }

    /**
     * 页面跳过，表示此页面将要被跳转，不需要计入页面会话中上报
     *
     * @param obj 页面对象，通常为Activity
     */
    fun skipPage(obj: Any) {
        UTAnalytics.getInstance().defaultTracker.skipPage(obj)
    }

    /**
     * 更新用户账号信息
     *
     * @param accountId 用户账号ID
     * @param name      用户名称
     */
    fun updateAccountInfo(accountId: String, name: String) {
        // The SDK call takes name first and then accountId, the reverse of this method's parameter
        // order.
        UTAnalytics.getInstance().updateUserAccount(name, accountId)
    }


    /**
     * 更新sessionProperty及全局属性(company/venture)，使其在后续上报中生效
     */
    fun refreshSession() {
        try {
            val sessionProperties = HashMap<String, String>()
            val company = I18NMgr.getInstance().getCompany()
            // With no company, both values become empty strings, and the update still runs.
            val c = company?.code ?: ""
            val v = company?.country?.code ?: ""
            sessionProperties["company"] = c
            sessionProperties["venture"] = v
            // The same company and venture pair is written twice: as session properties and as
            // global properties on the default tracker.
            UTAnalytics.getInstance().updateSessionProperties(sessionProperties)
            UTAnalytics.getInstance().defaultTracker.setGlobalProperty("company", c)
            UTAnalytics.getInstance().defaultTracker.setGlobalProperty("venture", v)
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e("error", "refreshSession", e)
        }
    }


}
