/*
 * Error code, subcode and info copied from an uploader failure.
 */
package com.zalnotra.lmsandroid.tracker.aus

data class LazAusFailResult(var code: String?, var subcode: String?, var info: String?) {}
