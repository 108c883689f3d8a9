/*
 * An RxJava `Function` that holds fourteen values fixed at construction. `apply` passes them in
 * order, followed by the incoming Pair, to a static method of `UploadLogWorker` and returns
 * whatever that method returns. Every field except the last may be null.
 */
package com.zalnotra.lmsandroid.reportproblem.worker

import com.zalnotra.lmsandroid.reportproblem.usecase.ReportProblemFile
import io.reactivex.functions.Function

class UploadLogWorkerExternalSyntheticLambda6(
    @JvmField val `f$0`: UploadLogWorker?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: ReportProblemFile?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: Long?,
    @JvmField val `f$5`: String?,
    @JvmField val `f$6`: String?,
    @JvmField val `f$7`: String?,
    @JvmField val `f$8`: String?,
    @JvmField val `f$9`: String?,
    @JvmField val `f$10`: String?,
    @JvmField val `f$11`: String?,
    @JvmField val `f$12`: String?,
    @JvmField val `f$13`: Long
) : Function<Pair<*, *>, Any> {

    /**
     * The Pair is forwarded unchecked as the final argument.
     */
    override fun apply(o: Pair<*, *>): Any {
        return UploadLogWorker.`$r8$lambda$yhh000iSJmr9jORGu0Vtrag8Gbo`(
            `f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`,
            `f$10`, `f$11`, `f$12`, `f$13`, o
        )
    }
}
