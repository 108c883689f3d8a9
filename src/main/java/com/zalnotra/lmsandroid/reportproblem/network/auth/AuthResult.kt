/*
 * Holds the outcome of an authentication attempt: a success flag and an error message.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth

data class AuthResult (val isSuccess :Boolean, val errMsg : String)
