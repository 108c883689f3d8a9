/*
 * Outcome of accessAuthCertified; errMsg feeds the login message on failure.
 */
package com.zalnotra.lmsandroid.tracker.network.auth

data class AuthResult(
    val isSuccess: Boolean,
    val errMsg: String
)
