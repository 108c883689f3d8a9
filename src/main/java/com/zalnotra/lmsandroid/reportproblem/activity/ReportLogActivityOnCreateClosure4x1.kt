/*
 * Runs when the description dialog is submitted. It clears the activity's status view, builds a
 * version label and starts UploadLogWorker with the activity's user and context fields, the
 * description and the upload paths of the picked files, or an empty array if there are none. The
 * label joins the app version, the ReportProblem build id in parentheses when it is not blank, and
 * an environment name for the prepare and test modes, using single spaces.
 */
package com.zalnotra.lmsandroid.reportproblem.activity

import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.network.utils.AppInfoUtil
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils
import com.zalnotra.lmsandroid.reportproblem.worker.UploadLogWorker
import mtopsdk.mtop.domain.EnvModeEnum

internal class ReportLogActivityOnCreateClosure4x1(private val activity: ReportLogActivity) : (String) -> Unit {

    override fun invoke(description: String) {
        activity.resetView()

        val env = when (EnvComponentUtils.getConfigEnvMode()) {
            EnvModeEnum.PREPARE -> "Staging"
            EnvModeEnum.TEST -> "Daily"
            EnvModeEnum.TEST_SANDBOX -> "Daily"
            else -> {
                ""
            }
        }
        val mtlBuildId = ReportProblem.mtlBuildId
        val appVersion =
            AppInfoUtil.getAppVersion(activity) + " " + (if (mtlBuildId.isNotBlank()) "($mtlBuildId)" else "") + " " + env

        UploadLogWorker.startWorker(
            activity,
            activity.userId,
            activity.userName,
            description,
            activity.viewModel.uploadFiles.value?.map { it.uploadPath  }?.toTypedArray() ?: emptyArray(),
            appVersion,
            activity.app,
            activity.hub,
            activity.courierID,
            activity.fleet
        )
    }
}
