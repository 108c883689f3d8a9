/*
 * Models a report's lifecycle as created, generated, successful or failed, each with a string
 * name, and rebuilds a state from stored strings. The LogEntity overload passes the entity's
 * state, error code, trace id and mtop message to the string overload, and that overload hands
 * failed states to ReportError.fromErrorCode.
 */
package com.zalnotra.lmsandroid.reportproblem.model

import com.zalnotra.lmsandroid.reportproblem.database.LogEntity

sealed class ReportState(val state: String) {
    object Created: ReportState(CREATED)
    object Generated: ReportState(GENERATED)
    object Successful: ReportState(SUCCESSFUL)
    class Failed(val reportError: ReportError): ReportState(FAILED)

    companion object {
        const val CREATED = "created"
        const val GENERATED = "generated"
        const val SUCCESSFUL = "successful"
        const val FAILED = "failed"

        /**
         * An unknown state throws. A "failed" state with a null or unrecognised error code also
         * throws, from inside ReportError.
         */
        fun fromState(
            state: String,
            errorCode: String?,
            traceId: String?,
            messageFromMtop: String?
        ): ReportState {
            return when (state) {
                CREATED -> Created
                GENERATED -> Generated
                SUCCESSFUL -> Successful
                FAILED -> Failed(
                    ReportError.fromErrorCode(
                        errorCode,
                        traceId,
                        messageFromMtop
                    )
                )
                else -> throw IllegalStateException("wrong state provided for ReportState")
            }
        }

        fun fromState(logEntity: LogEntity): ReportState {
            return fromState(
                state = logEntity.state,
                errorCode = logEntity.errorCode,
                traceId = logEntity.traceId,
                messageFromMtop = logEntity.mtopErrorMessage
            )
        }
    }
}
