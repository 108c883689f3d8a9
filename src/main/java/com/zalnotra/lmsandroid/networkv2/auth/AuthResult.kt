/*
 * Result of accessAuthCertified; on failure, errMsg goes into the login-page message.
 */
package com.zalnotra.lmsandroid.networkv2.auth

data class AuthResult constructor(val isSuccess: Boolean, val errMsg: String)
